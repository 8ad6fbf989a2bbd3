/*
 * Response returning one FamilyModel as Data on top of ApiResponseBase; Data is null until
 * assigned.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.model.FamilyModel;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class DeleteFamilyMemberResponse extends ApiResponseBase {
    public FamilyModel Data;

    public FamilyModel getData() {
        return Data;
    }

    public void setData(FamilyModel data) {
        Data = data;
    }
}
