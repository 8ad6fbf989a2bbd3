/*
 * Adds one string Data field, null until set, to ApiResponseBase.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetDidiCancelUrlResponse extends ApiResponseBase {
    public String Data;

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }
}
