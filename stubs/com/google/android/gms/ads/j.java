// Stand-in (plain, loads nothing from anywhere) for the Google Mobile Ads service:
// the interstitial; a load reports "loaded" to the listener that was set, a show shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class j {
    String adUnitId;
    a_2 listener;
    boolean loaded;

    public j(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    // Load.
    public void c() {
        loaded = true;
        if (listener != null) {
            listener.a();
        }
    }

    // Whether it has loaded.
    public boolean a() {
        return loaded;
    }

    // Show: there is nothing to show.
    public void b() {
    }
}
