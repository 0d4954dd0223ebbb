// Stand-in (plain, loads nothing from anywhere) for the Facebook Audience Network ad service:
// the listener of an ad's events.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);
}
