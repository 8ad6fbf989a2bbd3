/*
 * Response whose Data is a list of MembershipPower entries, held by reference and null until
 * assigned.
 */
package ltd.deepblue.eip.http.requestmodel;

import java.util.List;

import ltd.deepblue.eip.http.model.MembershipPower;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetMembershipPowerResponse extends ApiResponseBase {
    public List<MembershipPower> Data;

    public List<MembershipPower> getData() {
        return Data;
    }

    public void setData(List<MembershipPower> data) {
        Data = data;
    }
}
