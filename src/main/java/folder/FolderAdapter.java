/*
 * Shows a RecyclerView of folders taken from a static shared list, treating each position that is
 * a multiple of itemsPerAd as an ad row and the rest as folder rows. onBindViewHolder picks the
 * row type, converts folder positions through toDataPosition and binds name, path and video count.
 * Tapping a row stores the folder in PlayerManager and opens the video list from an interstitial
 * callback. The options button opens a bottom sheet whose actions load the folder's videos as
 * PlayerManager's playlist and play them as video or audio. setFolders replaces the list and
 * toggles FolderListFragment's static empty text and list views.
 */
package folder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;
import ads.AdCallback;
import model.FolderItem;
import model.MediaItem;
import player.PlayerManager;
import util.AppPreferences;
import app.ui.fragments.FolderListFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AYMS_FolderListActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AYMS_PlayVideoActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AYMS_SearchActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AYMS_VideoListActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

import java.util.ArrayList;

public class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

   /**
    * Holds the same Activity as activity and boundActivity, and is used for strings, preferences
    * and starting screens.
    */
   public Context context;
   public Activity activity;

    /**
     * Ad spacing shared by every adapter instance; getItemViewType and toDataPosition read it at
     * call time.
     */
    public static int itemsPerAd = 5;
    /**
     * Static, so every adapter instance and every setFolders call share this one list.
     */
    public static ArrayList<FolderItem> folders = new ArrayList<>();
    public final Activity boundActivity;

    public FolderAdapter(Activity context) {
        this.context = context;
        this.boundActivity = activity = context;
    }

    // Maps an adapter position to a folder position, skipping the ad slots.
    public final int toDataPosition(int i) {
        int perAd = itemsPerAd;
        // With itemsPerAd 5, position 7 gives 7 - 7 / 5 = 6; a zero itemsPerAd skips the
        // subtraction.
        return perAd == 0 ? i : i - (i / perAd);
    }

    @Override
    public int getItemCount() {
        // Adds ads only once there are at least itemsPerAd folders; with 10 folders and itemsPerAd
        // 5 this is 10 / 4 = 2 ads, so the count is 10 + 2 + 1 = 13.
        int adCount = folders.size() > 0 && itemsPerAd > 0 && folders.size() >= itemsPerAd ? folders.size() / (itemsPerAd - 1) : 0;
        return folders.size() + adCount + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With itemsPerAd 5, positions 0, 5 and 10 are ad rows; unlike toDataPosition there is no
        // zero guard, so itemsPerAd must stay positive here.
        if (position % itemsPerAd == 0) {
            return 1;
        }
        return 0;
    }

    private void openFolderVideos(FolderItem folderItem, View view) {
        // Folder state is written to PlayerManager before the ad is shown, so it is already set
        // when the callback runs.
        PlayerManager.getInstance().selectedFolder = folderItem;
        PlayerManager.getInstance().currentVideos.setItems(folderItem.getVideos());
        // Navigation happens only inside the callback, so the video list opens after the
        // interstitial flow hands back control; context is cast to AYMS_FolderListActivity for the
        // ad call.
        AdManager.getInstance((AYMS_FolderListActivity) context).showInterstitial(R.mipmap.ad_ic_launcher, (AYMS_FolderListActivity) context, new AdCallback() {
            @Override
            public void callbackCall() {
                Intent intent = new Intent(context,
                        AYMS_VideoListActivity.class);
                context.startActivity(intent);
            }
        }, "", AdManager.adMode);

    }

    private void onOptionsClicked(FolderItem folderItem, View view) {

        showOptionDialog(folderItem);

    }


    public final void bindAdViewHolder(AdViewHolder adViewHolder, int i) {
    }

    public final void bindFolderViewHolder(FolderViewHolder folderViewHolder, int i) {
        // Receives the index that onBindViewHolder already adjusted for ads, and reads folders at
        // one less than it.
        FolderItem folderItem = folders.get(i - 1);
        folderViewHolder.folderName.setText(folderItem.getName());
        folderViewHolder.folderPath.setText(folderItem.getPath());
        // The text is the video count, a space, then the localized video string, for example "3 "
        // followed by that string.
        folderViewHolder.folderSize.setText(String.valueOf(folderItem.getVideos().size()).concat(" ").concat(this.context.getString(R.string.video)));
        // The listeners capture this row's folderItem, so rebinding a recycled holder replaces
        // them with the new folder's listeners.
        folderViewHolder.rootView.setOnClickListener(view -> openFolderVideos(folderItem, view));
        folderViewHolder.optionButton.setOnClickListener(view -> onOptionsClicked(folderItem, view));
    }

    public final void showOptionDialog(FolderItem folderItem) {
        // Inflated with a null parent because the BottomSheetDialog supplies the container through
        // setContentView.
        View dialogView = this.activity.getLayoutInflater().inflate(R.layout.ayms_folder_option_dialog, (ViewGroup) null);
        BottomSheetDialog dialog = new BottomSheetDialog(this.context);
        ((LinearLayout) dialogView.findViewById(R.id.option_play)).setOnClickListener(view -> playFolder(folderItem, dialog, view));
        dialogView.findViewById(R.id.option_play_audio).setOnClickListener(view -> playFolderAudio(folderItem, dialog, view));
        dialog.setContentView(dialogView);
        dialog.show();
    }

    private void playFolderAudio(FolderItem folderItem, BottomSheetDialog dialog, View view) {
      // A null folder or a null or empty video list returns early, leaving the sheet open and
      // player state unchanged.
      if(folderItem == null || folderItem.getVideos() == null || folderItem.getVideos().size() == 0) {
        return;
      }

      // The audio-mode preference is set before the playlist is loaded, and no activity is started
      // from this path.
      AppPreferences.getInstance(this.context).setPlayAsAudio(true);
      PlayerManager.getInstance().selectedFolder = folderItem;
      PlayerManager.getInstance().playlist = folderItem.getVideos();
      // The first video becomes the current item and plays from the start.
      PlayerManager.getInstance().currentItem = (MediaItem) folderItem.getVideos().get(0);
      PlayerManager.getInstance().player.play(0L, false);
      dialog.dismiss();
    }

    private void playFolder(FolderItem folderItem, BottomSheetDialog dialog, View view) {
        if(folderItem == null || folderItem.getVideos() == null || folderItem.getVideos().size() == 0) {
            return;
        }


        PlayerManager.getInstance().playlist = folderItem.getVideos();
        PlayerManager.getInstance().selectedFolder = folderItem;
        PlayerManager.getInstance().currentItem = (MediaItem) folderItem.getVideos().get(0);
        // onPlayerOpened and play both run before the interstitial, so playback starts before the
        // player screen is launched from the callback.
        PlayerManager.getInstance().player.onPlayerOpened();
        PlayerManager.getInstance().player.play(0L, false);
        AdManager.getInstance((AYMS_FolderListActivity) this.context).showInterstitial(R.mipmap.ad_ic_launcher, (AYMS_FolderListActivity) this.context, new AdCallback() {
            @Override
            public void callbackCall() {
                    Intent intent = new Intent(context, AYMS_PlayVideoActivity.class);
                    context.startActivity(intent);
            }
            }, "", AdManager.adMode);


        // refresh runs as soon as showInterstitial returns, not inside the callback, so it does
        // not wait for the ad.
        if (PlayerManager.getInstance().player != null) {
            PlayerManager.getInstance().player.refresh();
        }
        dialog.dismiss();
    }


    public void setFolders(ArrayList<FolderItem> list) {
    // A null list is treated as empty, which clears the adapter and shows the empty text.
    if (list == null) {
            list = new ArrayList<>();
        }
        // Ad rows shift every folder row, so the whole list is redrawn.
        int size = folders.size();
        // Both branches add the new items and redraw; only a non-empty current list is cleared
        // first.
        if (size != 0) {
            folders.clear();
            folders.addAll(list);
            notifyDataSetChanged();
            if (folders.size() == 0) {
                // Empty results hide the list and show FolderListFragment's static empty text, so
                // those static views must exist before this runs.
                FolderListFragment.emptyText.setVisibility(View.VISIBLE);
                FolderListFragment.recyclerView.setVisibility(View.GONE);
                return;
            }
        } else {
            folders.addAll(list);
            notifyDataSetChanged();
            if (folders.size() == 0) {
                FolderListFragment.emptyText.setVisibility(View.VISIBLE);
                FolderListFragment.recyclerView.setVisibility(View.GONE);
                return;
            }
        }
        // Any non-empty result shows the list again and hides the empty text.
        FolderListFragment.emptyText.setVisibility(View.GONE);
        FolderListFragment.recyclerView.setVisibility(View.VISIBLE);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        int itemViewType = getItemViewType(i);
        // Type 0 is a folder row; every other type is bound as an ad row.
        if (itemViewType == 0) {
            bindFolderViewHolder((FolderViewHolder) holder, toDataPosition(i));
        } else {
            bindAdViewHolder((AdViewHolder) holder, i);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Search screens use the list folder layout; elsewhere the grid preference chooses between
        // grid and list layouts, and ad rows use the same ad layout in every case.
        if (context instanceof AYMS_SearchActivity) {
            Log.e("TAG", "onCreateViewHolder: 1");
            if (i == 0) {
                return new FolderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ayms_item_folder, viewGroup, false));
            }
            if (i == 1) {
                return new AdViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ayms_list_ad_layout, viewGroup, false));
            }
            // Only view types 0 and 1 get holders; any other type returns null.
            return null;
        } else {
            if (AppPreferences.getInstance(this.context).isGridView()) {
                Log.e("TAG", "onCreateViewHolder: 2");
                if (i == 0) {
                    return new FolderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ayms_item_folder_grid, viewGroup, false));
                }
                if (i == 1) {
                    return new AdViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ayms_list_ad_layout, viewGroup, false));
                }
                return null;
            } else {
                Log.e("TAG", "onCreateViewHolder: 3");
                if (i == 0) {
                    return new FolderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ayms_item_folder, viewGroup, false));
                }
                if (i == 1) {
                    return new AdViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ayms_list_ad_layout, viewGroup, false));
                }
                return null;

            }
        }


    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {
        public TextView folderName;
        public TextView folderPath;
        public TextView folderSize;
        public ImageView optionButton;
        public View rootView;
        public FrameLayout mainLayout;

        public FolderViewHolder(View view) {
            super(view);
            this.rootView = view;
            this.mainLayout = view.findViewById(R.id.ll_main);
            this.folderName = view.findViewById(R.id.txtFolderName);
            this.folderPath = view.findViewById(R.id.txtFolderPath);
            this.folderSize = view.findViewById(R.id.txtFolderSize);
            this.optionButton = view.findViewById(R.id.imageViewOption);

            // Selected TextViews can run a marquee when the layout sets marquee ellipsizing, so
            // long names and paths can scroll.
            this.folderName.setSelected(true);
            this.folderPath.setSelected(true);
            this.folderSize.setSelected(true);
        }

    }

    /**
     * Finds the two ad containers by id in the ad row layout.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup adContainer;
        public ViewGroup customAdContainer;

        public AdViewHolder(View view) {
            super(view);
            this.adContainer = view.findViewById(R.id.native_ad_container);
            this.customAdContainer = view.findViewById(R.id.custom_native_ad_container);
        }
    }
}
