package com.braleza.pipeffect.Activities;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Only onAdLoaded acts; it shows the stored ad only when isLoaded returns true. The error
 * callback is empty.
 */
class MainInterstitialListener extends AdListener {
    final InterstitialAd interstitialAd;
    final MainActivity activity;

    MainInterstitialListener(MainActivity activity, InterstitialAd interstitialAd){
        this.activity = activity;
        this.interstitialAd = interstitialAd;
    }
    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLoaded() {
        // Shows the interstitial as soon as it is ready.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
