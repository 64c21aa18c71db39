/*
 * Opens one of two agreement pages in a full-screen WebView, chosen by an int extra; back presses
 * walk the page history first.
 */
package com.torrilio.wct.cleandar.ui.person.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ads.util.AppConstants;

/**
 * Shows an agreement page: the extra "agreement" 1 loads AppConstants.AGREEMENT_URL, 2 loads
 * AppConstants.TERMS_URL.
 */
public class H5WebActivity extends Activity {

    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        // 页面内的链接在本页打开
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // A missing extra counts as 1, and every value other than 2 loads the agreement page.
        int agreement = getIntent().getIntExtra("agreement", 1);
        webView.loadUrl(agreement == 2 ? AppConstants.TERMS_URL : AppConstants.AGREEMENT_URL);
    }

    @Override
    public void onBackPressed() {
        // Back steps through pages opened by links before it closes the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
