// Stand-in for Google Mobile Ads' VideoOptions (play-services-ads is not served by any registry here).
package com.google.android.gms.ads;

public class VideoOptions {
}
