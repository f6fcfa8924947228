// Stand-in for a Google Mobile Ads internal (play-services-ads is not served by any registry here).
package adservice;

import android.os.IInterface;

public interface VideoControllerService extends IInterface {
}
