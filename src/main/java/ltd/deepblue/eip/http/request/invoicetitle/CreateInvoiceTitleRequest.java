/*
 * Gathers the fields for a new invoice title: name, taxpayer code, address, bank, phone and email
 * details, an enterprise id, a default flag and two integer codes. Each public field has one
 * getter and one setter that read or write it directly, with no checks or copying. A field never
 * set therefore keeps the Java default: strings stay null, ints stay 0 and IsDefault stays false.
 */
package ltd.deepblue.eip.http.request.invoicetitle;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class CreateInvoiceTitleRequest extends BaseRequest {
    public String Address;
    public String BankAccount;
    public String BankName;
    public String EnterpriseId;
    /**
     * Plain boolean, so it reads false unless set; its accessors keep the Is prefix as
     * getIsDefault and setIsDefault.
     */
    public boolean IsDefault;
    public String MobilePhone;
    public String Name;
    public String ReceiveEmail;
    /**
     * Integer code with no range check here; 0 when never set.
     */
    public int StoreType;
    public String TaxpayerCode;
    public String TelPhone;
    /**
     * Like StoreType, an unchecked integer code that reads 0 by default.
     */
    public int UseType;

    public String getAddress() {
        return this.Address;
    }

    public String getBankAccount() {
        return this.BankAccount;
    }

    public String getBankName() {
        return this.BankName;
    }

    public String getEnterpriseId() {
        return this.EnterpriseId;
    }

    /**
     * Returns the primitive directly, so there is no unset state apart from false.
     */
    public boolean getIsDefault() {
        return this.IsDefault;
    }

    public String getMobilePhone() {
        return this.MobilePhone;
    }

    public String getName() {
        return this.Name;
    }

    public String getReceiveEmail() {
        return this.ReceiveEmail;
    }

    public int getStoreType() {
        return this.StoreType;
    }

    public String getTaxpayerCode() {
        return this.TaxpayerCode;
    }

    public String getTelPhone() {
        return this.TelPhone;
    }

    public int getUseType() {
        return this.UseType;
    }

    public void setAddress(String address) {
        this.Address = address;
    }

    public void setBankAccount(String bankAccount) {
        this.BankAccount = bankAccount;
    }

    public void setBankName(String bankName) {
        this.BankName = bankName;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.EnterpriseId = enterpriseId;
    }

    public void setIsDefault(boolean isDefault) {
        this.IsDefault = isDefault;
    }

    public void setMobilePhone(String mobilePhone) {
        this.MobilePhone = mobilePhone;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setReceiveEmail(String receiveEmail) {
        this.ReceiveEmail = receiveEmail;
    }

    public void setStoreType(int storeType) {
        this.StoreType = storeType;
    }

    public void setTaxpayerCode(String taxpayerCode) {
        this.TaxpayerCode = taxpayerCode;
    }

    public void setTelPhone(String telPhone) {
        this.TelPhone = telPhone;
    }

    /**
     * The parameter has the same name as the field, so the this prefix is what makes the
     * assignment reach the field instead of the parameter.
     */
    public void setUseType(int UseType) {
        this.UseType = UseType;
    }
}
