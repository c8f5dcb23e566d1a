/*
 * Tests LoginHelper inside a SecondaryActivity built through WebScreensTest.start, reaching
 * ShareActivity's protected loginHelper from the same package. Each login call checks that a
 * dialog shows and that the expected toast appears. It then advances the main looper by 500 ms and
 * expects the dialog closed.
 */
package com.jalraria.app.share;

import static org.junit.Assert.*;

import android.app.Dialog;

import com.jalraria.app.activity.WebScreensTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LoginHelperTest {

    /**
     * A field initializer, so each test gets a freshly set-up activity.
     */
    private final ShareActivity activity = WebScreensTest.start("detail", null);

    private void login(LoginType loginType, ShareUserInfo ui, String toast) {
        activity.loginHelper.login(loginType, ui);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void loginReportsResultThenClosesDialog() {
        login(LoginType.QQ, new ShareUserInfo("q1", "小明"), "登录成功：小明");
        // The test expects a null user with SINA to give the failure toast, with the dialog still
        // closing afterwards.
        login(LoginType.SINA, null, "登录失败");
    }
}
