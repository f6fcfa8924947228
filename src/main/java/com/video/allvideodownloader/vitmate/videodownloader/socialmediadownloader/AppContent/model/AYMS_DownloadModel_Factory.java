/*
 * Builds download models: get constructs a new model from the context provider, then passes it to
 * the members injector so its injected fields are filled before it is returned.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.model;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AYMS_DownloadModel_Factory implements Factory<AYMS_DownloadModel> {
    private final MembersInjector<AYMS_DownloadModel> downloadModelMembersInjector;

    private final Provider<Context> contextProvider;

    public AYMS_DownloadModel_Factory(MembersInjector<AYMS_DownloadModel> downloadModelMembersInjector,
                                      Provider<Context> provider) {
        this.downloadModelMembersInjector = downloadModelMembersInjector;
        this.contextProvider = provider;
    }

    @Override
    public AYMS_DownloadModel get() {
        // Injection runs after the constructor, so the injected fields are still null inside the
        // constructor.
        AYMS_DownloadModel model = new AYMS_DownloadModel(contextProvider.get());
        downloadModelMembersInjector.injectMembers(model);
        return model;
    }

    /**
     * Static entry point that wraps both arguments in a new factory.
     */
    public static Factory<AYMS_DownloadModel> create(MembersInjector<AYMS_DownloadModel> downloadModelMembersInjector,
                                                     Provider<Context> provider) {
        return new AYMS_DownloadModel_Factory(downloadModelMembersInjector, provider);
    }
}
