/*
 * Stand-in for Umeng Share's platform enum (the Umeng share SDK is not served by any registry).
 * getName() gives the platform names the app compares with ("wxsession" for WeChat, "qq" for QQ).
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("wxsession"),
    WEIXIN_CIRCLE("wxtimeline"),
    QQ("qq"),
    SINA("sina"),
    DINGTALK("dingtalk"),
    ALIPAY("alipay");

    private final String name;

    SHARE_MEDIA(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
