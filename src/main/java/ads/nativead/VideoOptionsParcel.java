/*
 * Carries a start-muted flag and an optional video controller binder in SafeParcel form, read back
 * by VideoOptionsParcelCreator. The binder is stored raw and is wrapped into a
 * VideoControllerService only when getVideoController is called, which returns null when none was
 * sent.
 */
package ads.nativead;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import adservice.VideoControllerService;
import adservice.VideoControllerStub;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class VideoOptionsParcel extends AbstractSafeParcelable {
  @NonNull
  public static final Parcelable.Creator<VideoOptionsParcel> CREATOR = new VideoOptionsParcelCreator();
  public final boolean startMuted;
  public final IBinder controllerBinder;

  public VideoOptionsParcel(final boolean startMuted, final IBinder controllerBinder) {
    this.startMuted = startMuted;
    this.controllerBinder = controllerBinder;
  }

  public boolean getStartMuted() {
    return this.startMuted;
  }

  public final VideoControllerService getVideoController() {
    if (this.controllerBinder == null) {
      return null;
    }

    return VideoControllerStub.asInterface(this.controllerBinder);
  }

  @Override
  public final void writeToParcel(@NonNull final Parcel dest, final int flags) {
    // Field ids 1 and 2 must match the creator's cases; a null binder is omitted, which the
    // creator reads as its null default.
    final int dataPosition = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeBoolean(dest, 1, this.getStartMuted());
    SafeParcelWriter.writeIBinder(dest, 2, this.controllerBinder, false);
    SafeParcelWriter.finishObjectHeader(dest, dataPosition);
  }
}
