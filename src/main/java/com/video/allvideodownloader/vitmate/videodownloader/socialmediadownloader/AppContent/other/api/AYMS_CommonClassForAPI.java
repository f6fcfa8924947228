package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.other.api;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.other.mymodel.AYMS_TwitterResponse;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.api.thirteen_APIServices;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The downloader's client for the platforms' JSON endpoints. When the "api.redirect" setting (a
 * system property such as http://127.0.0.1:8088) is given, every request goes to that server
 * instead, with the original host kept in the Host header.
 */
public class AYMS_CommonClassForAPI {
    public static final String SNACK_URL = "https://g-api.snackvideo.com/rest/o/share/get";
    private static final String USER_AGENT = "Mozilla/5.0 (Linux; Android 9) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/74.0 Mobile Safari/537.36";
    private static AYMS_CommonClassForAPI instance;
    private final thirteen_APIServices services;

    private AYMS_CommonClassForAPI() {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            String redirect = System.getProperty("api.redirect");
            if (redirect != null) {
                HttpUrl target = HttpUrl.get(redirect);
                request = request.newBuilder()
                        .url(request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build())
                        .header("Host", request.url().host())
                        .build();
            }
            return chain.proceed(request);
        }).build();
        services = new Retrofit.Builder()
                .baseUrl("https://www.instagram.com/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(thirteen_APIServices.class);
    }

    public static AYMS_CommonClassForAPI getInstance(Activity activity) {
        if (instance == null) {
            instance = new AYMS_CommonClassForAPI();
        }
        return instance;
    }

    public void callResult(DisposableObserver<JsonObject> observer, String url, String cookie) {
        subscribe(services.callResult(url, cookie, USER_AGENT), observer);
    }

    public void callTwitterApi(DisposableObserver<AYMS_TwitterResponse> observer, String url, String tweetId) {
        subscribe(services.callTwitter(url, tweetId), observer);
    }

    public void callSnackVideo(DisposableObserver<JsonObject> observer, String url, String shortKey, String os, String sig, String clientKey) {
        subscribe(services.callSnackVideo(url, shortKey, os, sig, clientKey), observer);
    }

    /** Each call gets its own subscription, which reports to the screen's observer: one screen may send many links. */
    private static <T> void subscribe(Observable<T> call, DisposableObserver<T> observer) {
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer::onNext, observer::onError, observer::onComplete);
    }
}
