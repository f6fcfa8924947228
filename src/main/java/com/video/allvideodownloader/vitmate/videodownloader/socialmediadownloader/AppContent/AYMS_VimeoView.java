/*
 * Contract through which an implementer receives a list of parsed video entities.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.entity.AYMS_VideoEntityJson;

import java.util.List;

public interface AYMS_VimeoView {
    void setVideoList(List<AYMS_VideoEntityJson> videoList);
}
