package com.braleza.pipeffect.Activities;

import android.os.Bundle;
import android.webkit.WebView;

import com.braleza.pipeffect.AppConfig;
import com.braleza.pipeffect.R;

public class WebActivity extends android.support.v7.a.u {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        f().b();

        WebView webView = (WebView) findViewById(R.id.wv_Web);
        webView.setWebViewClient(new WebViewUrlClient(this));
        // acLink comes from the app-list server (MainAppsResponseHandler).
        webView.loadUrl(AppConfig.acLink);
    }
}
