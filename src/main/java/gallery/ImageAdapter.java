/*
 * Shows image file paths in a RecyclerView. onBindViewHolder loads each file into its row with
 * Glide and sets a click listener. A tap asks AdManager to show an interstitial and, in the
 * callback, opens Download_Show_Activity with the tapped position and path as extras.
 */
package gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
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

import java.io.File;
import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    public Activity activity;
    public ArrayList<String> paths;

    public int columnWidth;
    public Display display;

    public ImageAdapter(final Activity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        display = wm.getDefaultDisplay();
        final DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Half the display width in pixels, computed once: a 720-pixel-wide screen gives 360.
        columnWidth = metrics.widthPixels / 2;
    }


    @Override
    public void onBindViewHolder(ImageViewHolder holder, final int position) {

        // Glide decodes the file at 400 by 400 pixels and center-crops it, which keeps memory per
        // cell bounded whatever the source size. A recycled row gets the new request, which
        // replaces any load still running for that view.
        Glide.with(holder.imageView).load(new File(paths.get(position))).override(400, 400).centerCrop().into(holder.imageView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The activity starts only inside callbackCall, so navigation waits for AdManager
                // to invoke it; position and path come from the values captured when this row was
                // bound.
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
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflating with the parent but attachToRoot false lets the layout params apply while
        // RecyclerView attaches the view itself.
        View view = inflater.inflate(R.layout.gallery_imageview_adapter, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView_view_adapter);
        }
    }

}
