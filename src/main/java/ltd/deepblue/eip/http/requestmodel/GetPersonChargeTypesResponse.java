/*
 * Response type whose Data holds a list of PersonChargeType; the setter stores the given list
 * itself, and Data is null until set.
 */
package ltd.deepblue.eip.http.requestmodel;

import java.util.List;

import ltd.deepblue.eip.http.model.PersonChargeType;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetPersonChargeTypesResponse extends ApiResponseBase {
    public List<PersonChargeType> Data;

    public List<PersonChargeType> getData() {
        return Data;
    }

    public void setData(List<PersonChargeType> data) {
        this.Data = data;
    }
}
