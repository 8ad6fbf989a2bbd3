/*
 * Response pairing a boolean verdict with a list of per-item details. Both are public fields with
 * accessors, so the flag is false and the list null until assigned.
 */
package ltd.deepblue.eip.http.requestmodel;

import java.util.List;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class CheckAccountCancellationResponse extends ApiResponseBase {

    public boolean CanCancel;

    public List<ltd.deepblue.eip.http.model.CheckAccountCancellationItem> Data;

    public boolean getCanCancel() {
        return CanCancel;
    }

    public List<ltd.deepblue.eip.http.model.CheckAccountCancellationItem> getData() {
        return Data;
    }

    public void setCanCancel(boolean canCancel) {
        this.CanCancel = canCancel;
    }

    public void setData(List<ltd.deepblue.eip.http.model.CheckAccountCancellationItem> data) {
        this.Data = data;
    }
}
