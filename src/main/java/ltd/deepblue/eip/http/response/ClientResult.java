/*
 * Response whose only payload is a single string in Data, read and written directly.
 */
package ltd.deepblue.eip.http.response;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class ClientResult extends ApiResponseBase {
	public String getData() {
		return Data;
	}

	public void setData(String data) {
		Data = data;
	}

	public String Data;
}
