/*
 * Request to open a package for a buyer: the package id and type, how many to open, a payment
 * platform code and an open id.
 */
package ltd.deepblue.eip.http.model;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class OpenUserPackageReq extends BaseRequest {

    public String BuyerId;

    public String PackageId;

    /**
     * 套餐类型
     */
    public String PackageType;

    /**
     * 套餐数量
     */
    public int PackageCount;

    /**
     * 支付平台
     */
    public int PaymentPlatform;

    public String OpenId;

    public String getBuyerId() {
        return BuyerId;
    }

    public String getOpenId() {
        return OpenId;
    }

    /**
     * An int with no range check here, so zero or negative counts pass through unchanged, and the
     * caller must choose a valid count.
     */
    public int getPackageCount() {
        return PackageCount;
    }

    public String getPackageId() {
        return PackageId;
    }

    public String getPackageType() {
        return PackageType;
    }

    /**
     * An int code whose values are not defined here; it reads 0 when unset, the same as an
     * explicit 0.
     */
    public int getPaymentPlatform() {
        return PaymentPlatform;
    }

    public void setBuyerId(String buyerId) {
        BuyerId = buyerId;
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
}
