// Stand-in for the Getui push SDK: its server can't be had, so feedback is logged, not sent.
package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        Log.i("PushManager", "feedback " + actionid + " task " + taskid + " message " + messageid);
    }
}
