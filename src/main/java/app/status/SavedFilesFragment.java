/*
 * Lists the entries of the folder named by StatusFiles.lastFileName in a two-column grid.
 * onViewCreated binds the views and calls loadSavedFiles, which checks that the folder exists and
 * passes it to a background thread. On that thread loadFiles fills the shared files list, then
 * posts either the adapter setup or the empty state back through handler. The files list is
 * rebuilt on the worker thread and read by the adapter on the handler's thread.
 */
package app.status;

import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adapter.SavedFilesAdapter;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;
import model.SavedFile;
import app.status2.StatusFiles;

public class SavedFilesFragment extends Fragment {

    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView noFilesText;
    public ImageView noDataImage;
    public SavedFilesAdapter adapter;
    /**
     * Built with the looper of the thread that constructs the fragment, so posted runnables run on
     * that thread, normally the UI thread.
     */
    public final Handler handler = new Handler();
    public final List<SavedFile> files = new ArrayList<>();

    public SavedFilesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_saved_files, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recyclerViewFiles);
        progressBar = view.findViewById(R.id.progressBar);
        noFilesText = view.findViewById(R.id.no_files_found);
        // Installs a VM policy with nothing enabled, which replaces any VM policy set earlier for
        // the whole process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        noDataImage = view.findViewById(R.id.iv_no_Found_data);

        loadSavedFiles();
    }

    /**
     * Runs off the UI thread, and views are changed only inside runnables posted to handler. A
     * null listing (not a directory, or unreadable) and an empty listing both end in the no-files
     * state.
     */
    public void loadFiles(File file) {
        File[] savedFiles = file.listFiles();
        files.clear();
        if (savedFiles == null || savedFiles.length <= 0) {
            this.handler.post(new Runnable() {
                @Override
                public final void run() {
                    showNoFiles();
                }
            });
            return;
        }
        // Sorts by File's natural order, the abstract path name, so for example a.jpg comes before
        // b.mp4.
        Arrays.sort(savedFiles);
        for (File savedFile : savedFiles) {
            files.add(new SavedFile(savedFile, savedFile.getName(), savedFile.getAbsolutePath()));
        }
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                // Each load creates a new adapter over the same list instead of updating the
                // current one.
                adapter = new SavedFilesAdapter(files);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    public void showNoFiles() {
        progressBar.setVisibility(View.GONE);
        noFilesText.setVisibility(View.VISIBLE);
    }

    /**
     * If the folder is missing, shows the no-data image and hides the progress bar without
     * starting a thread. Any exception here is swallowed and leaves the views as they were.
     */
    public void loadSavedFiles() {
        try {
            final File dir = new File(StatusFiles.lastFileName);
            if (dir.exists()) {
                noDataImage.setVisibility(View.GONE);
                new Thread(new Runnable() {
                    @Override
                    public final void run() {
                        loadFiles(dir);
                    }
                }).start();
                return;
            }
            noDataImage.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }
}
