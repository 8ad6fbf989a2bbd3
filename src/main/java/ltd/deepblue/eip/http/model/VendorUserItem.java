/*
 * Serializable bean that links a mobile phone to a vendor id, with a verification flag. Public
 * fields and plain accessors copy values without checks, and a new instance starts with IsVerify
 * false and both strings null.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;

public class VendorUserItem implements Serializable {
    public boolean IsVerify;
    public String MobilePhone;
    public String VendorId;

    public boolean getIsVerify() {
        return IsVerify;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }


    public String getVendorId() {
        return VendorId;
    }

    public void setIsVerify(boolean IsVerify) {
        this.IsVerify = IsVerify;
    }

    public void setMobilePhone(String MobilePhone) {
        this.MobilePhone = MobilePhone;
    }

    public void setVendorId(String VendorId) {
        this.VendorId = VendorId;
    }
}
