/*
 * Retrofit declarations for three remote calls. Each call takes its full target address through
 * @Url and returns an RxJava Observable that emits the parsed response. Two calls post
 * form-encoded fields: one parses the response into a Gson JsonObject and the other into
 * AYMS_TwitterResponse. The third is a GET that sends the caller's Cookie and User-Agent headers
 * and returns raw JSON.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.api;

import com.google.gson.JsonObject;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.other.mymodel.AYMS_TwitterResponse;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface thirteen_APIServices {
    @FormUrlEncoded
    @POST
    Observable<JsonObject> callSnackVideo(@Url String url,
                                                 @Field("shortKey") String shortKey,
                                                 @Field("os") String os,
                                                 @Field("sig") String sig,
                                                 @Field("client_key") String clientKey);

    @GET
    Observable<JsonObject> callResult(@Url String url,
                                             @Header("Cookie") String cookie,
                                             @Header("User-Agent") String userAgent);

    @FormUrlEncoded
    @POST
    Observable<AYMS_TwitterResponse> callTwitter(@Url String url, @Field("id") String tweetId);
}
