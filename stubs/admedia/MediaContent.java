// Stand-in for a Google Mobile Ads internal (play-services-ads is not served by any registry here).
package admedia;

public class MediaContent {
}
