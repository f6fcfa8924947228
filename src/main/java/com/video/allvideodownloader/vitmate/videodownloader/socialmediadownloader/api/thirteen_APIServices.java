package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.api;

import com.google.gson.JsonObject;

import kd.c_2;
import kd.f_2;
import kd.i_2;
import kd.o_2;
import kd.y_2;

import pb.e_2;

/**
 * Both calls hand back the response body as a JsonObject for the caller to parse.
 */
public interface thirteen_APIServices {
    @kd.e_2
    @o_2
    e_2<JsonObject> callSnackVideo(@y_2 String url,
                                                 @c_2("shortKey") String shortKey,
                                                 @c_2("os") String os,
                                                 @c_2("sig") String sig,
                                                 @c_2("client_key") String clientKey);

    /**
     * The Cookie and User-Agent values come from the caller on every call; nothing here keeps
     * them.
     */
    @f_2
    e_2<JsonObject> callResult(@y_2 String url,
                                             @i_2("Cookie") String cookie,
                                             @i_2("User-Agent") String userAgent);
}
