/*
 * Implements the advertising id calls over Binder. Each method builds a request through the base
 * class and sends it with its own transaction code: 1 for getId, 6 for the tracking query and 2
 * for the setter. It then decodes the reply and recycles it.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends AdvertisingIdBaseProxy implements AdvertisingIdService {
  public AdvertisingIdProxy(final IBinder binder) {
    super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
  }

  @Override
  public final String getId() throws RemoteException {
    final Parcel reply = this.transactAndReadException(1, this.createRequestParcel());
    final String id = reply.readString();
    reply.recycle();
    return id;
  }

  @Override
  public final boolean isLimitAdTrackingEnabled() throws RemoteException {
    final Parcel reply = this.transactAndReadException(6, this.createRequestParcel());
    final boolean result = ParcelCodec.readBoolean(reply);
    reply.recycle();
    return result;
  }

  @Override
  public final boolean setLimitAdTracking(final boolean limit) throws RemoteException {
    final Parcel requestParcel = this.createRequestParcel();
    // The flag follows the interface token, so it is the first value the remote side reads from
    // the request body.
    ParcelCodec.writeBoolean(requestParcel, limit);
    final Parcel reply = this.transactAndReadException(2, requestParcel);
    final boolean result = ParcelCodec.readBoolean(reply);
    reply.recycle();
    return result;
  }
}
