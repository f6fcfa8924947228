/*
 * Contract for the advertising id service, shared by the Binder proxy and local stub
 * implementations.
 */
package ads.identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
	String getId() throws RemoteException;

	boolean isLimitAdTrackingEnabled() throws RemoteException;

	boolean setLimitAdTracking(final boolean limit) throws RemoteException;
}
