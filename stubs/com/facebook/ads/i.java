// Stand-in (plain, loads nothing from anywhere) for the Facebook Audience Network ad service:
// the native ad's listener: a(ad) loaded, a(ad, error) failed, b(ad) clicked.
package com.facebook.ads;

public interface i {
    void a(a_2 ad);

    void a(a_2 ad, h adError);

    void b(a_2 ad);
}
