/*
 * Shows status images and videos read through the Storage Access Framework. onViewCreated sets up
 * the grid and calls openFolderPicker. With no tree URI stored in WhatsAppPrefs, it launches the
 * system folder picker aimed at the .Statuses folder, and onActivityResult then persists the
 * grant, stores the URI and loads the items. With a URI already stored, it loads at once.
 * populateMediaItems lists the tree through getMediaDocuments, keeps media by URI text and
 * installs a StatusAdapter. storagePrefs is assigned in openFolderPicker and used in
 * onActivityResult, so the picker path has to run first.
 */
package app.status;

import androidx.documentfile.provider.DocumentFile;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.os.storage.StorageManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import adapter.StatusAdapter;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;
import model.MediaItem2;
import app.status2.WhatsAppPrefs;

public class StatusImagesFragment extends Fragment {

    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public RelativeLayout imageContainer;

    public ImageView noDataImage;
    public WhatsAppPrefs storagePrefs;
    /**
     * Last listing from getMediaDocuments; null when the tree can't be resolved or lacks read or
     * write access.
     */
    public DocumentFile[] mediaDocuments;
    public final List<MediaItem2> mediaItems = new ArrayList<>();
    public StatusAdapter imageAdapter;
    /**
     * Request code that onActivityResult checks to recognize the folder picker's result.
     */
    public int pickRequestCode = 101;

    public StatusImagesFragment() {
    }

    // Encoded status folder path, relative to primary storage, for the document tree URI
    public String getWhatsAppStatusPath() {
        // Returns the path already URL-encoded, with %2F for each slash, because it is appended to
        // a document URI after "primary%3A". It picks the Android/media layout when that directory
        // exists on primary storage, and the top-level layout otherwise.
        String whatsAppStatusPath;
        String newStatusPath = Environment.getExternalStorageDirectory() + File.separator + "Android/media/com.whatsapp/WhatsApp" + File.separator + "Media" + File.separator + ".Statuses";
        if (new File(newStatusPath).isDirectory()) {
            whatsAppStatusPath = "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
        } else {
            whatsAppStatusPath = "WhatsApp%2FMedia%2F.Statuses";
        }
        return whatsAppStatusPath;
    }

    public void openFolderPicker() {

        this.storagePrefs = new WhatsAppPrefs(getContext());
        // No stored tree URI yet: ask the user for access to the status folder
        if (this.storagePrefs.getWhatsAppUri().equalsIgnoreCase("")) {
            try {
                StorageManager storageManager = (StorageManager) getActivity().getSystemService(Context.STORAGE_SERVICE);
                String statusPath = getWhatsAppStatusPath();

                Intent intent = null;
                Uri uri = null;
                // On Q and later, the primary volume's intent carries an initial URI containing
                // /root/. Swapping /root/ for /document/ and appending %3A plus the encoded path
                // makes it a document URI for the status folder. Earlier versions build the same
                // shape from the external storage provider's primary root. If the extra is null,
                // the exception is caught below and no picker opens.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    intent = storageManager.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
                    Parcelable parcelable = intent.getParcelableExtra("android.provider.extra.INITIAL_URI");
                    uri = Uri.parse(parcelable.toString().replace("/root/", "/document/") + "%3A" + statusPath);
                } else {
                    intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                    uri = Uri.parse("content://com.android.externalstorage.documents/document/primary%3A" + statusPath);
                }
                intent.putExtra("android.provider.extra.INITIAL_URI", uri);
                // Requests read, write, prefix and persistable grants so that onActivityResult can
                // keep the chosen tree with takePersistableUriPermission.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                startActivityForResult(intent, pickRequestCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            populateMediaItems(storagePrefs.getWhatsAppUri());
        }
    }

    /**
     * Returns null, not an empty array, when the URI resolves to nothing or the folder is not an
     * existing, readable and writable directory, so callers must check for null.
     */
    public final DocumentFile[] getMediaDocuments(String treeUri) {
        DocumentFile folder = DocumentFile.fromTreeUri(getContext(), Uri.parse(treeUri));
        if (folder == null) {
            return null;
        }
        if (folder.exists() && folder.isDirectory() && folder.canRead() && folder.canWrite()) {
            return folder.listFiles();
        }
        return null;
    }

    /**
     * Does nothing for an empty URI. Filtering tests substrings of the whole URI string: anything
     * whose URI contains .nomedia is dropped, and one containing .jpg anywhere, such as x.jpg.bak,
     * is kept. When the listing is null or empty, mediaItems stays cleared and neither the adapter
     * nor noDataImage is touched.
     */
    public final void populateMediaItems(String treeUri) {
        if (!treeUri.isEmpty()) {
            this.mediaItems.clear();
            this.mediaDocuments = getMediaDocuments(treeUri);
            if (mediaDocuments != null && mediaDocuments.length != 0) {
                for (int i = 0; i < this.mediaDocuments.length; i++) {
                    if (!this.mediaDocuments[i].getUri().toString().contains(".nomedia")) {
                        if (this.mediaDocuments[i].getUri().toString().contains(".jpg") ||
                                this.mediaDocuments[i].getUri().toString().contains(".png") ||
                                this.mediaDocuments[i].getUri().toString().contains(".gif") ||
                                this.mediaDocuments[i].getUri().toString().contains(".jpeg") ||
                                this.mediaDocuments[i].getUri().toString().contains(".mp4")) {
                            this.mediaItems.add(new MediaItem2(this.mediaDocuments[i].getUri().toString()));
                        }
                    }
                }
                // The adapter is replaced only when something matched; otherwise the previous
                // adapter stays on the RecyclerView while the no-data image is shown.
                if (!this.mediaItems.isEmpty()) {
                    Log.e("TIGER", "Set_Adapter: " + mediaItems.size());
                    imageAdapter = new StatusAdapter(this.mediaItems, imageContainer);
                    recyclerView.setAdapter(imageAdapter);
                }
                if (mediaItems.size() == 0) {
                    noDataImage.setVisibility(View.VISIBLE);
                } else {
                    noDataImage.setVisibility(View.GONE);
                }
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the picker's request with RESULT_OK is handled. A cancelled pick stores nothing, so
        // the picker opens again the next time the view is created.
        if (requestCode == this.pickRequestCode && resultCode == Activity.RESULT_OK) {
            Uri data = intent.getData();
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // Persisting the grant keeps the stored URI readable after the app restarts.
                    // If this fails, the URI is still saved and used.
                    getActivity().getContentResolver().takePersistableUriPermission(data, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.storagePrefs.setWhatsAppUri(data.toString());
            populateMediaItems(storagePrefs.getWhatsAppUri());
            Log.e("@@TAG", "onActivityResult: " + storagePrefs.getWhatsAppUri());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_images, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recyclerViewImage);
        progressBar = view.findViewById(R.id.prgressBarImage);
        imageContainer = view.findViewById(R.id.image_container);
        noDataImage = view.findViewById(R.id.iv_no_Found_data);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Must run after the views are found, because populateMediaItems writes to recyclerView
        // and noDataImage.
        openFolderPicker();
    }
}
