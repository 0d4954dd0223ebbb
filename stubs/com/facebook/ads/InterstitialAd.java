// Stand-in (plain, loads nothing from anywhere) for the Facebook Audience Network ad service:
// the interstitial; a load reports "loaded" to the listener that was set, a show shows nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    InterstitialAdListener listener;
    boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    // There is nothing to show.
    public void show() {
    }
}
