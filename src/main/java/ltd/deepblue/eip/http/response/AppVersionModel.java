/*
 * Plain holder of an app type, a download URL and a client version code, all strings, with direct
 * getters and setters.
 */
package ltd.deepblue.eip.http.response;

public class AppVersionModel {
	public String getAppType() {
		return AppType;
	}

	public String getUrl() {
		return Url;
	}

	public String getVersionCode() {
		return VersionCode;
	}

	public void setAppType(String appType) {
		AppType = appType;
	}

	public void setUrl(String url) {
		Url = url;
	}

	/**
	 * The version code is kept as text, so comparing it as a number needs parsing first.
	 */
	public void setVersionCode(String versionCode) {
		VersionCode = versionCode;
	}

	/**
	 * IOS、Android
	 */
	private String AppType;
	/**
	 * AppStore、Android的URL地址
	 */
	private String Url;
	/**
	 * 手机客户端的版本号
	 */
	private String VersionCode;
}
