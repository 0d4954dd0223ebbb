// Stand-in (plain, loads nothing from anywhere) for the Facebook Audience Network ad service:
// the banner view; it shows nothing.
package com.facebook.ads;

import android.content.Context;

public class AdView extends EmptyAdView implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context, null);
    }

    // There is nothing to fetch and no listener to tell.
    public void loadAd() {
    }
}
