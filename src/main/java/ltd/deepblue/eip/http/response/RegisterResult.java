/*
 * Register reply with only an access token and a refresh token, both public strings that also have
 * getters and setters.
 */
package ltd.deepblue.eip.http.response;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class RegisterResult extends ApiResponseBase {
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

	/**
	 * Shares these two field names with LoginResult, but the classes have no common type beyond
	 * ApiResponseBase.
	 */
	public String Token;
	public String RefreshToken;
}
