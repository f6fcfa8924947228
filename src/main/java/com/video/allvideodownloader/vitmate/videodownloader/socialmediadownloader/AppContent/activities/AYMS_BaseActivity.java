package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Base of the downloader screens: asks for storage access before a download.
 */
public class AYMS_BaseActivity extends AppCompatActivity {
    private static final int STORAGE_REQUEST = 2001;
    private PermissionCallBack pendingCallBack;

    public interface PermissionCallBack {
        void permissionGranted();
    }

    /** Calls back at once when storage access is held (or not needed), else after it is granted. */
    public void getStoragePermission(PermissionCallBack callBack) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            callBack.permissionGranted();
            return;
        }
        pendingCallBack = callBack;
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == STORAGE_REQUEST && pendingCallBack != null && grantResults.length > 0
                && grantResults[grantResults.length - 1] == PackageManager.PERMISSION_GRANTED) {
            pendingCallBack.permissionGranted();
        }
        pendingCallBack = null;
    }
}
