// Stand-in (plain, loads nothing from anywhere) for the Facebook Audience Network ad service:
// the banner sizes.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_320_50 = new AdSize();

    private AdSize() {
    }
}
