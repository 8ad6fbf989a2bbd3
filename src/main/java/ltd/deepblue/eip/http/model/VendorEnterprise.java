/*
 * Carries one vendor enterprise record as a serializable bean whose public fields are mirrored by
 * plain getters and setters, which copy values in and out without checks or conversion. Times stay
 * as strings and statuses as raw ints, so callers do any parsing and decide what each value means.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class VendorEnterprise implements Serializable {
    public String CreateTime;
    /**
     * Raw int status with no range check; an instance whose status is never set reads 0.
     */
    public int EnterpriseStatus;
    public boolean IsVerify;
    public String MessageUrl;
    public String StopTime;
    public String ThirdEnterpriseId;
    /**
     * BigDecimal keeps the amount's exact decimal digits. It is null when unset, unlike the int
     * and boolean fields, which default to 0 and false.
     */
    public BigDecimal ValidateInvoiceAmountLimit;
    public String VendorId;
    public String VerifyTime;
    public int VipStatus;

    public String getCreateTime() {
        return CreateTime;
    }

    public int getEnterpriseStatus() {
        return EnterpriseStatus;
    }

    public boolean getIsVerify() {
        return IsVerify;
    }

    public String getMessageUrl() {
        return MessageUrl;
    }

    public String getStopTime() {
        return StopTime;
    }

    public String getThirdEnterpriseId() {
        return ThirdEnterpriseId;
    }

    public BigDecimal getValidateInvoiceAmountLimit() {
        return ValidateInvoiceAmountLimit;
    }

    public String getVendorId() {
        return VendorId;
    }

    public String getVerifyTime() {
        return VerifyTime;
    }

    public int getVipStatus() {
        return VipStatus;
    }


    /**
     * Each setter stores its argument unchanged, so a null or malformed time string is kept as
     * given.
     */
    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setEnterpriseStatus(int EnterpriseStatus) {
        this.EnterpriseStatus = EnterpriseStatus;
    }

    public void setIsVerify(boolean IsVerify) {
        this.IsVerify = IsVerify;
    }

    public void setMessageUrl(String MessageUrl) {
        this.MessageUrl = MessageUrl;
    }

    public void setStopTime(String StopTime) {
        this.StopTime = StopTime;
    }

    public void setThirdEnterpriseId(String ThirdEnterpriseId) {
        this.ThirdEnterpriseId = ThirdEnterpriseId;
    }

    public void setValidateInvoiceAmountLimit(BigDecimal ValidateInvoiceAmountLimit) {
        this.ValidateInvoiceAmountLimit = ValidateInvoiceAmountLimit;
    }

    public void setVendorId(String VendorId) {
        this.VendorId = VendorId;
    }

    public void setVerifyTime(String VerifyTime) {
        this.VerifyTime = VerifyTime;
    }

    public void setVipStatus(int VipStatus) {
        this.VipStatus = VipStatus;
    }

}
