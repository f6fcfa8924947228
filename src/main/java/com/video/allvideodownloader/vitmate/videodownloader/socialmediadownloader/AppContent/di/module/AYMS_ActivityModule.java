/*
 * Keeps the base activity passed to its constructor in a final field that is set once and never
 * reassigned.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.di.module;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.activities.AYMS_BaseActivity;

public class AYMS_ActivityModule {

    private final AYMS_BaseActivity baseActivity;

    public AYMS_ActivityModule(AYMS_BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }
}
