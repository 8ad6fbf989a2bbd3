/*
 * Response holding one private string payload, reachable only through its accessors.
 */
package ltd.deepblue.eip.http.response;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class SmsResult extends ApiResponseBase {
	public String getData() {
		return Data;
	}

	public void setData(String data) {
		Data = data;
	}

	private String Data;
}
