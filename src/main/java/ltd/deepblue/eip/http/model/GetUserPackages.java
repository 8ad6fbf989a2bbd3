/*
 * Paged request for a user's packages, filtered by enterprise and by a single PackageType or a
 * PackageTypes list.
 */
package ltd.deepblue.eip.http.model;

import java.util.List;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class GetUserPackages extends BaseRequest {

    public String EnterpriseId;

    public String PackageType;
    /**
     * Exists side by side with PackageType, and nothing here makes the two exclusive. The list is
     * stored by reference.
     */
    public List<String> PackageTypes;

    /**
     * 页码
     */
    public int PageIndex;

    /**
     * 每页数量
     */
    public int PageSize;

    public String getEnterpriseId() {
        return EnterpriseId;
    }

    public String getPackageType() {
        return PackageType;
    }

    public List<String> getPackageTypes() {
        return PackageTypes;
    }

    /**
     * Both page fields default to 0 when unset. Whether the first page is 0 or 1 is not settled by
     * this class.
     */
    public int getPageIndex() {
        return PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setEnterpriseId(String enterpriseId) {
        EnterpriseId = enterpriseId;
    }

    public void setPackageType(String packageType) {
        PackageType = packageType;
    }

    public void setPackageTypes(List<String> packageTypes) {
        PackageTypes = packageTypes;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }
}
