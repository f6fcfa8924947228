// Stand-in for Google Mobile Ads' QueryInfoGenerationCallback (play-services-ads is not served by
// any registry here).
package com.google.android.gms.ads.query;

import app.ads.AdRequestLoader;

public abstract class QueryInfoGenerationCallback {
    /**
     * The real callback's onSuccess takes a QueryInfo, not an AdRequestLoader.
     */
    public void onSuccess(AdRequestLoader loader) {
    }

    public void onFailure(String message) {
    }
}
