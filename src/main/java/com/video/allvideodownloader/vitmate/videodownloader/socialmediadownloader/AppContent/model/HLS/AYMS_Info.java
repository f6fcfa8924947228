/*
 * Gson model for the info object, holding a description string and the list of formats, each
 * parsed into a format model.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.model.HLS;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AYMS_Info {

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("formats")
    @Expose
    private List<AYMS_Format> AYMSFormats = null;

    public String getDescription() {
        return description;
    }


    /**
     * Returns null, not an empty list, when the JSON has no formats key.
     */
    public List<AYMS_Format> getFormats() {
        return AYMSFormats;
    }


}
