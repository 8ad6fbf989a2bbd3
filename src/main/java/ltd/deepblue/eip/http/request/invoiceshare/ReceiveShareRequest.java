/*
 * Pairs a share id with a mobile phone number for receiving a share.
 */
package ltd.deepblue.eip.http.request.invoiceshare;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class ReceiveShareRequest extends BaseRequest {
    /**
     * Both strings are kept as given, with no format check, and are null until set.
     */
    public String MobilePhone;
    public String ShareId;

    public String getMobilePhone() {
        return this.MobilePhone;
    }

    public String getShareId() {
        return this.ShareId;
    }

    public void setMobilePhone(String mobilePhone) {
        this.MobilePhone = mobilePhone;
    }

    public void setShareId(String shareId) {
        this.ShareId = shareId;
    }
}
