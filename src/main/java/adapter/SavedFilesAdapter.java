/*
 * Lists saved files with a thumbnail, a delete button and a share button, and opens a full-screen
 * preview dialog when a thumbnail is tapped. The context is taken from the parent in
 * onCreateViewHolder, so binding and previews rely on a holder having been created first. Delete
 * removes the file from disk and, only if that works, from the list, then refreshes every row.
 * Sharing goes through a FileProvider whose authority is the package name plus ".provider". Videos
 * preview in a looping VideoView with controls, and images preview through Glide.
 */
package adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.status2.StatusViewHolder;

import com.bumptech.glide.Glide;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

import java.io.File;
import java.util.List;

import model.SavedFile;

public class SavedFilesAdapter extends RecyclerView.Adapter<StatusViewHolder> {
    /**
     * Held by reference and changed in place when a delete succeeds.
     */
    public final List<SavedFile> files;
    /**
     * Null until onCreateViewHolder runs.
     */
    public Context context;

    public SavedFilesAdapter(List<SavedFile> list) {
        this.files = list;
    }

    /**
     * Builds a new dialog on every call. The video branch returns right after showing its dialog,
     * so the image code below runs only for items that are not videos.
     */
    public void showPreview(SavedFile statusItem, View view, View otherView) {
        final AlertDialog dialog;
        if (statusItem.isVideo()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
            View previewView = LayoutInflater.from(this.context).inflate(R.layout.view_video_full_screen, null);
            FrameLayout frameLayout = (FrameLayout) previewView.findViewById(R.id.videoViewWrapper);
            if (previewView.getParent() != null) {
                ((ViewGroup) previewView.getParent()).removeView(previewView);
            }
            builder.setView(previewView);
            final VideoView videoView = (VideoView) previewView.findViewById(R.id.video_full);
            final MediaController mediaController = new MediaController(this.context, false);

            // Playback starts only once the media is prepared. show(0) keeps the controller
            // visible until it is hidden, and looping restarts the clip when it ends.
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public final void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                    mediaController.show(0);
                    mediaPlayer.setLooping(true);
                }
            });
            videoView.setMediaController(mediaController);
            mediaController.setMediaPlayer(videoView);
            // The video plays straight from a file URI of the saved file.
            videoView.setVideoURI(Uri.fromFile(statusItem.getFile()));
            videoView.requestFocus();
            ((ViewGroup) mediaController.getParent()).removeView(mediaController);
            if (frameLayout.getParent() != null) {
                frameLayout.removeView(mediaController);
            }
            // Places the controller inside the dialog's video wrapper frame so it sits with the
            // video.
            frameLayout.addView(mediaController);
            dialog = builder.create();
            // The window animation, the no-title feature and the transparent background are all
            // set before show(); a window feature must be requested before content is shown.
            dialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        View previewView = LayoutInflater.from(this.context).inflate(R.layout.view_image_full_screen, null);
        builder.setView(previewView);
        Glide.with(this.context).load(statusItem.getFile()).into((ImageView) previewView.findViewById(R.id.img));
        dialog = builder.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    @Override
    public void onBindViewHolder(StatusViewHolder statusViewHolder, final int position) {
        // The save button is reused as delete by swapping in a delete icon. Both buttons are made
        // visible on every bind.
        statusViewHolder.saveButton.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_baseline_delete_24));
        statusViewHolder.shareButton.setVisibility(View.VISIBLE);
        statusViewHolder.saveButton.setVisibility(View.VISIBLE);
        final SavedFile status = this.files.get(position);
        (status.isVideo() ? Glide.with(this.context).asBitmap().load(status.getFile()) : Glide.with(this.context).load(status.getFile())).into(statusViewHolder.thumbnail);
        statusViewHolder.saveButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public final void onClick(View view) {
                // The message starts as the success text and is overwritten by whichever branch
                // runs.
                String message = "File Deleted";
                // File.delete returns false when the file stays. The list changes only on success,
                // so the list keeps matching the disk. notifyDataSetChanged rebinds every row, so
                // each listener picks up a fresh position.
                if (status.getFile().delete()) {
                    files.remove(position);
                    notifyDataSetChanged();
                    message = "File Deleted";
                } else {
                    message = "Unable to Delete File";
                }
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
        statusViewHolder.shareButton.setOnClickListener((view) -> {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType(status.isVideo() ? "video/mp4" : "image/*");
            // The authority must match a provider declared for this package, or getUriForFile
            // throws. The file is rebuilt from its absolute path.
            intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(status.getFile().getAbsolutePath())));
            context.startActivity(Intent.createChooser(intent, "Share image"));
        });
        statusViewHolder.thumbnail.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // Only the item is needed to build the preview, so both view arguments are null.
                showPreview(status, null, null);
            }
        });
    }

    @Override
    public StatusViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each created holder refreshes the shared context that the click handlers and showPreview
        // use.
        this.context = viewGroup.getContext();
        return new StatusViewHolder(LayoutInflater.from(context).inflate(R.layout.item_saved_files, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.files.size();
    }
}
