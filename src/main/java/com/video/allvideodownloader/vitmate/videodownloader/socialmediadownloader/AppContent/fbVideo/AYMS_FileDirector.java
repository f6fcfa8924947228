/*
 * Runs the given builder's process step as soon as the director is constructed.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.fbVideo;

public class AYMS_FileDirector {

    public AYMS_FileDirector(AYMS_FileBuilder fBuilder) {
        fBuilder.process();
    }
}
