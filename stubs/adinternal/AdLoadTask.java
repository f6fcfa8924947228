// Stand-in for a Google Mobile Ads internal (play-services-ads is not served by any registry here). Loads nothing: the callback hears "no fill" at once.
package adinternal;

import android.content.Context;

import adconfig.AdSpec;
import app.ads.AdLoadCallback;

public class AdLoadTask {
    public AdLoadTask(Context context, AdSpec spec, Object options) {
    }

    public void execute(AdLoadCallback callback) {
        callback.onFailure("No fill.");
    }
}
