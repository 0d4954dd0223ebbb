// Stand-in (plain, loads nothing from anywhere) for the Facebook Audience Network ad service:
// the interstitial's listener: a(ad) loaded, a(ad, error) failed, b, c, d the other events.
package com.facebook.ads;

public interface v {
    void a(Ad ad);

    void a(Ad ad, AdError adError);

    void b(Ad ad);

    void c(Ad ad);

    void d(Ad ad);
}
