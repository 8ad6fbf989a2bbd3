/*
 * Response whose Data is a primitive boolean, so it reads false unless setData(true) is called.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class ShouldCheckMembershipResponse extends ApiResponseBase {
    public boolean Data;

    public boolean getData() {
        return Data;
    }

    public void setData(boolean data) {
        Data = data;
    }
}
