// Stand-in (plain, loads nothing from anywhere) for the Facebook Audience Network ad service:
// the AdChoices view of a native ad; it shows nothing.
package com.facebook.ads;

import android.content.Context;

public class AdChoicesView extends EmptyAdView {

    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context, null);
    }
}
