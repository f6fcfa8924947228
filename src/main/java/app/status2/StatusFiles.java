/*
 * Saves a status file into Pictures/status/StatusDownloader on external storage, and plays a video
 * in a dialog. saveAndNotify drives the save: copyToStatusFolder copies through the content
 * resolver and records the destination in the static lastFile. saveAndNotify then renames that
 * copy to a timestamped name, points lastFile at it and broadcasts a media scan. Since lastFile is
 * shared static state, one save's copy and rename must run with no other save between them.
 * showVideoDialog links a VideoView with a MediaController and starts looping playback once the
 * video is prepared.
 */
package app.status2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import model.MediaItem2;

public class StatusFiles {
    /**
     * Set before the copy starts, so it names the destination even if the copy fails.
     * saveAndNotify reads it only after a successful copy.
     */
    public static File lastFile;
    public static String lastFileName;


    /* Copies the source file into the StatusDownloader folder. Returns false if copying fails.
     * saveAndNotify renames the copy and then asks the media scanner to index it.
     * */


    public static boolean copyToStatusFolder(Context context, String sourceFileLocation, int position) {
        // Uses the same fixed folder name that renameStatusFile looks in.
        File statusDirectory = getStatusDirectory("StatusDownloader");

        lastFile = new File(statusDirectory.getAbsolutePath()+ File.separator + new File(sourceFileLocation).getName());
        Uri dest = Uri.fromFile(lastFile);
        try {
            // Because of Uri.parse, the source must be a URI string with a scheme the resolver can
            // open, such as content or file.
            InputStream in = context.getContentResolver().openInputStream(Uri.parse(sourceFileLocation));

            OutputStream out = context.getContentResolver().openOutputStream(dest, "w");

            byte[] buffer = new byte[1024];
            int read;

            // Copies 1 KB at a time until read returns -1 at end of stream.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }

            in.close();
            out.flush();
            out.close();


            Log.e("##TAG", "copyFileInSavedDir: share 1: " + lastFile.getAbsolutePath());

            return true;
        } catch (IOException e) {

            e.printStackTrace();
            Log.e("TAG", "copyFileInSavedDir: " + e.getMessage());

            // Only IOException is caught, so any other exception propagates to the caller.
            return false;
        }

    }

    public static boolean saveAndNotify( Context ctx, String path, int position) {


        if (copyToStatusFolder(ctx, path ,position)) {
            // The copy becomes Status_<millis><extension>, where the extension starts at the last
            // "." of the full path. lastFile then names the renamed copy, which the media scanner
            // indexes.
            String filename = "Status_" + System.currentTimeMillis() + lastFile.toString().substring(lastFile.toString().lastIndexOf("."));
            renameStatusFile(lastFile.getName(), filename);
            lastFile = new File(lastFile.getParentFile(), filename);

            // updating status files in media folder
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(Uri.fromFile(lastFile));
            ctx.sendBroadcast(mediaScanIntent);

            Toast.makeText(ctx, "Download SuccessFull", Toast.LENGTH_SHORT).show();

            return true;
        } else {
            Toast.makeText(ctx, "Something Went Wrong", Toast.LENGTH_SHORT).show();
            return false;
        }

    }

    /**
     * Calls mkdirs on every call and returns the directory whether or not creation succeeded.
     */
    public static File getStatusDirectory(String folderName) {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + "status" + File.separator + folderName;

        File mediaStorageDirectory = new File(path);

        mediaStorageDirectory.mkdirs();

        return mediaStorageDirectory;
    }


    /**
     * show(0) keeps the controller visible with no timeout, and looping restarts playback at the
     * end.
     */
    public static void startVideo(MediaController controller, MediaPlayer player) {
        player.start();

        controller.show(0);
        player.setLooping(true);
    }

    /**
     * Both names are resolved inside the StatusDownloader folder. Nothing happens when the folder
     * or the old file is missing.
     */
    public static void renameStatusFile(String oldFileName, String newFileName){

        File filesDirectory = getStatusDirectory("StatusDownloader");
        if (filesDirectory.exists()){

            File oldFile = new File(filesDirectory, oldFileName);
            File newFile = new File(filesDirectory, newFileName);

            if (oldFile.exists()) {
                oldFile.renameTo(newFile);
            }
        }
    }


    public static void showVideoDialog( Context ctx, MediaItem2 videoInstance) {

        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);

        LayoutInflater inflater = LayoutInflater.from(ctx);

        View video_view = inflater.inflate(R.layout.view_video_full_screen, null);

        FrameLayout videoWrapper = (FrameLayout) video_view.findViewById(R.id.videoViewWrapper);

        if (video_view.getParent() != null) {
            ((ViewGroup) video_view.getParent()).removeView(video_view);
        }
        builder.setView(video_view);

        VideoView video_item = (VideoView) video_view.findViewById(R.id.video_full);

        MediaController controller = new MediaController(ctx, false);

        // Playback waits for the prepared callback, because MediaPlayer must not start before it
        // is prepared.
        video_item.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public final void onPrepared(MediaPlayer mediaPlayer) {
                StatusFiles.startVideo(controller, mediaPlayer);
            }
        });

        video_item.setMediaController(controller);
        // Linking both ways lets the controller's play, pause and seek act on the VideoView.
        controller.setMediaPlayer(video_item);

        controller.setAnchorView(video_item);
        video_item.setVideoURI(Uri.parse(videoInstance.getUri()));
        Log.e("##TAG", "videoPlayDialog: " + Uri.parse(videoInstance.getUri()));

        video_item.requestFocus();

        ((ViewGroup) controller.getParent()).removeView(controller);
        if (videoWrapper.getParent() != null) {
            videoWrapper.removeView(controller);
        }

        // Adding the controller to videoWrapper places its buttons inside the inflated layout.
        videoWrapper.addView(controller);
        AlertDialog dialog = builder.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
        // requestWindowFeature must come before the dialog installs its content, which happens
        // during show, so these settings precede show.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();
    }
}
