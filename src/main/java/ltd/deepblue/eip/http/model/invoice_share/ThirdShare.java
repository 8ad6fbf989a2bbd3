/*
 * Serializable bundle of what is handed to an outside share: a title, a description and a web URL,
 * plus a WeChat mini-program path, username and image. The getters and setters read and assign the
 * fields directly, with no checks. WeChatMiniImage has no getter or setter, so only direct access
 * to its public field reads or sets it.
 */
package ltd.deepblue.eip.http.model.invoice_share;

import java.io.Serializable;

public class ThirdShare implements Serializable
{
    public String Description;

    public String Title;

    /**
     * WebUrl.
     */
    public String Url;

    public String WeChatMiniImage;

    /**
     * 微信小程序path.
     */
    public String WeChatMiniPath;

    /**
     * 微信小程序
     */
    public String WeChatMiniUserName;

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

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public void setWeChatMiniPath(String WeChatMiniPath) {
        this.WeChatMiniPath = WeChatMiniPath;
    }

    public void setWeChatMiniUserName(String WeChatMiniUserName) {
        this.WeChatMiniUserName = WeChatMiniUserName;
    }
}
