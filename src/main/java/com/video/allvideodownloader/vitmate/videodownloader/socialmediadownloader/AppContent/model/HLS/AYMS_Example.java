/*
 * Gson model for the top level of a response, holding only its info object; other keys are
 * dropped.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.model.HLS;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AYMS_Example {

    @SerializedName("info")
    @Expose
    private AYMS_Info AYMSInfo;

    public AYMS_Info getInfo() {
        return AYMSInfo;
    }


}
