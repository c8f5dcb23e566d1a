/*
 * Receives callbacks from the Getui push SDK; apart from pass-through messages they only log. Each
 * pass-through message is acknowledged to the SDK with feedback code 90001, then its payload bytes
 * are decoded with the platform default charset, parsed as JSON into PushMsg and turned into a
 * system notification. Tapping that notification opens SecondaryActivity with the content's url as
 * page name and its params. Any failure along that path shows the raw text in a long toast.
 * isBackground stands apart and reports whether the app's process is in any state other than
 * foreground.
 */
package com.jalraria.app.push;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.jalraria.app.R;
import com.jalraria.app.activity.SecondaryActivity;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.util.List;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class DemoIntentService extends GTIntentService {

    private static final String TAG = "GetuiSdkDemo";

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.d(TAG, "onReceiveServicePid -> " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();

        // Feedback is sent before the payload is checked, so even an empty message is
        // acknowledged.
        PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);

        if (payload != null) {
            String data = new String(payload);
            try {
                // The catch also covers sendNotification, so a message lacking content, which
                // would throw there, ends in the toast too.
                PushMsg pushMsg = JSONObject.parseObject(data, PushMsg.class);
                sendNotification(context, pushMsg);
            } catch (Exception e) {
                Toast.makeText(context, "数据解析异常：" + data, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e(TAG, "onReceiveClientId -> " + "clientid = " + clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.d(TAG, "onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.d(TAG, "onReceiveCommandResult -> " + cmdMessage);
    }

    private void sendNotification(Context context, PushMsg pushMsg) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);

        Intent intent = SecondaryActivity.getIntent(pushMsg.getContent().getUrl(), pushMsg.getContent().getParams(), context);
        // The request code is drawn from 1 to 1000: random in [0,1) times 1000 plus 1 truncates to
        // that range. Extras don't make pending intents distinct, so with flags 0 a matching
        // earlier one would be reused with its old params; a different code avoids that.
        PendingIntent contentIntent = PendingIntent.getActivity(
                context,
                (int)(Math.random() * 1000 + 1),
                intent,
                0);


        // Always true here, so the notification uses all default sound, vibration and lights.
        boolean open = true;
        mBuilder.setContentTitle("小钱口袋")
                .setContentText(pushMsg.getTitle())
                .setContentIntent(contentIntent)
                .setTicker("小钱口袋")
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setOngoing(false)
                .setDefaults(open ? NotificationCompat.DEFAULT_ALL : NotificationCompat.DEFAULT_VIBRATE)
                .setSmallIcon(R.mipmap.ic_launcher);
        // The notification id is also random from 1 to 1000, so separate pushes usually show as
        // separate entries; an equal id replaces the earlier one.
        mNotificationManager.notify((int)(Math.random() * 1000 + 1), mBuilder.build());

    }


    /**
     * Returns true only when the process named after the package is found with an importance other
     * than foreground; if no process matches, it returns false.
     */
    public boolean isBackground(Context context) {

        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The match is by exact process name, so only the process named after the package
            // itself is checked.
            if (appProcess.processName.equals(context.getPackageName())) {
                /*
                BACKGROUND=400 EMPTY=500 FOREGROUND=100
                GONE=1000 PERCEPTIBLE=130 SERVICE=300 VISIBLE=200
                 */
                if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    Log.i(context.getPackageName(), "处于后台"
                            + appProcess.processName);
                    return true;
                } else {
                    Log.i(context.getPackageName(), "处于前台"
                            + appProcess.processName);
                    return false;
                }
            }
        }
        return false;
    }
}
