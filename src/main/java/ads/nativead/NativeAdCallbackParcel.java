/*
 * Carries a start-muted flag and two Binder handles across a parcel in SafeParcel format, paired
 * with NativeAdCallbackParcelCreator. The click handler binder is turned into a
 * ClickHandlerService once, in the constructor. The video controller binder stays raw and is
 * wrapped on each getVideoController call.
 */
package ads.nativead;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import adservice.ClickHandlerService;
import adservice.ClickHandlerStub;
import adservice.VideoControllerService;
import adservice.VideoControllerStub;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@Deprecated
public final class NativeAdCallbackParcel extends AbstractSafeParcelable {
  @NonNull
  public static final Parcelable.Creator<NativeAdCallbackParcel> CREATOR = new NativeAdCallbackParcelCreator();
  public final boolean startMuted;
  public final ClickHandlerService clickHandlerBinder;
  public final IBinder videoControllerBinder;

  public NativeAdCallbackParcel(final boolean startMuted, final IBinder clickHandlerBinder, final IBinder videoControllerBinder) {
    this.startMuted = startMuted;
    this.clickHandlerBinder = (clickHandlerBinder != null) ? ClickHandlerStub.asInterface(clickHandlerBinder) : null;
    this.videoControllerBinder = videoControllerBinder;
  }

  public final boolean getStartMuted() {
    return this.startMuted;
  }

  public final ClickHandlerService getClickHandler() {
    return this.clickHandlerBinder;
  }

  public final VideoControllerService getVideoController() {
    if (this.videoControllerBinder == null) {
      return null;
    }

    return VideoControllerStub.asInterface(this.videoControllerBinder);
  }

  @Override
  public final void writeToParcel(@NonNull final Parcel dest, final int flags) {
    // Field ids 1 to 3 must match the cases in NativeAdCallbackParcelCreator; finishObjectHeader
    // uses the position from beginObjectHeader to record the object's size.
    final int dataPosition = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeBoolean(dest, 1, this.getStartMuted());
    // The service is unwrapped back to its binder; with the false flag a null handler is left out,
    // and the reader keeps its null default.
    SafeParcelWriter.writeIBinder(dest, 2, (this.clickHandlerBinder == null) ? null : this.clickHandlerBinder.asBinder(), false);
    SafeParcelWriter.writeIBinder(dest, 3, this.videoControllerBinder, false);
    SafeParcelWriter.finishObjectHeader(dest, dataPosition);
  }
}
