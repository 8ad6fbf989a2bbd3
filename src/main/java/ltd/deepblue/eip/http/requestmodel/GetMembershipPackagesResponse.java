/*
 * Response whose Data holds a list of MembershipPackage items. setData keeps the caller's list
 * reference, so later changes to that list show through.
 */
package ltd.deepblue.eip.http.requestmodel;

import java.util.List;

import ltd.deepblue.eip.http.model.MembershipPackage;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetMembershipPackagesResponse extends ApiResponseBase {
    public List<MembershipPackage> Data;

    public List<MembershipPackage> getData() {
        return Data;
    }

    public void setData(List<MembershipPackage> data) {
        Data = data;
    }
}
