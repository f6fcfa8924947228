/*
 * Turns a raw IBinder into an AdvertisingIdService. Null gives null, and a same-process object
 * registered under the service's interface token is returned directly. Anything else is wrapped in
 * AdvertisingIdProxy.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdStub extends BinderStub implements AdvertisingIdService {
  public static AdvertisingIdService asInterface(final IBinder binder) {
    if (binder == null) {
      return null;
    }
    final IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    if (localInterface instanceof AdvertisingIdService) {
      return (AdvertisingIdService)localInterface;
    }
    return new AdvertisingIdProxy(binder);
  }
}
