// Stand-in for Google's ad SDK, which is not served here: only the members the app calls.
package com.google.android.gms.ads;

/** An ad request; the stand-in carries nothing and sends nothing. */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
