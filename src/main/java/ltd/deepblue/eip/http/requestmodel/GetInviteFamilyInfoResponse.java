/*
 * Response adding five strings to ApiResponseBase: a URL, a title, a description, an expiry time
 * and a QR code value. Each is a public field with a getter and setter, and each is null until
 * set.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetInviteFamilyInfoResponse extends ApiResponseBase {

    public String InviteUrl;
    public String InviteTitle;
    public String InviteDescription;
    /**
     * The expiry time is a plain string; this class neither parses it nor compares it with the
     * clock.
     */
    public String InviteExpireTime;
    /**
     * Holds whatever string the sender puts here; no image decoding or format check happens in
     * this class.
     */
    public String InviteQRcode;

    public String getInviteDescription() {
        return InviteDescription;
    }

    public String getInviteExpireTime() {
        return InviteExpireTime;
    }

    public String getInviteQRcode() {
        return InviteQRcode;
    }

    public String getInviteTitle() {
        return InviteTitle;
    }

    public String getInviteUrl() {
        return InviteUrl;
    }

    public void setInviteDescription(String inviteDescription) {
        InviteDescription = inviteDescription;
    }

    public void setInviteExpireTime(String inviteExpireTime) {
        InviteExpireTime = inviteExpireTime;
    }

    public void setInviteQRcode(String inviteQRcode) {
        InviteQRcode = inviteQRcode;
    }

    public void setInviteTitle(String inviteTitle) {
        InviteTitle = inviteTitle;
    }

    public void setInviteUrl(String inviteUrl) {
        InviteUrl = inviteUrl;
    }
}
