package app.ads;

import android.content.Context;

import androidx.annotation.NonNull;

import adconfig.AdOptions;
import adconfig.AdSpec;

import adinternal.AdLoadTask;
import adinternal.AdUnitInfo;

public class AdRequestLoader {
    public final AdUnitInfo loader;

    public AdRequestLoader(final AdUnitInfo loader) {
        this.loader = loader;
    }

    /**
     * Static, so no instance is needed. A null options is passed on as null rather than converted,
     * and the task is run with the given callback.
     */
    public static void load(
        final @NonNull Context context,
        final @NonNull AdSpec request,
        final AdOptions options,
        final @NonNull AdLoadCallback callback
    ) {
        new AdLoadTask(
            context,
            request,
            options == null ? null : options.toInternal()
        ).execute(callback);
    }

    /**
     * Delegates to the AdUnitInfo passed to the constructor, so it fails if that was null.
     */
    public @NonNull String getUnitId() {
        return this.loader.getUnitId();
    }
}
