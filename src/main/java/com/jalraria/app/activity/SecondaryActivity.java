/*
 * Opens a single web page described by intent extras: a page name plus a params string, or, when
 * the page is "url", params is loaded directly as an address. The extras are read before
 * initWebView runs. The login page hides both the back and share buttons. Back walks the web view
 * history first, and finishing while this is the task root starts MainActivity.
 */
package com.jalraria.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.jalraria.app.R;
import com.jalraria.app.common.BaseActivity;

/**
 * 二级界面
 */
public class SecondaryActivity extends BaseWebViewActivity {

    public static final String PAGE = "Page";
    public static final String PARAMS = "params";
    @BaseActivity.id(R.id.btn_back)
    private ImageView backBtn;
    @BaseActivity.id(R.id.btn_share)
    private ImageView shareBtn;

    private String page;
    private String params;


    public static Intent getIntent(String page, String params, Context context) {
        Intent it = new Intent(context, SecondaryActivity.class);
        it.putExtra(PAGE, page);
        it.putExtra(PARAMS, params);
        return it;
    }


    /**
     * CLEAR_TOP removes activities stacked above an existing MainActivity, so returning home
     * doesn't pile up another copy.
     */
    public void gotoHome(int mainTab) {
        Intent intent = MainActivity.getIntent(mainTab, this);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        loadView();
        page = getIntent().getStringExtra(PAGE);
        params = getIntent().getStringExtra(PARAMS);

        initWebView();

        if ("login".equals(page)) {
            backBtn.setVisibility(View.GONE);
            shareBtn.setVisibility(View.GONE);
        } else {
            backBtn.setVisibility(View.VISIBLE);
            shareBtn.setVisibility(View.VISIBLE);
        }

        // Only the literal page name "url" takes this path; every other name, including null, goes
        // through loadPageHtml with params.
        if ("url".equals(page)) {
            webView.loadUrl(params);
        } else {
            loadPageHtml(page, params);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        // When this is the last activity in its task, as when it was opened from a notification,
        // MainActivity is started so closing it still leaves the app on screen.
        if (this.isTaskRoot()) {
            // 如果APP已经退出
            Intent it = new Intent(this, MainActivity.class);
            startActivity(it);
        }
        super.finish();
    }

    @Override
    protected void onWechatPaySuccess() {
        super.onWechatPaySuccess();
    }

}
