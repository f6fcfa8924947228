/*
 * Holds one Retrofit instance for the whole process, built on the first request against a fixed
 * base URL with a Gson converter; later calls return that same object.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.Network;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

public class AYMS_RetrofitClientInstance {
    /**
     * Stays null until getRetrofitInstance first runs.
     */
    private static Retrofit retrofit;

    // Lazily builds the shared Retrofit instance
    public static Retrofit getRetrofitInstance() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://media-api.example")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
