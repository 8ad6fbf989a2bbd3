/*
 * Wraps an AppVersionModel on top of ApiResponseBase; the model stays null until set or filled in.
 */
package ltd.deepblue.eip.http.response;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class AppVersionResult extends ApiResponseBase {
	public AppVersionModel getAppVersion() {
		return AppVersion;
	}

	public void setAppVersion(AppVersionModel appVersion) {
		AppVersion = appVersion;
	}

	private AppVersionModel AppVersion;
}
