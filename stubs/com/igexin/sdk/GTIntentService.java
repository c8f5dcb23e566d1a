// Stand-in for the Getui push SDK: the service its process starts with each message it receives.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {

    public static final String MESSAGE = "message";

    /**
     * This stub only calls onReceiveMessageData; Getui's service also delivers client ids, online
     * state and command results.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        GTTransmitMessage msg = (GTTransmitMessage) intent.getSerializableExtra(MESSAGE);
        if (msg != null) {
            onReceiveMessageData(this, msg);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);
}
