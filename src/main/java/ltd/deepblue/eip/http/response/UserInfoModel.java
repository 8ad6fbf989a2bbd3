/*
 * Extends UserItem with token, dates, codes and JSON text. It overrides two inherited getters to
 * give a fallback value, and adds a Boolean query that reads the inherited VerifiedPhone field.
 */
package ltd.deepblue.eip.http.response;

import android.text.TextUtils;

public class UserInfoModel extends UserItem {
	public String getAuthsJson() {
		return AuthsJson;
	}

	public String getCardBarcode() {
		return CardBarcode;
	}

	public String getClientAppCode() {
		return ClientAppCode;
	}

	/**
	 * TextUtils.isEmpty treats null and "" alike, so this returns "" in both cases and never null.
	 */
	@Override
	public String getInvoiceEmail() {
		if (TextUtils.isEmpty(InvoiceEmail)) {
			return "";
		} else {
			return InvoiceEmail;
		}
	}

	public String getLastUpdatedDate() {
		return LastUpdatedDate;
	}

	/**
	 * Falls back to the inherited UserName when NickName is null or empty; if UserName is also
	 * null, null is returned.
	 */
	@Override
	public String getNickName() {
		if (TextUtils.isEmpty(NickName)) {
			return UserName;
		} else {
			return NickName;
		}
	}

	public String getQQRelation() {
		return QQRelation;
	}

	public String getToken() {
		return Token;
	}

	/**
	 * Returns the inherited VerifiedPhone value as is.
	 */
	public Boolean isOpenedEipMail() {
		return VerifiedPhone;
	}

	public void setAuthsJson(String authsJson) {
		AuthsJson = authsJson;
	}

	public void setCardBarcode(String cardBarcode) {
		CardBarcode = cardBarcode;
	}

	public void setClientAppCode(String clientAppCode) {
		ClientAppCode = clientAppCode;
	}

	public void setLastUpdatedDate(String lastUpdatedDate) {
		LastUpdatedDate = lastUpdatedDate;
	}

	public void setQQRelation(String QQRelation) {
		this.QQRelation = QQRelation;
	}

	public void setToken(String token) {
		Token = token;
	}

	public String LastUpdatedDate;
	public String Token;
	public String ClientAppCode;
	public String AuthsJson;
	public String QQRelation;
	/**
	 * Has no accessor; it is read and written only through the public field.
	 */
	public String ApiVersion;
	public String CardBarcode;
}
