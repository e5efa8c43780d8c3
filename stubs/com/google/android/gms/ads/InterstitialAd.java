/*
 * Stand-in for the ad service, which can't be reached here: an interstitial that is asked for but
 * never finishes loading, so it is never shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    /** No ad service answers here, so no request ever loads. */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
