// Stand-in (plain, loads nothing from anywhere) for the Facebook Audience Network ad service:
// the interstitial; a load reports "loaded" to the listener that was set, a show shows nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    v listener;
    boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void a(v listener) {
        this.listener = listener;
    }

    // Load.
    public void a() {
        loaded = true;
        if (listener != null) {
            listener.a(this);
        }
    }

    // Whether it has loaded.
    public boolean b() {
        return loaded;
    }

    // Show: there is nothing to show.
    public void c() {
    }
}
