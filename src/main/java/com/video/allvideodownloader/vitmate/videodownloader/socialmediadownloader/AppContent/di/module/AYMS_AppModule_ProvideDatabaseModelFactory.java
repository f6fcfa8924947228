/*
 * A Dagger factory that supplies AYMS_DatabaseModel by calling provideDatabaseModel on the module
 * it was given. Each get() calls the module again, with no caching here, and turns a null result
 * into a NullPointerException that carries the message shown. create is a static shortcut for the
 * constructor.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.di.module;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.model.AYMS_DatabaseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AYMS_AppModule_ProvideDatabaseModelFactory implements Factory<AYMS_DatabaseModel> {
    private final AYMS_AppModule module;

    public AYMS_AppModule_ProvideDatabaseModelFactory(AYMS_AppModule module) {

        this.module = module;
    }

    @Override
    public AYMS_DatabaseModel get() {
        return Preconditions.checkNotNull(module.provideDatabaseModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AYMS_DatabaseModel> create(AYMS_AppModule module) {
        return new AYMS_AppModule_ProvideDatabaseModelFactory(module);
    }

}
