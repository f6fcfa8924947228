/*
 * Gson model for one entry of the formats list, holding its format_id and url values.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.model.HLS;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AYMS_Format {

    @Expose
    @SerializedName("format_id")
    private String formatId;
    @Expose
    @SerializedName("url")
    private String url;


    public String getFormatId() {
        return formatId;
    }

    /**
     * Only the id has a setter; in this code url is filled only by Gson.
     */
    public void setFormatId(String formatId) {
        this.formatId = formatId;
    }

    public String getUrl() {
        return url;
    }

}
