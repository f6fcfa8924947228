package app.status2;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.personal.adsdk.Globals;

import java.io.File;

/**
 * Sharing helpers for the status viewers.
 */
public class ShareUtils {
    public static boolean isAppInstalled(Context context, String packageName) {
        return Globals.isPackageInstalled(context, packageName);
    }

    /** A content URI for the file, through the app's FileProvider. */
    public static Uri getFileUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }
}
