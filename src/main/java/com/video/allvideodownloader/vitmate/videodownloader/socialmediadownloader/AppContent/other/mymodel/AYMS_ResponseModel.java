package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.other.mymodel;

/**
 * Instagram's post JSON: graphql.shortcode_media.
 */
public class AYMS_ResponseModel {
    private Graphql graphql;

    public Graphql getGraphql() {
        return graphql;
    }

    public static class Graphql {
        private ShortcodeMedia shortcode_media;

        public ShortcodeMedia getShortcode_media() {
            return shortcode_media;
        }
    }

    public static class ShortcodeMedia {
        private boolean is_video;
        private String video_url;
        private AYMS_EdgeSidecarToChildren edge_sidecar_to_children;

        public boolean isIs_video() {
            return is_video;
        }

        public String getVideo_url() {
            return video_url;
        }

        public AYMS_EdgeSidecarToChildren getEdge_sidecar_to_children() {
            return edge_sidecar_to_children;
        }
    }
}
