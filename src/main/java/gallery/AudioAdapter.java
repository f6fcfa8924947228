/*
 * Lists audio GalleryItems in a RecyclerView and plays one when tapped. onCreateViewHolder
 * inflates a row with name, size and duration views. onBindViewHolder fills them from the item at
 * that position and attaches a click listener. The listener uses the adapter's single MediaPlayer,
 * so each tap stops earlier playback before starting the new file.
 */
package gallery;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

import java.io.IOException;
import java.util.ArrayList;

public class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.AudioViewHolder> {

    public Context context;
    public ArrayList<GalleryItem> items;

    public int columnWidth;
    /** The one player: a new tap releases the previous item's playback. */
    public MediaPlayer mediaPlayer;
    public Display display;

    public AudioAdapter(final Activity activity, ArrayList<GalleryItem> items) {
        this.context = activity;
        this.items = items;
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        display = wm.getDefaultDisplay();
        final DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Half the screen width in pixels, read once here: a 1080-pixel-wide display gives 540,
        // and later rotation does not update it.
        columnWidth = metrics.widthPixels / 2;
    }

    @Override
    public void onBindViewHolder(final AudioViewHolder holder, final int position) {

        Log.e("TAG", "onBindViewHolder: path : "+items.get(position).getName() +" : "+ items.get(position).getPath());

        // Appending an empty string turns a null field into the text "null" instead of passing
        // null to setText.
        holder.nameView.setText(items.get(position).name + "");
        holder.sizeView.setText(items.get(position).size + "");
        holder.durationView.setText(items.get(position).duration + "");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Releasing first frees the previous player's resources; the released object is
                // then replaced, never reused.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                try {
                    // The item's path string is parsed into a Uri for the player; prepare
                    // completes synchronously before start is called.
                    mediaPlayer.setDataSource(context, Uri.parse(items.get(position).path));
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    @Override
    public AudioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.gallery_audio_adapter, parent, false);
        return new AudioViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class AudioViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView sizeView;
        public TextView durationView;

        public AudioViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            sizeView = itemView.findViewById(R.id.size);
            durationView = itemView.findViewById(R.id.duration);
        }
    }

}
