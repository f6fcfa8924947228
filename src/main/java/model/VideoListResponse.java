/*
 * Holds the list of video URLs exactly as given; it is not copied.
 */
package model;

import java.util.List;

/**
 * The reels server's answer: the URLs of its videos.
 */
public class VideoListResponse {
    private List<String> videos;

    public VideoListResponse(List<String> videos) {
        this.videos = videos;
    }

    public List<String> getVideos() {
        return videos;
    }
}
