/*
 * Response holding a single FamilyModel as Data and a separate list of FamilyModel entries as
 * Confirms. Both are null until assigned and are set independently.
 */
package ltd.deepblue.eip.http.requestmodel;

import java.util.List;

import ltd.deepblue.eip.http.model.FamilyModel;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetFamilyResponse extends ApiResponseBase {

    public FamilyModel Data;

    public List<FamilyModel> Confirms;

    public List<FamilyModel> getConfirms() {
        return Confirms;
    }

    public FamilyModel getData() {
        return Data;
    }

    public void setConfirms(List<FamilyModel> confirms) {
        Confirms = confirms;
    }

    public void setData(FamilyModel data) {
        Data = data;
    }
}
