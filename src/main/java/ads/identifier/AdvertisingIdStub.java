package ads.identifier;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdStub extends BinderStub implements AdvertisingIdService {
  /**
   * Returns null for a null binder. An in-process implementation is returned directly; any other
   * binder gets a new proxy.
   */
  public static AdvertisingIdService asInterface(final IBinder binder) {
    if (binder == null) {
      return null;
    }
    final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    if (queryLocalInterface instanceof AdvertisingIdService) {
      return (AdvertisingIdService)queryLocalInterface;
    }
    return new AdvertisingIdProxy(binder);
  }
}
