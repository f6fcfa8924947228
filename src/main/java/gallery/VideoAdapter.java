/*
 * Lists video paths in a RecyclerView, following the same pattern as ImageAdapter. Each bound row
 * gets a Glide-loaded preview in its full view and a click listener. The listener shows an
 * interstitial through AdManager before opening Download_Show_Activity with the position and path.
 */
package gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import ads.AdCallback;
import ads.AdManager;

import com.bumptech.glide.Glide;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.WhatsAppStory.W_activity.Download_Show_Activity;

import java.util.ArrayList;


public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    public Activity activity;
    public ArrayList<String> paths;

    public int columnWidth;
    public Display display;

    public VideoAdapter(final Activity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        display = wm.getDefaultDisplay();
        final DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Half the display width in pixels, fixed at construction: for a 1440-pixel-wide screen,
        // 720.
        columnWidth = metrics.widthPixels / 2;
    }


    @Override
    public void onBindViewHolder(VideoViewHolder holder, final int position) {

        Log.e("TAG", "onBindViewHolder: path : " + paths.get(position).toString());

        // Loads from the path string and shows the launcher mipmap until the load finishes; unlike
        // ImageAdapter it sets no size override, so Glide sizes the image to the view.
        Glide.with(activity).load(paths.get(position).toString()).placeholder(R.mipmap.ad_ic_launcher).into(holder.fullView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Navigation happens only in callbackCall, so it depends on AdManager calling
                // back; the position and path are those captured when the row was bound.
                AdManager.getInstance(activity).showInterstitial(R.mipmap.ad_ic_launcher, activity, new AdCallback() {
                    @Override
                    public void callbackCall() {
                        activity.startActivity(new Intent(activity, Download_Show_Activity.class).putExtra("position", position)
                                .putExtra("path", paths.get(position).toString() ));
                    }
                } , "", AdManager.adMode);

            }
        });

    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View view = inflater.inflate(R.layout.gallery_video_adapter, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnailView;
        public ImageView fullView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            // Both image views are looked up once per holder, so binding avoids repeated
            // findViewById calls.
            thumbnailView = itemView.findViewById(R.id.imageView_view_adapter);
            fullView = itemView.findViewById(R.id.video_full);
        }
    }

}
