/*
 * Caches the thumbnail, video view, and save and share buttons of one list row, so an adapter can
 * bind each row without repeated lookups.
 */
package app.status2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

public class StatusViewHolder extends RecyclerView.ViewHolder {
    public VideoView videoView;
    public ImageView thumbnail;
    public ImageButton saveButton;
    public ImageButton shareButton;


    public StatusViewHolder(View itemView) {
        super(itemView);
        this.thumbnail = (ImageView) itemView.findViewById(R.id.ivThumbnail);
        this.saveButton = (ImageButton) itemView.findViewById(R.id.save);
        this.shareButton = (ImageButton) itemView.findViewById(R.id.share);
        // Any of these fields is null if the row layout lacks that id, since findViewById returns
        // null for a missing view.
        this.videoView = (VideoView) itemView.findViewById(R.id.video_full);

    }
}
