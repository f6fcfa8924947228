// Stand-in for Facebook Audience Network (not served by any registry here).
package com.facebook.ads;

public interface Ad {
}
