/*
 * Stand-in for Umeng Share's WeChat mini-program media: a web link that opens the mini program at path.
 */
package com.umeng.socialize.media;

public class UMMin extends UMWeb {
    public String path;
    public String userName;

    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
