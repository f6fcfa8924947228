/*
 * Immutable deprecated settings for native ad requests, built through NativeAdOptionsBuilder:
 * callers chain setters on the builder and then call build, which copies every builder field into
 * the final fields. Later builder changes do not alter options already built, so one builder can
 * produce several snapshots, though these share the same VideoOptions reference.
 */
package ads.nativead;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.VideoOptions;

@Deprecated
public final class NativeAdOptions {
	public final int adChoicesPlacement;
	public final int mediaAspectRatio;
	public final VideoOptions videoOptions;
	public final boolean requestMultipleImages;
	public final boolean returnUrlsForImageAssets;
	public final int imageOrientation;
	public final boolean requestCustomMediaUrls;

	/**
	 * Private, so the builder is the only way to create options.
	 */
	private NativeAdOptions(final NativeAdOptionsBuilder builder) {
		this.returnUrlsForImageAssets = builder.returnUrlsForImageAssets;
		this.adChoicesPlacement = builder.adChoicesPlacement;
		this.mediaAspectRatio = builder.mediaAspectRatio;
		this.requestMultipleImages = builder.requestMultipleImages;
		this.imageOrientation = builder.imageOrientation;
		this.videoOptions = builder.videoOptions;
		this.requestCustomMediaUrls = builder.requestCustomMediaUrls;
	}

	public int getImageOrientation() { return this.imageOrientation; }

	@Deprecated
	public int getAdChoicesPlacement() { return this.adChoicesPlacement; }

	public int getMediaAspectRatio() { return this.mediaAspectRatio; }

	@Nullable
	public VideoOptions getVideoOptions() { return this.videoOptions; }

	public boolean getRequestMultipleImages() {
		return this.requestMultipleImages;
	}

	public boolean getReturnUrlsForImageAssets() {
		return this.returnUrlsForImageAssets;
	}

	public final boolean getRequestCustomMediaUrls() {
		return this.requestCustomMediaUrls;
	}

	/**
	 * Defaults apply to any setter not called: ad choices placement -1, media aspect ratio 0,
	 * image orientation 1, no video options and every flag false.
	 */
	public static final class NativeAdOptionsBuilder {
		public boolean returnUrlsForImageAssets = false;
		public int adChoicesPlacement = -1;
		public int mediaAspectRatio = 0;
		public boolean requestMultipleImages = false;
		public int imageOrientation = 1;
		public VideoOptions videoOptions;
		public boolean requestCustomMediaUrls = false;

		@NonNull
		public NativeAdOptions build() {
			return new NativeAdOptions(this);
		}

		@NonNull
		public NativeAdOptionsBuilder setReturnUrlsForImageAssets(
			final boolean returnUrlsForImageAssets) {
			this.returnUrlsForImageAssets = returnUrlsForImageAssets;
			return this;
		}

		@Deprecated
		@NonNull
		public NativeAdOptionsBuilder setAdChoicesPlacement(final int placement) {
			this.adChoicesPlacement = placement;
			return this;
		}

		/**
		 * Setters accept any int without range checks and return the builder for chaining; for
		 * example, setMediaAspectRatio(2).setImageOrientation(0).build() yields ratio 2 and
		 * orientation 0, with every other field at its default.
		 */
		@NonNull
		public NativeAdOptionsBuilder setMediaAspectRatio(final int aspectRatio) {
			this.mediaAspectRatio = aspectRatio;
			return this;
		}

		@NonNull
		public NativeAdOptionsBuilder setRequestCustomMediaUrls(boolean requestCustomMediaUrls) {
			this.requestCustomMediaUrls = requestCustomMediaUrls;
			return this;
		}

		@NonNull
		public NativeAdOptionsBuilder setRequestMultipleImages(final boolean requestMultipleImages) {
			this.requestMultipleImages = requestMultipleImages;
			return this;
		}

		@NonNull
		public NativeAdOptionsBuilder setImageOrientation(final int orientation) {
			this.imageOrientation = orientation;
			return this;
		}

		/**
		 * Stores the reference as given; without this call getVideoOptions returns null.
		 */
		@NonNull
		public NativeAdOptionsBuilder setVideoOptions(@NonNull final VideoOptions videoOptions) {
			this.videoOptions = videoOptions;
			return this;
		}
	}
}
