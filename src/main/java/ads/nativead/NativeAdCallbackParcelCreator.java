package ads.nativead;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class NativeAdCallbackParcelCreator implements Parcelable.Creator {
  public NativeAdCallbackParcelCreator() {
  }

  @Override
  public final Object createFromParcel(final Parcel parcel) {
    final int validateObjectHeader = ParcelReader.validateHeader(parcel);
    IBinder videoControllerBinder;
    // Both binders default to null when their fields are absent, and startMuted defaults to false.
    IBinder clickHandlerBinder = videoControllerBinder = null;
    boolean startMuted = false;
    while (parcel.dataPosition() < validateObjectHeader) {
      final int readHeader = ParcelReader.readHeader(parcel);
      switch (ParcelReader.getFieldId(readHeader)) {
        // Unknown ids are skipped rather than rejected, so extra or reordered fields still read.
        default: {
          ParcelReader.skipField(parcel, readHeader);
          continue;
        }
        case 3: {
          videoControllerBinder = ParcelReader.readBinder(parcel, readHeader);
          continue;
        }
        case 2: {
          clickHandlerBinder = ParcelReader.readBinder(parcel, readHeader);
          continue;
        }
        case 1: {
          startMuted = ParcelReader.readBoolean(parcel, readHeader);
          continue;
        }
      }
    }
    ParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    // Arguments go in field-id order: 1 startMuted, 2 click handler, 3 video controller.
    return new NativeAdCallbackParcel(startMuted, clickHandlerBinder, videoControllerBinder);
  }

  @Override
  public final Object[] newArray(final int size) {
    return new NativeAdCallbackParcel[size];
  }
}
