/*
 * Facebook native ad listener for MainActivity. Once the ad loads, it inflates the ad_unit layout
 * into the native ad container, fills the title, social context, body and call-to-action text,
 * loads the icon, binds the media view, adds an AdChoices view, and registers the title and button
 * for clicks. It reads the activity's nativeAd field, not the ad argument, so that field must hold
 * the ad this listener is attached to. It stores the container and inflated view back on the
 * activity.
 */
package com.braleza.pipeffect.Activities;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.braleza.pipeffect.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Work happens only in onAdLoaded; the other two overrides are empty, so nothing is shown on
 * those paths.
 */
class MainNativeAdListener implements AdListener {
    final MainActivity activity;
    MainNativeAdListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
// Create native UI using the ad metadata.
        activity.nativeAdContainer = (LinearLayout) activity.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // attachToRoot is false, so the view takes the container's layout params and is added
        // explicitly on the next line. Each load adds another view to the container.
        activity.nativeAdView = (LinearLayout) inflater.inflate(R.layout.ad_unit, activity.nativeAdContainer, false);
        activity.nativeAdContainer.addView(activity.nativeAdView);
        ImageView nativeAdIcon = (ImageView) activity.nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) activity.nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) activity.nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) activity.nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) activity.nativeAdView.findViewById(R.id.native_ad_body);
        Button nativeAdCallToAction = (Button) activity.nativeAdView.findViewById(R.id.native_ad_call_to_action);
        // Set the Text.
        nativeAdTitle.setText(activity.nativeAd.getAdTitle());
        nativeAdSocialContext.setText(activity.nativeAd.getAdSocialContext());
        nativeAdBody.setText(activity.nativeAd.getAdBody());
        nativeAdCallToAction.setText(activity.nativeAd.getAdCallToAction());
// Downloading and setting the ad icon.
        NativeAd.downloadAndDisplayImage(activity.nativeAd.getAdIcon(), nativeAdIcon);
// Download and setting the cover image.
        nativeAdMedia.setNativeAd(activity.nativeAd);
// Add adChoices icon
        LinearLayout adChoicesContainer = (LinearLayout) activity.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(activity, activity.nativeAd, true);
        adChoicesContainer.addView(adChoicesView);
// Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button are registered for ad clicks; the other
        // views are not.
        activity.nativeAd.registerViewForInteraction(activity.nativeAdContainer, clickableViews);
    }

    /**
     * Load errors leave the container without an ad view.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }
}
