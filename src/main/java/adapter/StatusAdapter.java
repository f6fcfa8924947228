/*
 * Lists status media from path strings, which are parsed as URIs, with save, share and preview
 * actions on each row. Saving and video previews are handed to StatusFiles, while image previews
 * are built here as a full-screen dialog. The context is captured in onCreateViewHolder before any
 * row is bound.
 */
package adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.status2.StatusFiles;
import app.status2.StatusViewHolder;

import com.bumptech.glide.Glide;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

import java.util.List;

import model.MediaItem2;

public class StatusAdapter extends RecyclerView.Adapter<StatusViewHolder> {
    public final List<MediaItem2> items;
    public Context context;
    public final RelativeLayout container;

    public StatusAdapter(List<MediaItem2> list, RelativeLayout relativeLayout) {
        this.items = list;
        this.container = relativeLayout;
    }

    @Override
    public void onBindViewHolder(StatusViewHolder statusViewHolder, int position) {
        MediaItem2 mediaItem = this.items.get(position);
        Log.e("##TAG", "onBindViewHolder: " + Uri.parse(mediaItem.getPath()));
        // Every path is parsed with Uri.parse before Glide loads it, so it is treated as a URI
        // string, not a file path.
        Glide.with(this.context).load(Uri.parse(mediaItem.getPath())).into(statusViewHolder.thumbnail);
        // StatusFiles receives the context, the raw path and the position bound for this row.
        statusViewHolder.saveButton.setOnClickListener((clickedView) -> StatusFiles.saveAndNotify(context, mediaItem.getPath(), position));
        statusViewHolder.shareButton.setOnClickListener((clickedView) -> {
            Log.e("##TAG", "onBindViewHolder: share : " + Uri.parse(mediaItem.getPath()));
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType(mediaItem.getPath().contains(".mp4") ? "video/*" : "image/*");
            // The parsed URI is put in the stream extra as it is, without FileProvider.
            intent.putExtra("android.intent.extra.STREAM", Uri.parse(mediaItem.getPath()));
            context.startActivity(Intent.createChooser(intent, "Share image"));
        });
        statusViewHolder.thumbnail.setOnClickListener((clickedView) -> {
        // Anything whose path has neither ".jpg" nor ".png" counts as video. For example, "a.gif"
        // opens the video dialog.
        if ((!mediaItem.getPath().contains(".jpg")) && !mediaItem.getPath().contains(".png")) {
                StatusFiles.showVideoDialog(context, mediaItem);
                 return;
            }
            // The image preview uses the same full-screen layout and dialog styling as
            // SavedFilesAdapter.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            View view = LayoutInflater.from(context).inflate(R.layout.view_image_full_screen, null);
            builder.setView(view);
            Glide.with(context).load(Uri.parse(mediaItem.getPath())).into((ImageView) view.findViewById(R.id.img));
            AlertDialog dialog = builder.create();
            dialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        });
    }

    @Override
    public StatusViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The context is taken from the RecyclerView, so it is ready before the first bind.
        this.context = viewGroup.getContext();
        return new StatusViewHolder(LayoutInflater.from(context).inflate(R.layout.item_status, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
