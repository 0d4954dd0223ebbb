// Stand-in (plain, loads nothing from anywhere) for the Facebook Audience Network ad service:
// the interstitial's listener, which also hears when it is shown and closed.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
