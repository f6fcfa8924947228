/*
 * Rebuilds NativeAdCallbackParcel from SafeParcel data by reading tagged fields until the object's
 * end and passing them to the constructor.
 */
package ads.nativead;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class NativeAdCallbackParcelCreator implements Parcelable.Creator {
  public NativeAdCallbackParcelCreator() {
  }

  @Override
  public final Object createFromParcel(final Parcel parcel) {
    final int end = SafeParcelReader.validateObjectHeader(parcel);
    IBinder videoControllerBinder = null;
    IBinder clickHandlerBinder = null;
    boolean startMuted = false;
    // Fields may arrive in any order. An id never seen keeps its default (false or null), and a
    // repeated id keeps the last value. Unknown ids are skipped, so extra fields from a writer
    // still parse.
    while (parcel.dataPosition() < end) {
      final int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        default: {
          SafeParcelReader.skipUnknownField(parcel, header);
          continue;
        }
        case 3: {
          videoControllerBinder = SafeParcelReader.readIBinder(parcel, header);
          continue;
        }
        case 2: {
          clickHandlerBinder = SafeParcelReader.readIBinder(parcel, header);
          continue;
        }
        case 1: {
          startMuted = SafeParcelReader.readBoolean(parcel, header);
          continue;
        }
      }
    }
    // Checks that reading stopped exactly at the recorded end.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new NativeAdCallbackParcel(startMuted, clickHandlerBinder, videoControllerBinder);
  }

  @Override
  public final Object[] newArray(final int size) {
    return new NativeAdCallbackParcel[size];
  }
}
