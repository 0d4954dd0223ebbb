// Stand-in (plain, loads nothing from anywhere) for the Google Mobile Ads service:
// the interstitial; a load reports "loaded" to the listener that was set, a show shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    String adUnitId;
    AdListener listener;
    boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    // There is nothing to show.
    public void show() {
    }
}
