/*
 * Declares a Retrofit GET on the relative path MHDVideoDownloader, which yields a
 * VideoListResponse call.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Reals.retrofitclasses;

import retrofit2.Call;

import retrofit2.http.GET;

import model.VideoListResponse;

public interface AYMS_VideoListApi {

    @GET("MHDVideoDownloader")
    Call<VideoListResponse> getVideoList();
}
