/*
 * Collects media files from a status folder under the public Pictures directory and shows them in
 * a three-column grid. onCreateView walks the folder with listMediaFiles, stores the result in the
 * static AYMS_Utils.files list, and sets the no-result text from the list's size. onResume builds
 * a new DownloadAdapter over that same list each time the fragment resumes, so changes made
 * elsewhere to AYMS_Utils.files appear then.
 */
package app.status;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import adapter.DownloadAdapter;
import app.binding.StatusFragmentBinding;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.other.util.AYMS_Utils;

public class StatusFilesFragment extends Fragment {

    public StatusFragmentBinding binding;
    public String folderPath;
    public File folder;
    public DownloadAdapter adapter;

    public StatusFilesFragment() { }

    @Override
    public void onResume() {
        super.onResume();

        // onCreateView runs before onResume, so the shared list has already been refilled for a
        // new view by the time this adapter is built.
        adapter = new DownloadAdapter(getActivity(), AYMS_Utils.files);
        binding.rvStatus.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        Log.e("aa",AYMS_Utils.files.size()+"");
    }

    // Walks the folder tree and collects .jpg, .gif and .mp4 files
    public final List<File> listMediaFiles(File file) {
        ArrayList<File> mediaFiles = new ArrayList<>();
        try {
            // Walks the tree breadth-first with a FIFO queue, appending each directory's children
            // to the end. If any listFiles call returns null, Arrays.asList throws, and the catch
            // returns the files gathered so far. Names match by case-sensitive suffix, so
            // photo.JPG is skipped.
            LinkedList<File> pending = new LinkedList<>(Arrays.asList(file.listFiles()));
            while (!pending.isEmpty()) {
                File next = pending.remove();
                if (next.isDirectory()) {
                    pending.addAll(Arrays.asList(next.listFiles()));
                } else if (next.getName().endsWith(".jpg") || next.getName().endsWith(".gif") || next.getName().endsWith(".mp4")) {
                    mediaFiles.add(next);
                }
            }
        } catch (Exception e) {
            Log.e("GET_FILE_LIST_ERROR", e.toString());
        }
        return mediaFiles;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = StatusFragmentBinding.inflate(inflater, container, false);
        folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/status/";
        folder = new File(folderPath);
        // Clears the old list object before the reference is replaced, so anything still holding
        // the old list sees it empty.
        AYMS_Utils.files.clear();
        AYMS_Utils.files = listMediaFiles(folder);
        binding.rvStatus.setLayoutManager(new GridLayoutManager(getActivity(),3));

        if (AYMS_Utils.files.size() == 0){
            binding.tvNoResult.setVisibility(View.VISIBLE);
        } else {
            binding.tvNoResult.setVisibility(View.GONE);
        }

        adapter = new DownloadAdapter(getActivity(), AYMS_Utils.files);
        binding.rvStatus.setAdapter(adapter);

        Log.e("aa",AYMS_Utils.files.size()+"");
        return binding.getRoot();
    }


}
