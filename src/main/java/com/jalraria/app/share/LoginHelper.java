/*
 * Shows a login dialog and passes the result of a third-party login to a listener. login inflates
 * and shows the dialog, then at once calls onLoginSucceed with a UserInfo built from the login
 * type, openid and nickname when ui is non-null, or onLoginFail otherwise, and then starts
 * closing. Closing posts a runnable that slides the three provider icons down out of the dialog,
 * then dismisses the dialog 500 ms later. setLoginResultListener must be called before login,
 * since the listener is used without a null check.
 */
package com.jalraria.app.share;

import android.app.Dialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.jalraria.app.R;
import com.jalraria.app.bean.UserInfo;

public class LoginHelper {

    public interface LoginResultListener {
        public void onLoginSucceed(UserInfo ui);

        public void onLoginFail();
    }

    private ShareActivity shareActivity;
    private Dialog loginDialog;

    private LoginResultListener loginResultListener;

    public LoginHelper(ShareActivity shareActivity) {
        this.shareActivity = shareActivity;
    }

    private ViewGroup dialogView;

    /**
     * Each call inflates a fresh view and dialog and overwrites both fields, which the posted
     * close runnable reads later.
     */
    public void login(LoginType loginType, ShareUserInfo ui) {
        dialogView = (ViewGroup) LayoutInflater.from(shareActivity).inflate(R.layout.dialog_login, null);
        loginDialog = new Dialog(shareActivity);
        loginDialog.setContentView(dialogView);
        loginDialog.show();
        if (ui != null) {
            loginResultListener.onLoginSucceed(new UserInfo(loginType, ui.getOpenid(), ui.getNickname()));
        } else {
            loginResultListener.onLoginFail();
        }
        dismissDialog();
    }

    public void dismissDialog() {
        clearLoginIcons();

    }


    public void setLoginResultListener(LoginResultListener loginResultListener) {
        this.loginResultListener = loginResultListener;
    }

    public void clearLoginIcons() {
        // Handler() binds to the calling thread's looper, so this must run on a thread with one,
        // normally the main thread; posting lets the dialog lay out before the animations start.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                View vSina = shareActivity.f(R.id.login_sina, dialogView);
                View vQQ = shareActivity.f(R.id.login_qq, dialogView);
                View vWeixin = shareActivity.f(R.id.login_wexin, dialogView);
                // X stays at 0; Y moves from the icon's own position down by 1.2 times the
                // parent's height, carrying the icon past the parent's bottom edge.
                TranslateAnimation t1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_PARENT, 1.2f);
                t1.setDuration(500);
                // The acceleration factors rise from 0.5 to 0.75 to 1, so the later icons start
                // slower and end faster, spreading the three out as they fall.
                t1.setInterpolator(new AccelerateInterpolator(0.5f));
                vSina.startAnimation(t1);
                TranslateAnimation t2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_PARENT, 1.2f);
                t2.setDuration(500);
                t2.setInterpolator(new AccelerateInterpolator(0.75f));
                vQQ.startAnimation(t2);
                TranslateAnimation t3 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_PARENT, 1.2f);
                t3.setDuration(500);
                t3.setInterpolator(new AccelerateInterpolator(1f));
                vWeixin.startAnimation(t3);

                // The 500 ms delay equals the animation duration, so the dialog closes just as the
                // icons finish leaving.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loginDialog.dismiss();
                    }
                },500);
            }
        });
    }

}
