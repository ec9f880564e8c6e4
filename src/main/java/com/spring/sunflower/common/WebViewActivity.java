/*
 * Screen that takes its title from one intent extra and loads the address from another into a
 * WebView.
 */
package com.spring.sunflower.common;

import android.webkit.WebView;

import com.juzi.nn.R;

import app.base.BaseCoreActivity;

/**
 * Shows the page webView_url under the title webView_title.
 */
public class WebViewActivity extends BaseCoreActivity {

    public WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView() {
        titleView.setText(getIntent().getStringExtra("webView_title"));
        webView = findViewById(R.id.webView);
        // Loads once during setup, with the WebView's default settings, since none are changed
        // here.
        webView.loadUrl(getIntent().getStringExtra("webView_url"));
    }
}
