// Stand-in (plain, loads nothing from anywhere) for the Facebook Audience Network ad service:
// the AdChoices view of a native ad; it shows nothing.
package com.facebook.ads;

import android.content.Context;

public class b extends EmptyAdView {

    public b(Context context, w nativeAd, boolean expandable) {
        super(context, null);
    }
}
