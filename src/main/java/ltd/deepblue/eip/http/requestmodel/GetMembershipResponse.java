/*
 * Response carrying a Membership in Data plus a ShouldCheck flag, each with a plain getter and
 * setter.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.model.Membership;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetMembershipResponse extends ApiResponseBase {
    public Membership Data;

    public Membership getData() {
        return Data;
    }

    public boolean getShouldCheck() {
        return ShouldCheck;
    }

    public void setData(Membership data) {
        Data = data;
    }

    public void setShouldCheck(boolean shouldCheck) {
        ShouldCheck = shouldCheck;
    }

    /**
     * This is a primitive boolean, so it reads false until setShouldCheck is called.
     */
    public boolean ShouldCheck;
}
