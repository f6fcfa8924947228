package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.other.mymodel;

import java.util.List;

/**
 * The tweet media service's answer: the tweet's media, lowest quality first.
 */
public class AYMS_TwitterResponse {
    private List<Video> videos;

    public List<Video> getVideos() {
        return videos;
    }

    public static class Video {
        private String url;
        private String type;

        public String getUrl() {
            return url;
        }

        public String getType() {
            return type;
        }
    }
}
