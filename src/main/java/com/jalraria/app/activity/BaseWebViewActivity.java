/*
 * Base for screens that show pages from the app's bundled assets in a WebView. A subclass binds
 * webView through the id annotation, calls initWebView, and then loads pages by name with
 * loadPageHtml. The back and share buttons are routed through onClick.
 */
package com.jalraria.app.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalraria.app.R;
import com.jalraria.app.common.BaseActivity;
import com.jalraria.app.share.ShareActivity;

public class BaseWebViewActivity extends ShareActivity {

    /**
     * This field stays null until BaseActivity.loadView runs, so initWebView and loadPageHtml
     * depend on loadView having been called first.
     */
    @BaseActivity.id(R.id.webview)
    protected WebView webView;

    protected void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    protected void loadPageHtml(String page) {
        loadPageHtml(page, null);
    }

    protected void loadPageHtml(String page, String params) {
        webView.loadUrl("file:///android_asset/" + page + ".html" + (params == null ? "" : "?" + params));
    }

    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            onBackPressed();
        } else if (view.getId() == R.id.btn_share) {
            // Sends whatever the WebView currently shows, so a page that was navigated to from
            // inside the WebView is the one that gets shared.
            share(webView.getTitle(), webView.getUrl());
        }
    }

    protected void onWechatPaySuccess() {
        webView.reload();
    }
}
