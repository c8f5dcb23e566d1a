/*
 * Robolectric tests of DemoIntentService fed pass-through messages. push wraps a payload in a
 * GTTransmitMessage under the extra the stub GTIntentService reads, starts the service once, and
 * returns all notifications posted so far. The tests check the logged feedback, the notification's
 * title, text and content intent, and the toast for a payload that does not parse.
 */
package com.jalraria.app.push;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;
import com.jalraria.app.activity.SecondaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DemoIntentServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private List<Notification> push(String payload) {
        Intent it = new Intent(context, DemoIntentService.class);
        // Fails early unless the manifest declares the service.
        assertNotNull(context.getPackageManager().resolveService(it, 0));
        // A null payload stays null rather than becoming empty bytes, which covers the no-payload
        // case.
        it.putExtra(GTIntentService.MESSAGE, new GTTransmitMessage("t1", "m1", payload == null ? null : payload.getBytes()));
        Robolectric.buildService(DemoIntentService.class, it).create().startCommand(0, 1);
        return shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void messagePostsNotificationOpeningItsPage() {
        String json = "{\"title\":\"新品上架\",\"content\":{\"url\":\"detail\",\"params\":\"id=7\"}}";
        Notification notification = push(json).get(0);
        // The stub PushManager logs feedback instead of sending it, so this checks the action id,
        // task id and message id the service reported.
        assertEquals("feedback 90001 task t1 message m1", ShadowLog.getLogsForTag("PushManager").get(0).msg);
        assertEquals("小钱口袋", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("新品上架", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent it = shadowOf(notification.contentIntent).getSavedIntent();
        // Compared as URIs, so the notification must open SecondaryActivity with exactly the page
        // and params from the JSON.
        assertEquals(SecondaryActivity.getIntent("detail", "id=7", context).toUri(0), it.toUri(0));
        // The notification list accumulates across pushes, so a second identical message yields a
        // second notification rather than replacing the first.
        assertEquals(2, push(json).size());
    }

    @Test
    public void badPayloadShowsToastAndNoPayloadPostsNothing() {
        assertTrue(push("oops").isEmpty());
        assertEquals("数据解析异常：oops", ShadowToast.getTextOfLatestToast());
        // Only checks that nothing is posted; no toast is asserted here.
        assertTrue(push(null).isEmpty());
    }
}
