/*
 * Holds the text and targets for a share: a title, a description, a URL, a client app code, and
 * three fields named for a WeChat mini program's image, path and user name. All are strings with
 * plain accessors and no checks, so any of them may be null or empty.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;

public class ThirdShare implements Serializable {
	public String ClientAppCode;
	public String Description;
	public String Title;
	public String Url;
	public String WeChatMiniImage;
	public String WeChatMiniPath;
	public String WeChatMiniUserName;

	public String getClientAppCode() {
		return this.ClientAppCode;
	}

	public String getDescription() {
		return this.Description;
	}

	public String getTitle() {
		return this.Title;
	}

	public String getUrl() {
		return this.Url;
	}

	public String getWeChatMiniImage() {
		return this.WeChatMiniImage;
	}

	public String getWeChatMiniPath() {
		return this.WeChatMiniPath;
	}

	public String getWeChatMiniUserName() {
		return this.WeChatMiniUserName;
	}

	public void setClientAppCode(String ClientAppCode) {
		this.ClientAppCode = ClientAppCode;
	}

	public void setDescription(String Description) {
		this.Description = Description;
	}

	public void setTitle(String Title) {
		this.Title = Title;
	}

	/**
	 * The URL is stored as a raw string; nothing here checks that it parses as a URL.
	 */
	public void setUrl(String Url) {
		this.Url = Url;
	}

	public void setWeChatMiniImage(String WeChatMiniImage) {
		this.WeChatMiniImage = WeChatMiniImage;
	}

	public void setWeChatMiniPath(String WeChatMiniPath) {
		this.WeChatMiniPath = WeChatMiniPath;
	}

	public void setWeChatMiniUserName(String WeChatMiniUserName) {
		this.WeChatMiniUserName = WeChatMiniUserName;
	}
}
