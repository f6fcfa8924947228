package app.ads;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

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
        final @RecentlyNonNull Context context,
        final @RecentlyNonNull AdSpec request,
        final AdOptions options,
        final @RecentlyNonNull AdLoadCallback callback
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
    public @RecentlyNonNull String getUnitId() {
        return this.loader.getUnitId();
    }
}
