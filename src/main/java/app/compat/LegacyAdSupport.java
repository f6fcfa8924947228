/*
 * Deprecated subclass of AdSupport that adds no members or overrides of its own.
 */
package app.compat;

import adsupport.AdSupport;

@Deprecated
public class LegacyAdSupport extends AdSupport {
}
