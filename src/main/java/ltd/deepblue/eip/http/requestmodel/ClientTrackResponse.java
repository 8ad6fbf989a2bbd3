/*
 * Response that adds one string, an app code, to ApiResponseBase, readable as a public field or
 * through its getter.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class ClientTrackResponse extends ApiResponseBase {
    public String ClientAppCode;

    public String getClientAppCode() {
        return ClientAppCode;
    }

    public void setClientAppCode(String clientAppCode) {
        ClientAppCode = clientAppCode;
    }
}
