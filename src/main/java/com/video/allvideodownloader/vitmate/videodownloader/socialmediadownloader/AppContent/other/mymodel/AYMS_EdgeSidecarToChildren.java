package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.other.mymodel;

import java.util.List;

/**
 * The items of an Instagram carousel post.
 */
public class AYMS_EdgeSidecarToChildren {
    private List<AYMS_Edge> edges;

    public List<AYMS_Edge> getEdges() {
        return edges;
    }
}
