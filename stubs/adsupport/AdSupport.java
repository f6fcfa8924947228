// Stand-in for an unidentified ad SDK base class.
package adsupport;

public class AdSupport {
}
