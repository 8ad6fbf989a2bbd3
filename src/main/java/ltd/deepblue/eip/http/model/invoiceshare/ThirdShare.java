/*
 * Carries the content of an outbound share: a title, a description and a URL, plus the WeChat
 * mini-program path, id and image.
 */
package ltd.deepblue.eip.http.model.invoiceshare;

import java.io.Serializable;

public class ThirdShare implements Serializable {

    public String Description; // 描述
    public String Title; // 标题
    public String Url; // url
    /**
     * Unlike the other fields, this one has no getter or setter, so it is read and written only as
     * the public field.
     */
    public String WeChatMiniImage;
    public String WeChatMiniPath; // 小程序路径
    public String WeChatMiniUserName; // 小程序原始id

    public String getDescription() {
        return Description;
    }

    public String getTitle() {
        return Title;
    }

    public String getUrl() {
        return Url;
    }

    public String getWeChatMiniPath() {
        return WeChatMiniPath;
    }

    public String getWeChatMiniUserName() {
        return WeChatMiniUserName;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public void setWeChatMiniPath(String weChatMiniPath) {
        WeChatMiniPath = weChatMiniPath;
    }

    public void setWeChatMiniUserName(String weChatMiniUserName) {
        WeChatMiniUserName = weChatMiniUserName;
    }
}
