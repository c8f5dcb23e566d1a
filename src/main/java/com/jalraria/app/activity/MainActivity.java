/*
 * Hosts the main web view screen and switches it between six named pages using a row of tab views.
 * A tab index picks the page name from TAB_PAGES for loadPageHtml, and the same index chooses
 * which child of the tab row is marked selected. Indexes 0 to 2 all share the first child, and
 * higher indexes map to child index minus two. Back first returns to tab 0, then needs a second
 * press within two seconds to finish.
 */
package com.jalraria.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.jalraria.app.R;
import com.jalraria.app.common.BaseActivity;
import com.jalraria.app.util.ToastUtil;

public class MainActivity extends BaseWebViewActivity {

    public static final String TAB = "Tab";
    private static String[] TAB_PAGES = {"index", "daily_receipt", "facial_world", "search", "main_gwc", "main_grzx"};
    @BaseActivity.id(R.id.tabs)
    private ViewGroup tabCtns;
    private int cMainTab = -1;

    /**
     * Linear lookup of a page name's tab index, for example "search" gives 3; unknown names give
     * -1.
     */
    public static int getPageTab(String page) {
        for (int i = 0; i < TAB_PAGES.length; i++) {
            if (TAB_PAGES[i].equals(page)) {
                return i;
            }
        }
        return -1;
    }

    private long lastBackPressed;

    public static Intent getIntent(int tab, Context context) {
        Intent it = new Intent(context, MainActivity.class);
        it.putExtra(TAB, tab);
        return it;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        loadView();
        this.initWebView();
        // Falls back to tab 0 when the intent carries no tab extra.
        int tab = getIntent().getIntExtra(TAB, 0);
        switchMainTab(tab);

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // From any tab other than 0, back only returns to tab 0 and never exits.
        if (cMainTab != 0) {
            switchMainTab(0);
        } else {
            if (System.currentTimeMillis() - lastBackPressed < 2000) {
                finish();
            } else {
                lastBackPressed = System.currentTimeMillis();
                ToastUtil.showShortToast("再次点击退出应用");
            }
        }

    }


    @Override
    public void onClick(View view) {
        if (view.getParent() == tabCtns) {
            // Child 0 maps to tab 0; any later child adds two, so child 1 becomes tab 3 ("search")
            // and child 3 becomes tab 5, leaving tabs 1 and 2 reachable only by code.
            int tab = tabCtns.indexOfChild(view);
            if (tab > 0) {
                tab += 2;
            }
            switchMainTab(tab);
        }
    }

    public void switchMainTab(int tab) {
        if (cMainTab != tab) {
            ViewGroup otabContainer;
            // cMainTab starts at -1, so the first switch falls into this branch and deselects
            // child 0.
            if (cMainTab < 3) {
                otabContainer = (ViewGroup) tabCtns.getChildAt(0);
            } else {
                otabContainer = (ViewGroup) tabCtns.getChildAt(cMainTab - 2);
            }
            if (otabContainer != null) {
                otabContainer.setSelected(false);
            }
            cMainTab = tab;
            ViewGroup tabContainer;
            if (tab < 3) {
                tabContainer = (ViewGroup) tabCtns.getChildAt(0);
            } else {
                tabContainer = (ViewGroup) tabCtns.getChildAt(cMainTab - 2);
            }
            tabContainer.setSelected(true);
            // The tab must be within 0 to 5 here or the array lookup throws.
            String page = TAB_PAGES[tab];

            loadPageHtml(page);
        }
    }
}
