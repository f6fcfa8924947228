/*
 * Shows the player's current playlist as a scrollable list; each row has a title, a path, a
 * thumbnail loaded with Glide and a remove button. Tapping a row makes that item PlayerManager's
 * current item and starts playback from the beginning. The remove button deletes the row from the
 * adapter's list and hands that same list object to PlayerManager as its playlist. setItems fills
 * the list from a copy of the caller's list, so later changes to the caller's list do not show
 * here.
 */
package folder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

import model.MediaItem;
import player.PlayerManager;

import java.util.ArrayList;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class PlayingListAdapter extends RecyclerView.Adapter<PlayingListAdapter.PlayingViewHolder> {

    public Activity activity;
    /**
     * Backing list read by onBindViewHolder and getItemCount; setItems and removeItem change it in
     * place, which keeps it the same object PlayerManager may already hold.
     */
    public ArrayList<MediaItem> items = new ArrayList<>();

    public PlayingListAdapter(Activity activity) {
        this.activity = activity;
    }

    public class PlayingViewHolder extends RecyclerView.ViewHolder {
        public TextView pathText;
        public TextView titleText;
        public RoundedImageView thumbnail;
        public MaterialIconView removeButton;
        public View itemView;

        public PlayingViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            pathText = itemView.findViewById(R.id.txtVideoPath);
            titleText = itemView.findViewById(R.id.txtVideoTitle);
            thumbnail = itemView.findViewById(R.id.imageView);
            removeButton = itemView.findViewById(R.id.btn_remove_to_playingList);
            // A marquee ellipsize setting only scrolls while its view is selected, so both labels
            // are selected once here.
            titleText.setSelected(true);
            pathText.setSelected(true);

        }
    }

    public static void playFromPlaylist(MediaItem item, View view) {
        PlayerManager.getInstance().currentItem = (item);
        PlayerManager.getInstance().player.play(0L, false);
    }

    /**
     * PlayerManager is given this adapter's own list object, and every row is redrawn.
     */
    private void removeItem(int index, View view) {
        items.remove(index);
        PlayerManager.getInstance().playlist = (items);
        notifyDataSetChanged();
    }

    @Override
    public PlayingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.ayms_item_video_playing, null);
        return new PlayingViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final PlayingViewHolder holder, final int position) {
        final MediaItem item = this.items.get(position);

        holder.titleText.setText(item.getTitle());

        // The application context ties the Glide request to the app's lifetime rather than to this
        // activity's.
        Glide.with(activity.getApplicationContext()).load(item.getPath()).into(holder.thumbnail);
        holder.pathText.setText(item.getPath());
        holder.itemView.setOnClickListener(v -> playFromPlaylist(item, v));
        // The index is captured at bind time. The full refresh in removeItem rebinds every row, so
        // removeItem gets up-to-date indices.
        holder.removeButton.setOnClickListener(v -> removeItem(position, v));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void setItems(ArrayList<MediaItem> items) {

        if (items == null) {
            items = new ArrayList<>();
        }

        // The copy is taken before this.items is cleared, so a caller passing this adapter's own
        // list still gets its contents re-added.
        ArrayList<MediaItem> clonedList = new ArrayList<>(items);

        int itemsSize = this.items.size();
        if (itemsSize != 0) {
            this.items.clear();
            this.items.addAll(clonedList);
            // Old rows are reported removed and new ones inserted, both at index 0; going from 3
            // to 5 items reports 3 removed, then 5 inserted. With an empty old list only the
            // insert is reported.
            notifyItemRangeRemoved(0, itemsSize);
        } else {
            this.items.addAll(clonedList);
        }

        notifyItemRangeInserted(0, clonedList.size());

    }


}
