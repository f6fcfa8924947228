/*
 * Deprecated subclass of MediaSupport that adds no members or overrides of its own.
 */
package app.compat;

import mediasupport.MediaSupport;

@Deprecated
public class LegacyMediaSupport extends MediaSupport {
}
