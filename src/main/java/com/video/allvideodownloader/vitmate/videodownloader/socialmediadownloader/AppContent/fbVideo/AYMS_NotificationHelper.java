/*
 * Shows a download notification and updates it. createNotification must run first, because it
 * creates the builder and manager the other methods use; calling them before it throws a
 * NullPointerException. setprogress moves the bar. createNotification_end turns the notification
 * into a dismissible one that opens the creations screen. notification_remove cancels it.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.fbVideo;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.dowanloadediteams.AYMS_MyCreationActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

public class AYMS_NotificationHelper {

    public static final String NOTIFICATION_CHANNEL_ID = "10001";
    /**
     * Static, so every helper instance shares it. It holds the last value passed to setprogress.
     */
    public static int finalprogress = 0;
    /**
     * Appears as a percentage in the first text, so 0 gives "message\n0%".
     */
    public int contentText = 0;
    private Context mContext;
    private NotificationCompat.Builder mBuilder;
    private NotificationManager mNotificationManager;

    public AYMS_NotificationHelper(Context context) {
        mContext = context;
    }

    @SuppressLint("WrongConstant")
    public void createNotification(String title, String message, int nId) {

        Intent intent = new Intent(mContext, AYMS_MyCreationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        mBuilder = new NotificationCompat.Builder(mContext);
        mBuilder.setOngoing(true);
        mBuilder.setSmallIcon(R.mipmap.ad_ic_launcher);

        mBuilder.setContentTitle(title).setContentText(message + "\n" + contentText + "%")
                .setAutoCancel(false).setSound(Settings.System.DEFAULT_NOTIFICATION_URI);

        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // Android 8.0 and later need a channel. Calling createNotificationChannel again with the
        // same id does not change that channel's importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }


        // The maximum is 100 and the bar is determinate, so setprogress values are read as
        // percentages.
        mBuilder.setProgress(100, 0, false);
        mNotificationManager.notify(nId, mBuilder.build());
    }

    @SuppressLint("WrongConstant")
    public void createNotification_end(String title, String message, int nId) {

        Intent intent = new Intent(mContext, AYMS_MyCreationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Reuses the builder from createNotification, so the icon and channel carry over.
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(message);
        mBuilder.setAutoCancel(true);
        // Passing 0 and 0 removes the progress bar.
        mBuilder.setProgress(0, 0, false);

        // The old notification is cancelled before the finished one is posted under the same id.
        mNotificationManager.cancel(nId);
        mBuilder.setContentIntent(pendingIntent);
        mNotificationManager.notify(nId, mBuilder.build());
    }

    public void notification_remove(int nId) {
        mBuilder.setProgress(0, 0, false);
        mNotificationManager.cancel(nId);
    }

    /**
     * For example, i = 45 fills the bar to 45 and sets the text to "45%", which replaces the
     * original message.
     */
    public void setprogress(int i, int nId) {
        mBuilder.setProgress(100, i, false);
        mBuilder.setContentText(i + "%");
        mNotificationManager.notify(nId, mBuilder.build());
        finalprogress = i;
    }

}
