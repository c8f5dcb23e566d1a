/*
 * Holds a user's login type, openid and nickname, all set once in the constructor; only the
 * nickname is read back, for ShareActivity's success toast.
 */
package com.jalraria.app.bean;

import com.jalraria.app.share.LoginType;

public class UserInfo {

    private LoginType loginType;
    private String openid;
    private String nickname;

    public UserInfo(LoginType loginType, String openid, String nickname) {
        this.loginType = loginType;
        this.openid = openid;
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }
}
