package ads.nativead;

import androidx.annotation.RecentlyNonNull;

import admedia.VideoController;

import java.util.List;

/**
 * Implementations supply every asset. All getters are annotated non-null, including star rating,
 * extras and the video controller.
 */
@Deprecated
public abstract class NativeAd {
	@Deprecated
	public interface OnNativeAdLoadedListener {
		void onNativeAdLoaded(@RecentlyNonNull final NativeAd ad);
	}

	@RecentlyNonNull
	public abstract String getHeadline();

	@RecentlyNonNull
	public abstract List<AdImage> getImages();

	@RecentlyNonNull
	public abstract String getBody();

	@RecentlyNonNull
	public abstract AdImage getIcon();

	@RecentlyNonNull
	public abstract String getCallToAction();

	@RecentlyNonNull
	public abstract String getAdvertiser();

	@RecentlyNonNull
	public abstract String getStore();

	@RecentlyNonNull
	public abstract String getPrice();

	@RecentlyNonNull
	public abstract Double getStarRating();

	@RecentlyNonNull
	public abstract Object getExtras();

	@RecentlyNonNull
	@Deprecated
	public abstract VideoController getVideoController();
}
