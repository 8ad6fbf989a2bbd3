/*
 * Requests package prices: the type to price, other types to price alongside it, the platform, an
 * id, an enterprise id and an app id.
 */
package ltd.deepblue.eip.http.model;

import java.util.List;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class GetUserPackagRequest extends BaseRequest {
    public String getId() {
        return Id;
    }

    public List<String> getOtherPackageTypes() {
        return OtherPackageTypes;
    }

    public String getPackageType() {
        return PackageType;
    }

    public int getPlatformType() {
        return PlatformType;
    }

    public void setId(String id) {
        Id = id;
    }

    /**
     * Stores the caller's list by reference, so later edits to that list change this request.
     */
    public void setOtherPackageTypes(List<String> otherPackageTypes) {
        OtherPackageTypes = otherPackageTypes;
    }

    public void setPackageType(String packageType) {
        PackageType = packageType;
    }

    /**
     * An int code that is 0 when unset, and it is not range-checked.
     */
    public void setPlatformType(int platformType) {
        PlatformType = platformType;
    }

    public String getEnterpriseId() {
        return EnterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        EnterpriseId = enterpriseId;
    }

    /**
     * Has no getter or setter, so it is read and written only through the public field.
     */
    public String AppId;

    public String EnterpriseId;

    /**
     * 平台类型
     */
    public int PlatformType;

    public String Id;
    /**
     * 查询其他套餐类型的价格
     */
    public List<String> OtherPackageTypes;

    /**
     * 查询套餐价格
     */
    public String PackageType;


}
