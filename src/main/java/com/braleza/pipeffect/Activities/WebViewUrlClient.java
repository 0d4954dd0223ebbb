/*
 * WebView client for WebActivity. It shows load errors as a short toast and lets http and https
 * links load inside the WebView. Any other scheme is handed to an outside app through ACTION_VIEW.
 */
package com.braleza.pipeffect.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class WebViewUrlClient extends WebViewClient {
    final WebActivity activity;
    WebViewUrlClient(WebActivity activity){
        this.activity = activity;
    }
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean override = false;
        // For example, a mailto: link returns true, so the WebView does not load it, while an
        // https: link returns false and loads in place.
        if (!url.startsWith("http:") && !url.startsWith("https:")) {
            override = true;
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                activity.startActivity(i);
            } catch (ActivityNotFoundException e) {
                // No app handles the scheme: the link is dropped and the page stays.
            }
        }
        return override;
    }
}
