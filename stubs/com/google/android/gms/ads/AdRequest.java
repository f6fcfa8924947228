// Stand-in for Google Mobile Ads (not served by any registry here): requests carry nothing.
package com.google.android.gms.ads;

public class AdRequest {
    /** The request in the form the SDK's internal loaders take. */
    public Object toInternal() {
        return this;
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
