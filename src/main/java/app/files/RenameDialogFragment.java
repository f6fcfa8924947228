/*
 * Shows a rename dialog for one media file and renames it on disk and in the media store.
 * newInstance puts the item, context and adapter in static fields that every other method reads,
 * so it must run first. On input, the name is checked against the player's playlist, renameFile
 * moves the file, and the adapter is refreshed on success.
 */
package app.files;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;

import base.BaseDialogFragment;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;
import com.afollestad.materialdialogs.MaterialDialog;
import folder.VideoListAdapter;
import model.MediaItem;
import player.PlayerManager;
import util.FileUtil;

public class RenameDialogFragment extends BaseDialogFragment {
	public static MediaItem item;
	public static Context context;
	public static VideoListAdapter listener;

	public static RenameDialogFragment newInstance(Context ctx,
			VideoListAdapter l, MediaItem i) {
		RenameDialogFragment dialog = new RenameDialogFragment();
		item = i;
		context = ctx;
		listener = l;
		return dialog;
	}

	/**
	 * Returns false when the source is missing, the copy fails or anything throws. The item's
	 * title and path change only after a successful copy.
	 */
	public static boolean renameFile(Context context, String newFileName) {
		boolean success = false;

		Uri videoUri = MediaStore.Files.getContentUri("external");

		try {
			File src = new File(item.getPath());

			if (src.exists()) {
				File parent = src.getParentFile();
				String ext = FileUtil.getExtension(item.getPath());

				// The new file stays in the same folder and keeps the old extension: renaming
				// "/m/clip.mp4" to "trip" gives "/m/trip.mp4".
				File dst = new File(parent, newFileName + "."
						+ ext);

				success = FileCopier.copyFile(context, src, dst);
				if (success) {
					src.delete();
					// Removes the media store row keyed on the old path, and the scan below then
					// registers the new file.
					context.getContentResolver().delete(
							videoUri,
							MediaStore.MediaColumns.DATA + "=?",
							new String[] { src.getPath() });
					scanMedia(context, new String[] { dst.getAbsolutePath() });
					item.setTitle(newFileName);
					item.setPath(dst.getAbsolutePath());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return success;
	}

	public static void scanMedia(Context context, String[] paths) {
		MediaScannerConnection.scanFile(context.getApplicationContext(), paths,
				null, null);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new MaterialDialog.Builder(context)
				.title(getString(R.string.action_rename))
				.negativeText(getString(R.string.confirm_cancel))
				.positiveText(getString(R.string.action_rename))
				.input(getString(R.string.enter_new_name), "",
						false, new MaterialDialog.InputCallback() {
							@Override
							public void onInput(MaterialDialog dialog,
									CharSequence input) {
								if (isNameAvailable(input.toString())) {
									if (renameFile(
											context,
											input.toString())) {
										listener.setItems(listener
												.getItems());
									}
								} else {
									Toast.makeText(
											context,
											context.getString(R.string.fileNameExist),
											Toast.LENGTH_LONG)
											.show();
								}
							}
						}).show();
	}

	/**
	 * Returns false when there is no item or no playlist. Otherwise a name counts as taken only if
	 * a playlist entry has exactly that title and the same extension.
	 */
	public final boolean isNameAvailable(String newFileName) {
		if (item == null) {
			return false;
		}

		String fileExt = FileUtil.getExtension(item.getPath());
		if (PlayerManager.getInstance().playlist != null
				) {
			for (MediaItem i : PlayerManager.getInstance().playlist) {
				if (newFileName.equals(i.getTitle())
						&& fileExt.equals(FileUtil.getExtension(i.getPath()))) {
					return false;

				}
			}
		} else {
			return false;
		}
		return true;
	}
}
