/*
 * OAuth login reply holding a token, a UserItem, a relogin code, an undo-cancel code and a relogin
 * flag. Each field is public and also has a getter and setter.
 */
package ltd.deepblue.eip.http.response;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class OpenOAuthLoginResponse extends ApiResponseBase {
	/**
	 * Named with a get prefix rather than is; returns false when the flag was never set, because
	 * the field is a primitive boolean.
	 */
	public boolean getNeedReLogin() {
		return NeedReLogin;
	}

	public String getReLoginCode() {
		return ReLoginCode;
	}

	public String getToken() {
		return Token;
	}

	public String getUndoCancelAccountCode() {
		return UndoCancelAccountCode;
	}

	/**
	 * Typed as UserItem, the base of UserInfoModel, so fields only UserInfoModel declares are not
	 * available here.
	 */
	public UserItem getUser() {
		return User;
	}

	public void setNeedReLogin(boolean needReLogin) {
		NeedReLogin = needReLogin;
	}

	public void setReLoginCode(String reLoginCode) {
		ReLoginCode = reLoginCode;
	}

	public void setToken(String token) {
		Token = token;
	}

	public void setUndoCancelAccountCode(String undoCancelAccountCode) {
		UndoCancelAccountCode = undoCancelAccountCode;
	}

	public void setUser(UserItem user) {
		User = user;
	}

	public String ReLoginCode;// 向二维码绑定的客户端发布消息
	public String Token;// 登录token
	public UserItem User;// 用户信息
	public String UndoCancelAccountCode;// 撤销注销账户:用户登录后,需要自动撤销注销账户申请
	public boolean NeedReLogin;// 若为true，则客户端等待其他客户端进行账号绑定、注册后，轮循该接口进行登录
}
