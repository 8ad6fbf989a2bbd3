/*
 * Response whose Data holds one page of CostUserPackageInfo entries in the generic PageData
 * wrapper; Data is null until set.
 */
package ltd.deepblue.eip.http.model;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.http.response.base.PageData;

public class GetUserPackagesResponse extends ApiResponseBase {

    public PageData<CostUserPackageInfo> Data;

    public PageData<CostUserPackageInfo> getData() {
        return Data;
    }

    public void setData(PageData<CostUserPackageInfo> data) {
        Data = data;
    }
}
