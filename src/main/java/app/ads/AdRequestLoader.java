package app.ads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import adinternal.AdLoadTask;
import adinternal.AdUnitInfo;

public class AdRequestLoader {
    public final AdUnitInfo loader;

    public AdRequestLoader(final AdUnitInfo loader) {
        this.loader = loader;
    }

    /**
     * Static, so no instance is needed. A null request is passed on as null rather than converted,
     * and the task is run with the given callback.
     */
    public static void load(
        final @NonNull Context context,
        final @NonNull AdFormat format,
        final AdRequest request,
        final @NonNull QueryInfoGenerationCallback callback
    ) {
        new AdLoadTask(
            context,
            format,
            request == null ? null : request.toInternal()
        ).execute(callback);
    }

    /**
     * Delegates to the AdUnitInfo passed to the constructor, so it fails if that was null.
     */
    public @NonNull String getUnitId() {
        return this.loader.getUnitId();
    }
}
