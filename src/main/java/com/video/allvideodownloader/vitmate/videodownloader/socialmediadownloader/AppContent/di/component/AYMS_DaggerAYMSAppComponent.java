package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.di.component;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.di.module.AYMS_AppModule;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.di.module.AYMS_AppModule_ProvideDatabaseModelFactory;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.model.AYMS_DatabaseModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The component built from an AYMS_AppModule; each provision goes through the module's factory.
 */
public final class AYMS_DaggerAYMSAppComponent implements AYMS_AppComponent {
    private final Provider<AYMS_DatabaseModel> provideDatabaseModelProvider;

    private AYMS_DaggerAYMSAppComponent(Builder builder) {
        this.provideDatabaseModelProvider = AYMS_AppModule_ProvideDatabaseModelFactory.create(builder.appModule);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public AYMS_DatabaseModel databaseModel() {
        return provideDatabaseModelProvider.get();
    }

    public static final class Builder {
        private AYMS_AppModule appModule;

        private Builder() {
        }

        public Builder appModule(AYMS_AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public AYMS_AppComponent build() {
            Preconditions.checkNotNull(appModule, AYMS_AppModule.class.getCanonicalName() + " must be set");
            return new AYMS_DaggerAYMSAppComponent(this);
        }
    }
}
