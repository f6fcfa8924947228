/*
 * Deprecated abstract contract for a loaded native ad. Implementations expose text assets, images,
 * a rating, extras and a video controller, and the listener hands a finished ad to the caller.
 * Every getter is annotated non-null, so implementations are expected to supply values rather than
 * null.
 */
package ads.nativead;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.VideoController;

import java.util.List;

@Deprecated
public abstract class NativeAd {
	/** An image asset of the ad. */
	public abstract static class Image {
	}

	@Deprecated
	public interface OnNativeAdLoadedListener {
		void onNativeAdLoaded(@NonNull final NativeAd ad);
	}

	@NonNull
	public abstract String getHeadline();

	@NonNull
	public abstract List<Image> getImages();

	@NonNull
	public abstract String getBody();

	@NonNull
	public abstract Image getIcon();

	@NonNull
	public abstract String getCallToAction();

	@NonNull
	public abstract String getAdvertiser();

	@NonNull
	public abstract String getStore();

	@NonNull
	public abstract String getPrice();

	@NonNull
	public abstract Double getStarRating();

	@NonNull
	public abstract Object getExtras();

	@NonNull
	@Deprecated
	public abstract VideoController getVideoController();
}
