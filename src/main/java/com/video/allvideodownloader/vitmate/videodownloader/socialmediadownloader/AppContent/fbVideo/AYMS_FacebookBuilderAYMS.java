/*
 * Turns a video page link into a file name and a direct video link. process calls
 * AYMS_Downloader.download on the mobile form of the link, then fetches that page with Jsoup. It
 * then scans every anchor whose href starts with "/video_redirect" and URL-decodes the
 * percent-encoded target inside it. Callers read the outcome through getFile once process has
 * returned.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.fbVideo;

import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

public class AYMS_FacebookBuilderAYMS extends AYMS_FileBuilder {

    private AYMS_MyFile resultFile = new AYMS_MyFile();
    private String url;

    public AYMS_FacebookBuilderAYMS(String url) {
        this.url = url;
    }

    public String cleanUrl() {
        if (url.contains("www")) {
            return url.replace("www", "m");
        }
        return url;
    }

    @Override
    public AYMS_MyFile getFile() {
        return resultFile;
    }

    /**
     * Takes the last path segment, so ".../videos/123" gives "123". split drops trailing empty
     * strings, so ".../123/" also gives "123".
     */
    public String getFileName() {

        ArrayList<String> list = new ArrayList<>();
        String[] encodedId = url.split("/");
        for (String anEncodedId : encodedId) {
            list.add(anEncodedId);
        }
        return list.get(list.size() - 1);
    }

    @Override
    public void process() {
        try {
            AYMS_Downloader.download(cleanUrl());
            // Last decoded video link; kept across links so later non-matching ones don't clear it
            String ss = null;
            Element get = null;
            try {
                // If the fetch fails, get stays null and the select below throws. The outer catch
                // handles that, and the name and url are never set.
                get = Jsoup.connect(cleanUrl()).get();
            } catch (IOException e) {
                e.printStackTrace();
            }
            ArrayList<Element> linksOnPage = get.select("a");
            String fileName = getFileName();
            resultFile.setName(fileName + ".mp4");

            for (Element element : linksOnPage) {
                String attr = element.attr("href");
                Log.d("ELEMENT", attr);
                if (attr.startsWith("/video_redirect")) {
                    String HLS_PATTERN = "https%(.*)&s";
                    Pattern pattern = Pattern.compile(HLS_PATTERN);
                    Matcher matcher = pattern.matcher(attr);
                    if (matcher.find()) {
                        try {
                            ss = URLDecoder.decode(matcher.group().replace("&s", ""), "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        System.out.println();
                    }
                }
                // This runs for each anchor. After the loop the url is the last decoded link, or
                // null if no anchor matched.
                resultFile.setUrl(ss);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
