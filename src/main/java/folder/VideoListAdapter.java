/*
 * Lists video files with an ad row at every adInterval-th adapter position, starting at 0, and
 * maps the remaining positions back to the items list. onBindViewHolder turns a position into a
 * one-based item number with toDataPosition, and bindVideoView reads the item one below it.
 * bindVideoView also wires taps to play through PlayerManager or to toggle a multi-selection, and
 * opens a bottom-sheet menu that plays in a popup or as audio, shares, renames, shows file info or
 * deletes after confirmation. The PlayerManager singleton holds the playlist, current item and
 * selection mode these handlers share with the hosting activity. That activity learns of changes
 * through VideoActivityCallback when it implements it.
 */
package folder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdCallback;
import ads.AdManager;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AYMS_PlayVideoActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AYMS_SearchActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AYMS_VideoListActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import player.PlayerManager;
import player.VideoActivityCallback;

import model.MediaItem;
import app.files.RenameDialogFragment;
import util.AppPreferences;
import util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Static, so every instance shares it. With 5, positions 0, 5, 10 and so on are ad rows with
     * four video rows between them; getItemViewType, toDataPosition and getItemCount all read it.
     */
    public static int adInterval = 5;
    public Activity activity;
    /**
     * Live list behind the video rows; taps and menu actions hand this same object to
     * PlayerManager as its playlist, and getItems returns it uncopied.
     */
    public ArrayList<MediaItem> items = new ArrayList<>();

    public VideoListAdapter(Activity activity) {
        this.activity = activity;
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public TextView pathText;
        public TextView titleText;
        public RoundedImageView thumbnail;
        public ImageView optionButton;
        public View itemView;

        public VideoViewHolder(View itemView) {
            super(itemView);

            this.itemView = itemView;
            pathText = itemView.findViewById(R.id.txtVideoPath);
            titleText = itemView.findViewById(R.id.txtVideoTitle);
            thumbnail = itemView.findViewById(R.id.imageView);
            optionButton = itemView.findViewById(R.id.imageViewOption);
            titleText.setSelected(true);
            pathText.setSelected(true);
        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup nativeAdContainer;
        public ViewGroup customAdContainer;

        public AdViewHolder(View view) {
            super(view);

            nativeAdContainer = view.findViewById(R.id.native_ad_container);
            customAdContainer = view.findViewById(R.id.custom_native_ad_container);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // View type 0 gets a video row and 1 an ad row; any other type yields null. Search results
        // always use the list layout; elsewhere the grid preference picks the grid row layout over
        // the list one.
        if (activity instanceof AYMS_SearchActivity) {
            if (viewType == 0) {
                return new VideoViewHolder(LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.ayms_item_video, parent, false));
            } else return  viewType == 1 ? new AdViewHolder(LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.ayms_list_ad_layout,parent,false)) : null;
        } else if (AppPreferences.getInstance(activity).isGridView()) {
            if (viewType == 0) {
                return new VideoViewHolder(LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.ayms_item_video_grid, parent, false));
            } else return  viewType == 1 ? new AdViewHolder(LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.ayms_list_ad_layout,parent,false)) : null;

        } else {
            if (viewType == 0) {
                return new VideoViewHolder(LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.ayms_item_video, parent, false));
            } else return viewType == 1 ? new AdViewHolder(LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.ayms_list_ad_layout,parent,false)) : null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Ad rows are bound at their raw adapter position; video rows get the item number from
        // toDataPosition, which bindVideoView then lowers by one.
        int type = getItemViewType(position);
        if (type==0) {
            int positionAccordingToAds=toDataPosition(position);
            bindVideoView((VideoViewHolder) holder,positionAccordingToAds);
        } else {
            bindAdView((AdViewHolder) holder, position);
        }

    }

    /**
     * Subtracts position / adInterval, which counts the ad rows above this position other than the
     * one at 0, so the result is one-based. With adInterval 5, position 4 gives 4 (item 3),
     * position 6 gives 6 - 1 = 5 (item 4), and position 11 gives 11 - 2 = 9 (item 8).
     */
    public final int toDataPosition(int position) {
        if(adInterval==0){
            return position;
        }
        int del = position/adInterval;
        return position-del;
    }

    public final void bindVideoView(VideoViewHolder holder,final int position) {

        final MediaItem item = items.get(position - 1);

        holder.titleText.setText(item.getTitle());

        Glide.with(activity.getApplicationContext())
                .load(item.getPath())
                .into(holder.thumbnail);
        holder.pathText.setText("/"
                .concat(item.getFolderName())
                .concat("     ")
                .concat(item.getSize()));

        // The background is set on every bind, in both states, because a recycled row would
        // otherwise keep the previous item's highlight.
        holder.itemView.setBackgroundColor(item.isSelected() ? ContextCompat.getColor(activity, R.color.multiselected) : Color.TRANSPARENT);
        holder.itemView.setOnLongClickListener(v -> {
            // Long press starts multi-selection only on the video list screen; elsewhere it does
            // nothing.
            if (activity instanceof AYMS_VideoListActivity) {
                PlayerManager.getInstance().selectionMode = (true);
                item.setLongPressed(true);
                item.setSelected(!item.isSelected());
                holder.itemView.setBackgroundColor(item.isSelected() ? ContextCompat.getColor(activity, R.color.multiselected) : Color.TRANSPARENT);

                if (activity instanceof VideoActivityCallback) {
                    ((VideoActivityCallback) activity).onSelectionChanged();
                }
            }
            // Returning false leaves the long click unconsumed, so Android also delivers a click
            // when the finger lifts. The long-pressed flag set above keeps that click from
            // toggling the selection straight back.
            return false;
        });


        //On Item Click
        holder.itemView.setOnClickListener(v -> {
            // These run on every tap, in selection mode too, and hand PlayerManager this adapter's
            // live list rather than a copy.
            PlayerManager.getInstance().playlist = items;
            PlayerManager.getInstance().currentItem = item;
            PlayerManager.getInstance().position =0L;

            // Returning here also skips the selection toggle and the long-press reset below.
            if (PlayerManager.getInstance().getActiveItem() == null) return;
            if (!PlayerManager.getInstance().selectionMode) {
                // With no active popup, the item plays in the full player after the interstitial.
                // With one, the item goes to the popup player through the activity, which must
                // implement VideoActivityCallback for that cast.
                if (!PlayerManager.getInstance().isPopupActive()) {
                    PlayerManager.getInstance().player.play(PlayerManager.getInstance().position, false);
                    // The player screen opens only from the ad callback, after the interstitial
                    // finishes.
                    AdManager.getInstance(activity).showInterstitial(R.mipmap.ad_ic_launcher, activity, new AdCallback() {
                        @Override
                        public void callbackCall() {
                            Intent intent = new Intent(activity, AYMS_PlayVideoActivity.class);
                            activity.startActivity(intent);
                        }
                    }, "", AdManager.adMode);
                    // onPlayerOpened runs right after the interstitial is requested, without
                    // waiting for its callback to open the player screen.
                    if (PlayerManager.getInstance().player != null) {
                        PlayerManager.getInstance().player.onPlayerOpened();
                    }
                } else {
                    ((VideoActivityCallback) activity).openPopupPlayer(activity, true);
                }
            } else {
                // the bound item sits at position - 1 in the list
                if (isValidIndex(items, position - 1)) {
                    // The tap that ends a long press is skipped here, since the long-click handler
                    // has already toggled this item.
                    if (!items.get(position - 1).isLongPressed()) {
                        item.setSelected(!item.isSelected());
                        holder.itemView.setBackgroundColor(item.isSelected() ? ContextCompat.getColor(activity, R.color.multiselected) : Color.TRANSPARENT);

                        if (activity instanceof VideoActivityCallback) {
                            ((VideoActivityCallback) activity).onSelectionChanged();
                        }
                    }
                }
            }


            try {
                // The flag is cleared after every tap that gets this far, so only the first click
                // after a long press is skipped.
                item.setLongPressed(false);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        });


        //option click
        holder.optionButton.setOnClickListener(v -> showOptionsDialog(item));
    }

    /**
     * True only for 0 <= position < size; with three items, 3 and -1 both give false.
     */
    public final boolean isValidIndex(List<MediaItem> items, int position) {
        if (items.size() > position) {
            return position >= 0;
        } else {
            return false;
        }
    }

    public final void bindAdView(AdViewHolder holder, int position) {

    }

    /**
     * Replaces the whole list. Null is treated as empty. Ad rows shift every video row, so the
     * whole list is redrawn.
     */
    public void setItems(ArrayList<MediaItem> items) {

        if (items == null) {
            items = new ArrayList<>();
        }

        // deleteVideo passes this.items itself; without this copy, clear() would empty the source
        // before addAll and leave the list empty.
        ArrayList<MediaItem> clonedList = new ArrayList<>(items);

        int itemsSize = this.items.size();
        if (itemsSize != 0) {
            this.items.clear();
            this.items.addAll(clonedList);
        } else {
            this.items.addAll(clonedList);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int del = 0;

        // Adds one ad row per adInterval - 1 items once there are at least adInterval items, plus
        // 1 for the ad row at position 0. With adInterval 5, 8 items give 8 / 4 = 2, so 8 + 2 + 1
        // = 11 rows with ads at 0, 5 and 10; 4 items give 5 rows; no items give a single ad row.
        if (items.size() > 0 && adInterval > 0 && items.size() >= adInterval) {
            del = items.size() / (adInterval - 1);
        }
        return items.size() + del + 1;
    }


    @Override
    public int getItemViewType(int position) {
        // Position 0 is always an ad row, so the first video sits at position 1; this is why
        // toDataPosition yields one-based numbers.
        if (position % adInterval == 0) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * A new bottom sheet is built on each call, and each option handler receives it so it can
     * dismiss it.
     */
    public final void showOptionsDialog(final MediaItem item) {
        View view = activity.getLayoutInflater().inflate(R.layout.ayms_video_option_dialog, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);

        ((LinearLayout) view.findViewById(R.id.option_play_popup)).setOnClickListener(v -> playInPopup(item, dialog, v));
        ((LinearLayout) view.findViewById(R.id.option_play_audio)).setOnClickListener(v -> playAudio(item, dialog, v));
        ((LinearLayout) view.findViewById(R.id.option_share)).setOnClickListener(v -> shareVideo(item, dialog, v));
        ((LinearLayout) view.findViewById(R.id.option_rename)).setOnClickListener(v -> renameVideo(item, dialog, v));
        ((LinearLayout) view.findViewById(R.id.option_info)).setOnClickListener(v -> onInfoClick(dialog, item, v));
        ((LinearLayout) view.findViewById(R.id.option_delete)).setOnClickListener(v -> showDeleteConfirm(dialog, item, v));


        dialog.setContentView(view);
        dialog.show();
    }

    private void playInPopup(MediaItem item, BottomSheetDialog dialog, View v) {
        // The popup opens only when the activity implements VideoActivityCallback; otherwise only
        // PlayerManager's item and playlist change before the sheet closes.
        PlayerManager.getInstance().currentItem = item;
        PlayerManager.getInstance().playlist = (items);

        if (activity instanceof VideoActivityCallback) {
            ((VideoActivityCallback) activity).openPopupPlayer(activity, true);
        }

        dialog.dismiss();
    }

    /**
     * Persists the play-as-audio preference, then plays the item from the start.
     */
    private void playAudio(MediaItem item, BottomSheetDialog dialog, View v) {
        AppPreferences.getInstance(activity).setPlayAsAudio(true);
        PlayerManager.getInstance().playlist = (items);
        PlayerManager.getInstance().currentItem = item;
        PlayerManager.getInstance().player.play(0L, false);
        dialog.dismiss();
    }

    private void shareVideo(MediaItem item, BottomSheetDialog dialog, View v) {
        activity.startActivity(Intent.createChooser(FileUtil.getShareIntent(activity, item), activity.getString(R.string.action_share)));
        dialog.dismiss();
    }

    private void renameVideo(MediaItem item, BottomSheetDialog dialog, View v) {
        // The hosting activity must be an AppCompatActivity, since its support fragment manager
        // shows the rename dialog, which also receives this adapter.
        RenameDialogFragment.newInstance(activity, this, item).show(((AppCompatActivity) activity).getSupportFragmentManager(), "");
        dialog.dismiss();
    }

    private void onInfoClick(BottomSheetDialog dialog, MediaItem item, View v) {
        // The sheet is dismissed before the info dialog opens, so the dialog does not appear over
        // it.
        dialog.dismiss();
        showVideoInfo(item);
    }

    public final void showVideoInfo(MediaItem item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.ayms_content_video_info, null);


        TextView titleText = view.findViewById(R.id.txtVideoTitle);
        titleText.setText(item.getTitle());
        titleText.setSelected(true);

        TextView locationText = view.findViewById(R.id.txtLocation_value);
        locationText.setText(item.getPath());
        locationText.setSelected(true);

        TextView formatText = view.findViewById(R.id.txtFormat_value);
        formatText.setText(FileUtil.getFileFormat(item.getPath()));

        TextView fileSizeText = view.findViewById(R.id.txtFileSize_value);
        fileSizeText.setText(item.getSize());

        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void showDeleteConfirm(BottomSheetDialog dialog, MediaItem item, View v) {

        // The bottom sheet closes first; deletion happens only if the user confirms in the second
        // dialog.
        dialog.dismiss();
        new MaterialDialog.Builder(activity)
                .title(activity.getString(R.string.delete_video))
                .content(activity.getString(R.string.confirm) + " " + item.getTitle() + " ?")
                .positiveText(activity.getString(R.string.confirm_delete))
                .negativeText(activity.getString(R.string.confirm_cancel))
                .onPositive((confirmDialog, which) -> deleteVideo(item, confirmDialog, which))
                .onNegative((confirmDialog, which) -> dismissDialog(confirmDialog, which))
                .show();
    }


    public int countSelected() {
        int selected = 0;
        // Gives 0 for a null or empty list; otherwise counts the items whose selected flag is set.
        if (items != null && items.size() != 0)
            for (MediaItem item : items) {
                if (item.isSelected()) {
                    selected++;
                }
            }

        return selected;
    }

    private void deleteVideo(MediaItem item, MaterialDialog dialog, DialogAction which) {

        File deletingFile = new File(item.getPath());
        // The item leaves the list only when the file exists and delete() returns true; otherwise
        // nothing changes and no message is shown.
        if (deletingFile.exists()) {
            if (deletingFile.delete()) {
                items.remove(item);
                // Re-setting the adapter's own list redraws everything, which the ad rows need
                // because every later video row shifts. The activity then receives the updated
                // list if it implements VideoActivityCallback.
                setItems(items);

                if (activity instanceof VideoActivityCallback) {
                    ((VideoActivityCallback) activity).onItemsChanged(items);
                }

            }
        }
    }


    public static void dismissDialog(MaterialDialog dialog, DialogAction which) {

        dialog.dismiss();

    }

    public ArrayList<MediaItem> getItems() {
        // The null fallback is a new list that is not stored here; otherwise the caller gets the
        // live list, so its changes reach the adapter at the next notify.
        if (this.items == null) {
            return new ArrayList<MediaItem>();
        }

        return items;
    }
}
