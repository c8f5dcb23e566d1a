/*
 * Robolectric tests of MainActivity, a tab bar over four bundled pages, and SecondaryActivity,
 * which shows one page or a given URL. The start helpers build each activity from its own
 * getIntent factory and run setup, so it has been created, started and resumed before any
 * assertion. assertShows checks both the loaded asset URL and that only the matching tab child is
 * selected. The other tests drive clicks, back presses and sharing, and read the intents that were
 * started from the activity shadow.
 */
package com.jalraria.app.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.jalraria.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    private static final String[] PAGES = {"index", "search", "main_gwc", "main_grzx"};

    private MainActivity start(int tab) {
        return Robolectric.buildActivity(MainActivity.class, MainActivity.getIntent(tab, RuntimeEnvironment.getApplication())).setup().get();
    }

    /**
     * Public and static because LoginHelperTest reuses it to get a ShareActivity.
     */
    public static SecondaryActivity start(String page, String params) {
        return Robolectric.buildActivity(SecondaryActivity.class, SecondaryActivity.getIntent(page, params, RuntimeEnvironment.getApplication())).setup().get();
    }

    private void assertShows(MainActivity activity, int child) {
        assertEquals("file:///android_asset/" + PAGES[child] + ".html", activity.webView.getUrl());
        ViewGroup tabs = activity.findViewById(R.id.tabs);
        for (int i = 0; i < PAGES.length; i++) {
            // Every child is checked, so a second selected tab fails as well as a missing one.
            assertEquals(i == child, tabs.getChildAt(i).isSelected());
        }
    }

    @Test
    public void launch() {
        Context context = RuntimeEnvironment.getApplication();
        // Proves the manifest's launcher entry is MainActivity and that a plain launch opens the
        // first tab.
        Intent it = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), it.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, it).setup().get();
        System.out.println(activity.getTitle() + ": " + activity.webView.getUrl());
        assertShows(activity, 0);
    }

    @Test
    public void mainOpensOnTheGivenTab() {
        // Tab value 4 is the code getPageTab gives main_gwc, which sits at child index 2, so tab
        // codes and child indexes are not the same numbers.
        assertShows(start(4), 2);
    }

    @Test
    public void tabClicksSwitchPage() {
        MainActivity activity = start(0);
        // Ends on 0 so that switching back to the first tab is covered too.
        for (int child : new int[]{1, 2, 3, 0}) {
            ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(child).performClick();
            assertShows(activity, child);
        }
    }

    @Test
    public void mainBackGoesHomeThenExitsOnSecondPress() {
        // Starting on tab code 5 gives the first back press a non-home page to leave. The second
        // press only toasts, and the third finishes.
        MainActivity activity = start(5);
        activity.onBackPressed();
        assertShows(activity, 0);
        activity.onBackPressed();
        assertEquals("再次点击退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageTab() {
        assertEquals(4, MainActivity.getPageTab("main_gwc"));
        // A page that is no tab gives -1.
        assertEquals(-1, MainActivity.getPageTab("detail"));
    }

    @Test
    public void secondaryShowsPageOrUrl() {
        // Page plus params becomes an asset URL with a query. The page "url" takes params as the
        // full URL. "login" hides the share button, and a null page is joined in as the text null.
        assertEquals("file:///android_asset/detail.html?id=7", start("detail", "id=7").webView.getUrl());
        assertEquals("file:///android_asset/search.html", start("url", "file:///android_asset/search.html").webView.getUrl());
        assertEquals(View.GONE, start("login", null).findViewById(R.id.btn_share).getVisibility());
        assertEquals("file:///android_asset/null.html", start(null, null).webView.getUrl());
    }

    @Test
    public void secondaryBackGoesBackInHistoryElseFinishes() {
        SecondaryActivity activity = start("detail", null);
        // With history reported, the back button must call goBack once rather than finish.
        shadowOf(activity.webView).setCanGoBack(true);
        activity.findViewById(R.id.btn_back).performClick();
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        shadowOf(activity.webView).setCanGoBack(false);
        // As a non-root activity, finishing starts nothing. In the second half, with isTaskRoot
        // left at its default, finish starts MainActivity.
        shadowOf(activity).setIsTaskRoot(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity = start("detail", null);
        activity.finish();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gotoHomeOpensMainOnTab() {
        SecondaryActivity activity = start("detail", null);
        activity.gotoHome(3);
        Intent it = shadowOf(activity).getNextStartedActivity();
        assertEquals(3, it.getIntExtra(MainActivity.TAB, 0));
        // The flags must equal exactly these two, so any extra flag fails.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, it.getFlags());
    }

    @Test
    public void shareSendsPageUrl() {
        SecondaryActivity activity = start("detail", "id=7");
        activity.findViewById(R.id.btn_share).performClick();
        // Sharing starts a chooser, so the ACTION_SEND intent sits inside its EXTRA_INTENT extra.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("file:///android_asset/detail.html?id=7", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
