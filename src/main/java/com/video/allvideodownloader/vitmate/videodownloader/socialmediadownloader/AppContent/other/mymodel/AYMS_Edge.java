package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.other.mymodel;

/**
 * One item of an Instagram carousel post.
 */
public class AYMS_Edge {
    private Node node;

    public Node getNode() {
        return node;
    }

    public static class Node {
        private boolean is_video;
        private String video_url;

        public boolean isIs_video() {
            return is_video;
        }

        public String getVideo_url() {
            return video_url;
        }
    }
}
