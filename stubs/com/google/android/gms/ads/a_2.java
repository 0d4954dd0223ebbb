// Stand-in (plain, loads nothing from anywhere) for the Google Mobile Ads service:
// the ad listener: a() loaded, a(errorCode) failed.
package com.google.android.gms.ads;

public abstract class a_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }
}
