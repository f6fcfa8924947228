/*
 * Keeps a single holder of an open helper for the database named downtube_video, created on the
 * first getInstance call.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.model;

import android.content.Context;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.model.entity.AYMS_DaoMaster;

public class AYMS_DatabaseModel {

    private static AYMS_DatabaseModel instance;
    private AYMS_DaoMaster.DevOpenHelper openHelper;
    private AYMS_DatabaseModel(Context context) {
        this.openHelper = new AYMS_DaoMaster.DevOpenHelper(context, "downtube_video", null);
    }

    /**
     * Double-checked locking: the outer check skips the lock once the holder exists, and the inner
     * check stops two threads that both saw null from each building one. Only the first caller's
     * context is kept, and later arguments are ignored.
     */
    public static AYMS_DatabaseModel getInstance(Context context) {
        if (instance == null) {
            synchronized (AYMS_DatabaseModel.class) {
                if (instance == null) {
                    instance = new AYMS_DatabaseModel(context);
                }
            }
        }
        return instance;
    }
}
