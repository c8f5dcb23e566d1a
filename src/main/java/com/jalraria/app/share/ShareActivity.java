/*
 * Adds sharing and login results on top of BaseActivity. onCreate creates a LoginHelper for this
 * activity and registers itself as its result listener. share opens the system chooser for a
 * plain-text send, and both login outcomes show as short toasts.
 */
package com.jalraria.app.share;

import android.content.Intent;
import android.os.Bundle;

import com.jalraria.app.bean.UserInfo;
import com.jalraria.app.common.BaseActivity;
import com.jalraria.app.util.ToastUtil;

public class ShareActivity extends BaseActivity implements LoginHelper.LoginResultListener {

    protected LoginHelper loginHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate, so ToastUtil is already initialised when a result toast
        // fires.
        loginHelper = new LoginHelper(this);
        loginHelper.setLoginResultListener(this);
    }

    public void share(String title, String url) {
        Intent it = new Intent(Intent.ACTION_SEND);
        it.setType("text/plain");
        it.putExtra(Intent.EXTRA_SUBJECT, title);
        // The URL goes as the message text and the title as the subject; WebScreensTest reads
        // EXTRA_TEXT from the chooser's wrapped intent.
        it.putExtra(Intent.EXTRA_TEXT, url);
        startActivity(Intent.createChooser(it, "分享"));
    }

    @Override
    public void onLoginSucceed(UserInfo ui) {
        ToastUtil.showShortToast("登录成功：" + ui.getNickname());
    }

    @Override
    public void onLoginFail() {
        ToastUtil.showShortToast("登录失败");
    }
}
