/*
 * Builds the result for a direct link without any network access. The name comes from the last
 * path segment, and the url is kept unchanged.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.fbVideo;

import java.util.ArrayList;

public class AYMS_GeneralFileBuilder extends AYMS_FileBuilder {
    public String url;
    private AYMS_MyFile resultFile = new AYMS_MyFile();

    public AYMS_GeneralFileBuilder(String url) {
        this.url = url;
    }

    @Override
    public AYMS_MyFile getFile() {
        return this.resultFile;
    }

    @Override
    public void process() {
        setFileName();
        setFileUrl();
    }

    /**
     * split drops trailing empty strings, so a link ending in "/" still yields its last real
     * segment.
     */
    public void setFileName() {
        ArrayList<String> aList = new ArrayList<>();
        for (String anEncodedId : url.split("/"))
            aList.add(anEncodedId);

        String s = aList.get(aList.size() - 1);
        // Names that already end in a listed extension are kept as they are. Others get ".mp4", so
        // "song.mp3" stays and "watch?v=abc" becomes "watch?v=abc.mp4". endsWith is
        // case-sensitive, so "clip.MP4" becomes "clip.MP4.mp4".
        if (s.endsWith(".jpg") || s.endsWith(".jpeg") || s.endsWith(".png") || s.endsWith(".gif") || s.endsWith(".ai") || s.endsWith(".eps") ||
                s.endsWith(".pdf") || s.endsWith(".xps") || s.endsWith(".doc") || s.endsWith(".docx") || s.endsWith(".xls") || s.endsWith(".txt") || s.endsWith(".cdr")
                || s.endsWith(".xml") || s.endsWith(".htm") || s.endsWith(".html") || s.endsWith(".rtf") || s.endsWith(".ppt") || s.endsWith(".pptx")
                || s.endsWith(".tif") || s.endsWith(".bmp") || s.endsWith(".xls") || s.endsWith(".xlsx") || s.endsWith(".xlsm") || s.endsWith(".xlsb") || s.endsWith(".csv")
                || s.endsWith(".java") || s.endsWith(".3gp") || s.endsWith(".aac") || s.endsWith(".amr") || s.endsWith(".mp3") || s.endsWith(".wav") || s.endsWith(".wma") || s.endsWith(".webm") || s.endsWith(".m4p")
                || s.endsWith(".aa") || s.endsWith(".mkv") || s.endsWith(".mp4") || s.endsWith(".flv") || s.endsWith(".3g2") || s.endsWith(".3gpp") || s.endsWith(".asf") || s.endsWith(".dat")
                || s.endsWith(".divx") || s.endsWith(".dv") || s.endsWith(".f4v") || s.endsWith(".m4v") || s.endsWith(".mod") || s.endsWith(".mov") || s.endsWith(".mpe") || s.endsWith(".mpeg") || s.endsWith(".mpeg4") || s.endsWith(".vob"))
            this.resultFile.setName(s);
        else
            this.resultFile.setName(s + ".mp4");
    }

    /**
     * The link is stored exactly as given.
     */
    public void setFileUrl() {
        this.resultFile.setUrl(this.url);
    }
}
