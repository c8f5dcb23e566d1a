/*
 * Openid and nickname pair that LoginHelperTest passes to LoginHelper.login, expecting the
 * nickname in the success toast.
 */
package com.jalraria.app.share;

public class ShareUserInfo {

    private String openid;
    private String nickname;

    public ShareUserInfo(String openid, String nickname) {
        this.openid = openid;
        this.nickname = nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }
}
