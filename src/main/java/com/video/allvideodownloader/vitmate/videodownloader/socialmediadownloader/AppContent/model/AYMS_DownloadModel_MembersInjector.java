/*
 * Fills the download model's sharedPreferences and retrofit fields from two providers, as the
 * field-injection step the factory runs after construction. Each injectMembers call asks both
 * providers again.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.model;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class AYMS_DownloadModel_MembersInjector implements MembersInjector<AYMS_DownloadModel> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    private final Provider<Retrofit> retrofitProvider;

    public AYMS_DownloadModel_MembersInjector(Provider<SharedPreferences> provider,
                                              Provider<Retrofit> provider2) {
        this.sharedPreferencesProvider = provider;
        this.retrofitProvider = provider2;
    }

    public static MembersInjector<AYMS_DownloadModel> create(
            Provider<SharedPreferences> provider, Provider<Retrofit> provider2) {
        return new AYMS_DownloadModel_MembersInjector(provider, provider2);
    }

    @Override
    public void injectMembers(AYMS_DownloadModel instance) {
        // A null model fails at once with this message, not later at the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // These direct writes need both fields to be visible to this package, which also holds the
        // model.
        instance.sharedPreferences = sharedPreferencesProvider.get();
        instance.retrofit = retrofitProvider.get();
    }

    public static final boolean $assertionsDisabled = false;
}
