/*
 * Response whose Data holds a single ThirdShare object, read and written through a plain getter
 * and setter.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.model.ThirdShare;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetInviteInfoResponse extends ApiResponseBase {

    public ThirdShare Data;

    public ThirdShare getData() {
        return Data;
    }

    public void setData(ThirdShare data) {
        Data = data;
    }
}
