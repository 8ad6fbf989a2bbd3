/*
 * Wraps one OAuthItem as Data on top of the result code and messages from ApiResponseBase. Data
 * stays null until set.
 */
package ltd.deepblue.eip.http.response.account;

import ltd.deepblue.eip.http.model.account.OAuthItem;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class BindAuthResponse extends ApiResponseBase {
    public OAuthItem Data;

    public OAuthItem getData() {
        return Data;
    }

    public void setData(OAuthItem data) {
        Data = data;
    }
}
