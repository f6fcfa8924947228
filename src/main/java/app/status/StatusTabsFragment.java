/*
 * Hosts two tabs that swap fragments in the framcontainer view. StatusImagesFragment is shown at
 * start and on the image tab, and SavedFilesFragment on the saved tab. Each tab click replaces the
 * container with a new fragment instance and swaps background, text color and bold typeface
 * between the two tab labels.
 */
package app.status;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import java.io.File;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;
import app.status2.StatusFiles;

public class StatusTabsFragment extends Fragment {

    public DrawerLayout drawerLayout;
    public TextView imageTab, savedTab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_wt_status, container, false);

        drawerLayout = rootView.findViewById(R.id.drawer_layout);
        imageTab = rootView.findViewById(R.id.txt_image);
        savedTab = rootView.findViewById(R.id.txt_save_file);

        setupTabs();

        return rootView;
    }

    public void setupTabs() {

        // Sets the static folder path that SavedFilesFragment reads. It must run before that
        // fragment's view is created: the folder the status saves go to.
        StatusFiles.lastFileName = StatusFiles.getStatusDirectory("StatusDownloader").getPath();


        // Uses the activity's fragment manager rather than a child manager, so framcontainer is
        // looked up in the activity's view hierarchy. This runs during onCreateView, before the
        // tab listeners are set.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.framcontainer, new StatusImagesFragment()).commit();


        imageTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageTab.setBackgroundResource(R.drawable.tab_select_bg);

                // A new instance on each click, so the images fragment runs openFolderPicker again
                // and reloads from the stored URI.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.framcontainer, new StatusImagesFragment()).commit();

                savedTab.setBackgroundResource(R.drawable.tab_unselected);
                imageTab.setTextColor(getResources().getColor(R.color.black));
                imageTab.setTypeface(Typeface.DEFAULT_BOLD);
                savedTab.setTextColor(getResources().getColor(R.color.tabUnselectedText));
                savedTab.setTypeface(Typeface.DEFAULT);

            }
        });

        savedTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                savedTab.setBackgroundResource(R.drawable.tab_select_bg);
                // A new SavedFilesFragment on each click starts a fresh background listing of the
                // saved folder.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.framcontainer, new SavedFilesFragment()).commit();
                imageTab.setBackgroundResource(R.drawable.tab_unselected);
                savedTab.setTextColor(getResources().getColor(R.color.black));
                savedTab.setTypeface(Typeface.DEFAULT_BOLD);
                imageTab.setTextColor(getResources().getColor(R.color.tabUnselectedText));
                imageTab.setTypeface(Typeface.DEFAULT);
            }
        });

    }

}
