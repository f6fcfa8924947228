package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.model;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.app.AYMS_Constants;

import java.io.File;
import java.io.Serializable;

/**
 * A WhatsApp status file; statusType is "image" or "video".
 */
public class AYMS_WAStatus implements Serializable {
    private final String filePath;
    private final String statusType;

    public AYMS_WAStatus(String filePath, String statusType) {
        this.filePath = filePath;
        this.statusType = statusType;
    }

    public String getStatusType() {
        return statusType;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return new File(filePath).getName();
    }

    /** Where a saved copy of this status is kept. */
    public String getDestPath() {
        return AYMS_Constants.SAVED_STATUSES_LOCATION + "/" + getFileName();
    }
}
