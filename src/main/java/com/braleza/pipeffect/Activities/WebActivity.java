/*
 * Shows a web page whose address is AppConfig.acLink, with a WebViewUrlClient attached to the
 * view.
 */
package com.braleza.pipeffect.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.braleza.pipeffect.AppConfig;
import com.braleza.pipeffect.R;

public class WebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        getSupportActionBar().hide();

        WebView webView = (WebView) findViewById(R.id.wv_Web);
        // The client is set before loadUrl so that it is already in place for the first page.
        webView.setWebViewClient(new WebViewUrlClient(this));
        // acLink comes from the app-list server (MainAppsResponseHandler).
        webView.loadUrl(AppConfig.acLink);
    }
}
