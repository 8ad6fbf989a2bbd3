/*
 * Login reply carrying the access and refresh tokens, two server address strings, an undo-cancel
 * code, the user id, a new-user flag and a UserInfoModel. All fields are public; every field
 * except User also has a getter and setter, so User is read and written directly.
 */
package ltd.deepblue.eip.http.response;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class LoginResult extends ApiResponseBase {
	public String getRefreshToken() {
		return RefreshToken;
	}

	public String getToken() {
		return Token;
	}

	public void setRefreshToken(String refreshToken) {
		RefreshToken = refreshToken;
	}

	public void setToken(String token) {
		Token = token;
	}

	public String Token;
	public String RefreshToken;
	public String IspServer;
	public String IspPushServer;
	public String UndoCancelAccountCode;
	public String UserId;
	/**
	 * Primitive int, so it reads 0 when never set.
	 */
	public int IsNewUser;
	/**
	 * Has no accessor; callers read it straight from the field.
	 */
	public UserInfoModel User;

	public int getIsNewUser() {
		return IsNewUser;
	}

	public String getIspPushServer() {
		return IspPushServer;
	}

	public String getIspServer() {
		return IspServer;
	}

	public String getUndoCancelAccountCode() {
		return UndoCancelAccountCode;
	}

	public String getUserId() {
		return UserId;
	}

	public void setIsNewUser(int isNewUser) {
		IsNewUser = isNewUser;
	}

	public void setIspPushServer(String ispPushServer) {
		IspPushServer = ispPushServer;
	}

	public void setIspServer(String ispServer) {
		IspServer = ispServer;
	}

	public void setUndoCancelAccountCode(String undoCancelAccountCode) {
		UndoCancelAccountCode = undoCancelAccountCode;
	}

	public void setUserId(String userId) {
		UserId = userId;
	}
}
