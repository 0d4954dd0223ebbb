// Stand-in (plain, loads nothing from anywhere) for the Facebook Audience Network ad service:
// the native ad; a load reports "loaded" to the listener that was set, its texts are empty.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeAd implements Ad {
    AdListener listener;

    /**
     * An image of the ad (none here).
     */
    public static class Image {
    }

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public Image getAdIcon() {
        return new Image();
    }

    public String getAdTitle() {
        return "";
    }

    public String getAdBody() {
        return "";
    }

    public String getAdCallToAction() {
        return "";
    }

    public String getAdSocialContext() {
        return "";
    }

    // Registers the views that open the ad when tapped; there is no ad to open.
    public void registerViewForInteraction(View view, List<View> clickableViews) {
    }

    // Shows the image in the view; there is no image to show, so the view is left as it is.
    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
    }
}
