/*
 * Response holding one private forward URL string, reachable only through its getter and setter.
 */
package ltd.deepblue.eip.http.response;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class SubmitSheetResult extends ApiResponseBase {
	public String getForwardUrl() {
		return ForwardUrl;
	}

	public void setForwardUrl(String forwardUrl) {
		ForwardUrl = forwardUrl;
	}

	/**
	 * 提交后跳转的链接
	 */
	private String ForwardUrl;
}
