package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.services;

import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.activities.AYMS_DailogActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.activities.AYMS_MainActivity1;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.other.AYMS_FacebookActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

/**
 * The "Quick Download" button floating over other apps: a tap opens the paste screen with the
 * copied link. Without the overlay permission it asks for it instead.
 */
public class AYMS_FloatingButtonService1 extends Service {
    private View button;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            startActivity(new Intent(this, AYMS_DailogActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            stopSelf();
        } else if (button == null) {
            showButton();
        }
        return START_NOT_STICKY;
    }

    private void showButton() {
        button = LayoutInflater.from(this).inflate(R.layout.ayms_floating_button, null);
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        button.setOnClickListener(v -> openPasteScreen());
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).addView(button, params);
    }

    private void openPasteScreen() {
        ClipData clip = ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        String link = clip == null || clip.getItemCount() == 0 ? "" : String.valueOf(clip.getItemAt(0).getText());
        // The paste screen wires its buttons for AYMS_MainActivity1.value: the host checks of its paste handlers.
        if (link.contains("facebook.com")) {
            AYMS_MainActivity1.value = 1;
        } else if (link.contains("instagram.com")) {
            AYMS_MainActivity1.value = 2;
        } else if (link.contains("twitter.com")) {
            AYMS_MainActivity1.value = 3;
        } else if (link.contains("snackvideo") || link.contains("sck.io")) {
            AYMS_MainActivity1.value = 5;
        } else if (link.contains("sharechat")) {
            AYMS_MainActivity1.value = 6;
        } else if (link.contains("roposo")) {
            AYMS_MainActivity1.value = 7;
        } else if (link.contains("likee")) {
            AYMS_MainActivity1.value = 8;
        } else if (link.contains("tiktok.com")) {
            AYMS_MainActivity1.value = 9;
        }
        startActivity(new Intent(this, AYMS_FacebookActivity.class).putExtra("CopyIntent", link)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void onDestroy() {
        if (button != null) {
            ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(button);
            button = null;
        }
        super.onDestroy();
    }
}
