// Stand-in (plain, loads nothing from anywhere) for the Google Mobile Ads service:
// the request an ad is loaded with; it carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
