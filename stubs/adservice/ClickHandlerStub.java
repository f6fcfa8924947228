// Stand-in for a Google Mobile Ads internal (play-services-ads is not served by any registry here).
package adservice;

import android.os.IBinder;

public class ClickHandlerStub {
    public static ClickHandlerService asInterface(IBinder binder) {
        return binder == null ? null : () -> binder;
    }
}
