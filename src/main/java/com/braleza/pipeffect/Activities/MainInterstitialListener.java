package com.braleza.pipeffect.Activities;

import com.google.android.gms.ads.a_2;

/**
 * Only the no-argument a acts; it calls b on the stored ad only when a returns true. The error
 * callback is empty.
 */
class MainInterstitialListener extends a_2 {
    final com.google.android.gms.ads.j interstitialAd;
    final MainActivity activity;

    MainInterstitialListener(MainActivity activity, com.google.android.gms.ads.j interstitialAd){
        this.activity = activity;
        this.interstitialAd = interstitialAd;
    }
    @Override
    public void a(int errorCode) {
    }

    @Override
    public void a() {
        // Shows the interstitial as soon as it is ready.
        if (interstitialAd.a()) {
            interstitialAd.b();
        }
    }
}
