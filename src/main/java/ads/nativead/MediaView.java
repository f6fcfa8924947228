/*
 * Deprecated FrameLayout that only stores the image scale type and media content handed to it; its
 * setters keep the values in public fields and add no child views or drawing.
 */
package ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.MediaContent;

@Deprecated
public class MediaView extends FrameLayout {
  public ImageView.ScaleType imageScaleType;
  public MediaContent mediaContent;

  public MediaView(@NonNull final Context context) {
    super(context);
  }

  public void setImageScaleType(@NonNull final ImageView.ScaleType scaleType) {
    this.imageScaleType = scaleType;
  }

  public void setMediaContent(@NonNull final MediaContent mediaContent) {
    this.mediaContent = mediaContent;
  }

}
