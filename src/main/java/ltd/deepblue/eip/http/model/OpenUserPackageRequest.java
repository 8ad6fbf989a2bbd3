/*
 * Carries the fields of a request to open a package for a user, on top of whatever BaseRequest
 * adds. Each getter and setter reads or writes one public field with no checks, so callers can
 * also use the fields directly. With Gson's default naming, as WechatPayInfo relies on, each field
 * name as written is its JSON key, so renaming a field changes the key.
 */
package ltd.deepblue.eip.http.model;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class OpenUserPackageRequest extends BaseRequest {
    public String AppId;
    public String BuyerId;
    public String EnterpriseId;
    public String OpenId;
    /**
     * PackageCount and PaymentPlatform are primitives, so an unset value is 0 rather than null and
     * cannot be told apart from an explicit 0.
     */
    public int PackageCount;
    public String PackageId;
    public String PackageType;
    public int PaymentPlatform;
    public String Tenant;
    public ValidBegin ValidBegin;

    public String getBuyerId() {
        return BuyerId;
    }

    public String getEnterpriseId() {
        return EnterpriseId;
    }

    public String getOpenId() {
        return OpenId;
    }

    public int getPackageCount() {
        return PackageCount;
    }

    public String getPackageId() {
        return PackageId;
    }

    public String getPackageType() {
        return PackageType;
    }

    public int getPaymentPlatform() {
        return PaymentPlatform;
    }

    public String getTenant() {
        return Tenant;
    }

    /**
     * The fully qualified name makes clear this is the ValidBegin type, since a field with the
     * same name is in scope here.
     */
    public ltd.deepblue.eip.http.model.ValidBegin getValidBegin() {
        return ValidBegin;
    }

    public void setBuyerId(String buyerId) {
        BuyerId = buyerId;
    }

    public void setEnterpriseId(String enterpriseId) {
        EnterpriseId = enterpriseId;
    }

    public void setOpenId(String openId) {
        OpenId = openId;
    }

    public void setPackageCount(int packageCount) {
        PackageCount = packageCount;
    }

    public void setPackageId(String packageId) {
        PackageId = packageId;
    }

    public void setPackageType(String packageType) {
        PackageType = packageType;
    }

    public void setPaymentPlatform(int paymentPlatform) {
        PaymentPlatform = paymentPlatform;
    }

    public void setTenant(String tenant) {
        Tenant = tenant;
    }

    public void setValidBegin(ltd.deepblue.eip.http.model.ValidBegin validBegin) {
        ValidBegin = validBegin;
    }
}
