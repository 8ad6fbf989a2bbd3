/*
 * Response carrying one UserInfoModel in a private Data field, reachable only through its getter
 * and setter.
 */
package ltd.deepblue.eip.http.response;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetUserInfoResult extends ApiResponseBase {
	public UserInfoModel getData() {
		return Data;
	}

	public void setData(UserInfoModel data) {
		Data = data;
	}

	private UserInfoModel Data;
}
