package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.di.module;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AYMS_TIKP_PlayerMyAppClass;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.model.AYMS_DatabaseModel;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Application-wide providers: the single database model and a Retrofit builder over the given
 * client.
 */
public class AYMS_AppModule {

    private final AYMS_TIKP_PlayerMyAppClass application;

    public AYMS_AppModule(AYMS_TIKP_PlayerMyAppClass application) {
        this.application = application;
    }

    public AYMS_DatabaseModel provideDatabaseModel() {
        return AYMS_DatabaseModel.getInstance(application);
    }

    public Retrofit.Builder provideRetrofitBuilder(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }
}
