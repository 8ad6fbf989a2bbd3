/*
 * Response to a title detail search, returned as six flat string fields: name, taxpayer code,
 * address, phone, bank name and bank account.
 */
package ltd.deepblue.eip.http.response.invoicetitle;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class SearchInvoiceTitleDetailResponse extends ApiResponseBase {

    /**
     * None of these fields is validated or normalised; each setter assigns its argument as given,
     * so null or empty strings pass through, and a field stays null until set.
     */
    public String Address;

    public String BankAccount;

    public String BankName;

    public String Name;

    public String TaxpayerCode;

    public String TelPhone;

    public String getAddress() {
        return Address;
    }

    public String getBankAccount() {
        return BankAccount;
    }

    public String getBankName() {
        return BankName;
    }

    public String getName() {
        return Name;
    }

    public String getTaxpayerCode() {
        return TaxpayerCode;
    }

    public String getTelPhone() {
        return TelPhone;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setBankAccount(String bankAccount) {
        BankAccount = bankAccount;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * The taxpayer code is kept as a plain String, with no check on its length or characters.
     */
    public void setTaxpayerCode(String taxpayerCode) {
        TaxpayerCode = taxpayerCode;
    }

    public void setTelPhone(String telPhone) {
        TelPhone = telPhone;
    }
}
