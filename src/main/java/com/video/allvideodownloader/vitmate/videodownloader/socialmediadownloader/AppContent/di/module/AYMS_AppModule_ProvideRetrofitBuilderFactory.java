/*
 * A Dagger factory that supplies a Retrofit.Builder from the module's provideRetrofitBuilder,
 * feeding it an OkHttpClient drawn from the injected provider. The client is resolved when get()
 * runs, not at construction, so the client provider only has to be usable once a builder is asked
 * for. A null builder fails with a NullPointerException.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AYMS_AppModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
    private final AYMS_AppModule module;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public AYMS_AppModule_ProvideRetrofitBuilderFactory(AYMS_AppModule module, Provider<OkHttpClient> okHttpClientProvider) {

        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Retrofit.Builder get() {
        // The provider and the module are both called again on every get(), so each call yields a
        // builder made from whatever client the provider returns at that moment.
        return Preconditions.checkNotNull(
                module.provideRetrofitBuilder(okHttpClientProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Retrofit.Builder> create(
            AYMS_AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
        return new AYMS_AppModule_ProvideRetrofitBuilderFactory(module, okHttpClientProvider);
    }

}
