/*
 * Deprecated contract for a custom template native ad that exposes its template id, with listeners
 * for load completion and for clicks on a named asset.
 */
package ads.nativead;

import androidx.annotation.NonNull;

@Deprecated
public interface NativeCustomTemplateAd {

  interface OnCustomTemplateAdLoadedListener {
    void onCustomTemplateAdLoaded(@NonNull final NativeCustomTemplateAd ad);
  }

  interface OnCustomClickListener {
    void onCustomClick(@NonNull final NativeCustomTemplateAd ad, @NonNull final String assetName);
  }

  @NonNull
  String getCustomTemplateId();
}
