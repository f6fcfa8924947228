/*
 * Parses VideoOptionsParcel from SafeParcel data, looping over tagged fields until the end
 * recorded in the object header.
 */
package ads.nativead;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class VideoOptionsParcelCreator implements Parcelable.Creator {
  public VideoOptionsParcelCreator() {
  }

  @Override
  public final Object createFromParcel(final Parcel parcel) {
    final int end = SafeParcelReader.validateObjectHeader(parcel);
    IBinder controllerBinder = null;
    boolean startMuted = false;
    // The order of fields does not matter. Missing ids keep false and null, unknown ids are
    // skipped, and a repeated id keeps its last value. ensureAtEnd then checks that the position
    // landed exactly on the end.
    while (parcel.dataPosition() < end) {
      final int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        default: {
          SafeParcelReader.skipUnknownField(parcel, header);
          continue;
        }
        case 2: {
          controllerBinder = SafeParcelReader.readIBinder(parcel, header);
          continue;
        }
        case 1: {
          startMuted = SafeParcelReader.readBoolean(parcel, header);
          continue;
        }
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new VideoOptionsParcel(startMuted, controllerBinder);
  }

  @Override
  public final Object[] newArray(final int size) {
    return new VideoOptionsParcel[size];
  }
}
