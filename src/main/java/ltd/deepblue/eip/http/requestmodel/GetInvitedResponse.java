/*
 * Response whose Data is a list of ApplicationInfo entries. The list is null until set and is
 * stored without copying.
 */
package ltd.deepblue.eip.http.requestmodel;

import java.util.List;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetInvitedResponse extends ApiResponseBase {
    public List<ApplicationInfo> Data;

    public List<ApplicationInfo> getData() {
        return Data;
    }

    public void setData(List<ApplicationInfo> data) {
        Data = data;
    }
}
