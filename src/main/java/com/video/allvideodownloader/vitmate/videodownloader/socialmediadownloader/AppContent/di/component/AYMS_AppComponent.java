package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.di.component;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.model.AYMS_DatabaseModel;

/**
 * The application's dependency graph.
 */
public interface AYMS_AppComponent {
    AYMS_DatabaseModel databaseModel();
}
