/*
 * Request carrying a package identifier, open, app and buyer identifiers, and an integer payment
 * platform code, on top of the BaseRequest fields.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class GetMembershipPaymentInfoRequest extends BaseRequest {
    public String PackageId;

    public String OpenId;

    public String AppId;

    public String BuyerId;

    /**
     * This is a primitive int, so an unset platform reads 0. The string identifiers default to
     * null instead, and nothing here checks which of them are filled.
     */
    public int PaymentPlatform;

    public String getAppId() {
        return AppId;
    }

    public String getBuyerId() {
        return BuyerId;
    }

    public String getOpenId() {
        return OpenId;
    }

    public String getPackageId() {
        return PackageId;
    }

    public int getPaymentPlatform() {
        return PaymentPlatform;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public void setBuyerId(String buyerId) {
        BuyerId = buyerId;
    }

    public void setOpenId(String openId) {
        OpenId = openId;
    }

    public void setPackageId(String packageId) {
        PackageId = packageId;
    }

    public void setPaymentPlatform(int paymentPlatform) {
        PaymentPlatform = paymentPlatform;
    }
}
