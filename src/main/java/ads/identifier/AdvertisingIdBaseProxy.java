/*
 * Base for a client-side Binder proxy to the advertising id service. createRequestParcel starts a
 * request with the interface token, and transactAndReadException sends it and returns the reply,
 * rethrowing any exception the remote side wrote. Subclasses call the two in that order for each
 * method.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AdvertisingIdBaseProxy implements IInterface {
	public final IBinder remoteBinder;
	public final String descriptor;

	public AdvertisingIdBaseProxy(final IBinder remoteBinder, final String descriptor) {
		this.remoteBinder = remoteBinder;
		// The descriptor argument is ignored; the advertising id service descriptor is always used.
		this.descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
	}

	/**
	 * Always recycles the request; on success the caller owns the reply and must recycle it.
	 */
	public final Parcel transactAndReadException(final int code, final Parcel parcel) throws RemoteException {
		final Parcel reply = Parcel.obtain();
		try {
			this.remoteBinder.transact(code, parcel, reply, 0);
			reply.readException();
			return reply;
		} catch (RuntimeException ex) {
			reply.recycle();
			throw ex;
		} finally {
			parcel.recycle();
		}
	}

	@Override
	public final IBinder asBinder() {
		return this.remoteBinder;
	}

	public final Parcel createRequestParcel() {
		final Parcel request = Parcel.obtain();
		request.writeInterfaceToken(this.descriptor);
		return request;
	}
}
