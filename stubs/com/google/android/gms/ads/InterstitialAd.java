// Stand-in for Google's ad SDK, which is not served here: only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;

/** A full-screen ad: loaded after loadAd, and no longer once shown. No network, nothing drawn. */
public class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}
