/*
 * Response type adding one FamilyModel as Data, the same shape as the invite and update family
 * responses.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.model.FamilyModel;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class JoinFamilyResponse extends ApiResponseBase  {

    public FamilyModel Data;

    public FamilyModel getData() {
        return Data;
    }

    public void setData(FamilyModel data) {
        Data = data;
    }

}
