// Stand-in for Google Mobile Ads' load error; every stand-in load ends in "no fill".
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** Posts the stand-in's answer to every load: no ad to fill the request. */
    public static void noFill(java.util.function.Consumer<LoadAdError> failed) {
        // Code 3 is the real SDK's no-fill error code, AdRequest.ERROR_CODE_NO_FILL.
        new Handler(Looper.getMainLooper()).post(() -> failed.accept(new LoadAdError(3, "No fill.")));
    }
}
