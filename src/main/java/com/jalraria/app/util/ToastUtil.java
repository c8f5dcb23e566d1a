/*
 * Shows short toasts through one static context, which init must set first; BaseActivity.onCreate
 * sets it to the application context.
 */
package com.jalraria.app.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    private static Context context;

    public static void init(Context context) {
        ToastUtil.context = context;
    }

    public static void showShortToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
