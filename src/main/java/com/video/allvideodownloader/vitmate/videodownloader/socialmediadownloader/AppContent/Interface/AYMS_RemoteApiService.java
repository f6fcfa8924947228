/*
 * Declares a Retrofit endpoint that posts a URL and a history type as form fields to
 * postHistory.php and returns the raw response body.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.Interface;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import okhttp3.ResponseBody;

public interface AYMS_RemoteApiService {

    @FormUrlEncoded
    @POST("postHistory.php")
    Call<ResponseBody> saveHistory(@Field("url") String url, @Field("history_type") String type);
}
