// Stand-in for a Google Mobile Ads internal (play-services-ads is not served by any registry here).
package app.ads;

public abstract class AdLoadCallback {
    public void onSuccess(AdRequestLoader loader) {
    }

    public void onFailure(String message) {
    }
}
