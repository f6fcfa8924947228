// Stand-in for a Google Mobile Ads internal (play-services-ads is not served by any registry here).
package adservice;

import android.os.IBinder;

public class VideoControllerStub {
    public static VideoControllerService asInterface(IBinder binder) {
        return binder == null ? null : () -> binder;
    }
}
