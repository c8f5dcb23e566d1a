/*
 * Lists the three third-party providers a login can come from.
 */
package com.jalraria.app.share;

public enum LoginType {
    WECHAT,QQ,SINA;
}
