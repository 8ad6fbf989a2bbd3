/*
 * Response type adding one FamilyModel, Data, which stays null until a setter or direct assignment
 * fills it.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.model.FamilyModel;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class InviteJoinFamilyResponse extends ApiResponseBase {

    public FamilyModel Data;

    public FamilyModel getData() {
        return Data;
    }

    public void setData(FamilyModel data) {
        Data = data;
    }
}
