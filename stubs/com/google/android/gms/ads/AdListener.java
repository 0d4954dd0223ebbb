// Stand-in (plain, loads nothing from anywhere) for the Google Mobile Ads service:
// the ad listener, whose callbacks do nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
