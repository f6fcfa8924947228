package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.fbVideo;

/**
 * A file to download: its name and URL.
 */
public class AYMS_MyFile {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
