/*
 * Application subclass that sets up process-wide state at start: it installs MultiDex, publishes
 * itself through the static instance, prepares storage through FileUtil, builds the Dagger
 * component around an app module, and registers a notification channel. Steps in onCreate run in
 * that order, so the component and channel exist before any activity starts.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.multidex.MultiDex;

import ads.BaseApplication;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.di.component.AYMS_AppComponent;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.di.component.AYMS_DaggerAYMSAppComponent;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.di.module.AYMS_AppModule;

import util.FileUtil;

public class AYMS_TIKP_PlayerMyAppClass extends BaseApplication {



    public AYMS_AppComponent appComponent;
    /**
     * Replaced with the running application in onCreate. Read it only after that point.
     */
    public static AYMS_TIKP_PlayerMyAppClass instance = new AYMS_TIKP_PlayerMyAppClass();



    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so classes in secondary dex files load before onCreate
        // runs.
        MultiDex.install(this);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FileUtil.initStorage(this);
        initAppComponent();
        createNotificationChannel();
    }


    public final void createNotificationChannel() {
        // Notification channels exist only from API 26. Older versions skip this step.
        // Notifications posted later must use the id "ServiceChannel".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = new NotificationChannel
                    ("ServiceChannel", "Service Channel",
                            NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(serviceChannel);
        }
    }

    // -----------------------------dependency injection---------------------------
    public AYMS_AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * getAppComponent returns null until this has run from onCreate.
     */
    public final void initAppComponent() {
        appComponent = AYMS_DaggerAYMSAppComponent.builder()
                .appModule(new AYMS_AppModule(this))
                .build();
    }
}
