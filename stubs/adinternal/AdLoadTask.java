// Stand-in for a Google Mobile Ads internal (play-services-ads is not served by any registry here). Loads nothing: the callback hears "no fill" at once.
package adinternal;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

public class AdLoadTask {
    public AdLoadTask(Context context, AdFormat format, Object options) {
    }

    public void execute(QueryInfoGenerationCallback callback) {
        callback.onFailure("No fill.");
    }
}
