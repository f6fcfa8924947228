/*
 * Shows files as thumbnails in a RecyclerView and marks video files with a play icon. Each row
 * loads its image with Glide straight from the file path. Tapping a row asks AdManager to show an
 * interstitial, and only its callback opens Download_Show_Activity with that row's position and
 * path. The list is stored by reference, so changes made to it elsewhere appear only after the
 * adapter is notified.
 */
package adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdCallback;
import ads.AdManager;

import com.bumptech.glide.Glide;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.WhatsAppStory.W_activity.Download_Show_Activity;

import java.io.File;
import java.util.List;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.DownloadViewHolder> {

    public Activity activity;
    public List<File> files;

    public DownloadAdapter(FragmentActivity activity, List<File> files) {
        this.activity=activity;
        this.files=files;
    }

    @Override
    public DownloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the row takes layout params from the parent while RecyclerView
        // itself adds the view.
        return new DownloadViewHolder(LayoutInflater.from(activity).inflate(R.layout.download_view_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(DownloadViewHolder holder, final int position) {
        Log.e("TAG", "onBindViewHolder: path : "+files.get(position).toString());
            // The path string is given to Glide as the source, and the launcher mipmap shows until
            // the image is decoded.
            Glide.with(activity).load(files.get(position).toString())
                    .placeholder(R.mipmap.ad_ic_launcher)
                    .into(holder.thumbnail);
        // The play icon depends on the name containing ".mp4" anywhere: "clip.mp4" shows it and
        // "photo.jpg" hides it. Both branches set visibility because holders are recycled and
        // would otherwise keep the previous row's state.
        if(files.get(position).getName().contains(".mp4")){
            holder.playIcon.setVisibility(View.VISIBLE);
        }else {
            holder.playIcon.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The new activity is started only from callbackCall, so navigation waits on the
                // ad step; the empty string and AdManager.adMode are passed through unchanged.
                AdManager.getInstance(activity).showInterstitial(R.mipmap.ad_ic_launcher, activity, new AdCallback() {
                    @Override
                    public void callbackCall() {

                        // The position captured at bind time is sent together with the path of
                        // that same list entry.
                        activity.startActivity(new Intent(activity, Download_Show_Activity.class)
                                .putExtra("position",position)
                                .putExtra("path",files.get(position).toString()));

                    }
                }, "", AdManager.adMode);
            }
        });

    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public class DownloadViewHolder extends RecyclerView.ViewHolder{

        public ImageView thumbnail,playIcon;
        public DownloadViewHolder(View itemView) {
            super(itemView);
            thumbnail=itemView.findViewById(R.id.imageView_view_adapter);
            playIcon=itemView.findViewById(R.id.imageView_play);
        }
    }
}
