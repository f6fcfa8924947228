/*
 * Builders fill in a file's name and link in process, and getFile returns the result afterwards.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.fbVideo;

public abstract class AYMS_FileBuilder {
    public abstract void process();

    public abstract AYMS_MyFile getFile();
}
