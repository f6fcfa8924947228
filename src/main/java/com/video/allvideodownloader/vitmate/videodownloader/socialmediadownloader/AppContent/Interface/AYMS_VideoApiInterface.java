/*
 * Declares a Retrofit GET call to /api/info that passes a URL as the query parameter and expects
 * the reply as an AYMS_Example.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.Interface;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.model.HLS.AYMS_Example;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AYMS_VideoApiInterface {
    @GET("/api/info?")
    Call<AYMS_Example> getUrl(@Query("url") String url);
}
