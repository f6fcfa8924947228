/*
 * Holds one video link together with its quality label.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.entity;

public class AYMS_VideoEntityJson {

    public String url;

    public String quality;
}
