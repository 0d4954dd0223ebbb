// Stand-in (plain, loads nothing from anywhere) for the Facebook Audience Network ad service:
// the view that shows a native ad's cover image; it shows nothing.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;

public class MediaView extends EmptyAdView {

    public MediaView(Context context) {
        super(context, null);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // There is no cover image to show.
    public void setNativeAd(NativeAd nativeAd) {
    }
}
