/*
 * Request for receiving a share, pairing the share ID with the receiver's mobile phone number.
 */
package ltd.deepblue.eip.http.request.invoice_share;

import ltd.deepblue.eip.http.request.base.BaseRequest;

/**
 * 接收分享
 */
public class ReceiveShareRequest extends BaseRequest {
    /**
     * 接收人手机号码
     */
    public String MobilePhone;
    /**
     * 分享ID
     */
    public String ShareId;

    public String getMobilePhone() {
        return MobilePhone;
    }

    public String getShareId() {
        return ShareId;
    }

    /**
     * Each setter touches only its own field, and nothing here checks that both fields are set or
     * that the number is well formed.
     */
    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public void setShareId(String shareId) {
        ShareId = shareId;
    }
}
