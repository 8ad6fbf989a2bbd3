/*
 * Standalone bind result with its own ResCode and Msg, not based on ApiResponseBase. Getters and
 * setters swap null for an empty string.
 */
package ltd.deepblue.eip.http.response;

public class BindEnterpriseResult {
	public String getEnterpriseId() {
		return EnterpriseId == null ? "" : EnterpriseId;
	}

	public String getEnterpriseName() {
		return EnterpriseName == null ? "" : EnterpriseName;
	}

	public String getMsg() {
		return Msg == null ? "" : Msg;
	}

	public int getResCode() {
		return ResCode;
	}

	public void setEnterpriseId(String enterpriseId) {
		EnterpriseId = enterpriseId == null ? "" : enterpriseId;
	}

	public void setEnterpriseName(String enterpriseName) {
		EnterpriseName = enterpriseName == null ? "" : enterpriseName;
	}

	public void setMsg(String msg) {
		Msg = msg == null ? "" : msg;
	}

	public void setResCode(int resCode) {
		ResCode = resCode;
	}

	/**
	 * The public fields can be assigned directly, bypassing the setters, so the getters repeat the
	 * null check.
	 */
	public String EnterpriseId;
	public String EnterpriseName;
	public String Msg;
	/**
	 * Primitive, so it reads 0 when never set.
	 */
	public int ResCode;
}
