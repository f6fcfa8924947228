package ads.nativead;

import androidx.annotation.RecentlyNonNull;

/**
 * A custom template ad exposes only its template id here. Its listeners receive the ad itself.
 */
@Deprecated
public interface NativeCustomTemplateAd {

  interface OnCustomTemplateAdLoadedListener {
    void onCustomTemplateAdLoaded(@RecentlyNonNull final NativeCustomTemplateAd ad);
  }

  /**
   * Also receives the name of the asset that was clicked.
   */
  interface OnCustomClickListener {
    void onCustomClick(@RecentlyNonNull final NativeCustomTemplateAd ad, @RecentlyNonNull final String assetName);
  }

  @RecentlyNonNull
  String getCustomTemplateId();
}
