/*
 * Response whose only addition to ApiResponseBase is a string Data field, null until set.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetDidiAuthoriseUrlResponse extends ApiResponseBase {
    public String Data;

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }
}
