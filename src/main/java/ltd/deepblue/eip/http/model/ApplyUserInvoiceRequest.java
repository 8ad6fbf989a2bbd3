/*
 * Carries an invoice application: the invoicing name, taxpayer code, registered address and phone,
 * bank name and account, the receiver's mobile number, and the payment numbers the invoice covers.
 * Each field is public and is also reachable through a getter and setter that read or write that
 * same field with no checks or conversion. Any string left unset stays null.
 */
package ltd.deepblue.eip.http.model;

import java.util.List;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class ApplyUserInvoiceRequest extends BaseRequest {

    // 开票抬头
    public String Name;

    // 纳税人识别号
    public String TaxpayerCode;

    // 注册地址
    public String Address;

    // 注册电话
    public String TelPhone;

    // 开户银行
    public String BankName;

    // 银行账号
    public String BankAccount;

    // 收票人手机
    public String MobilePhone;

    // 销售支付单
    public List<String> PaymentNos;

    public String getName() {
        return Name;
    }

    public String getTaxpayerCode() {
        return TaxpayerCode;
    }

    public String getAddress() {
        return Address;
    }

    public String getTelPhone() {
        return TelPhone;
    }

    public String getBankName() {
        return BankName;
    }

    public String getBankAccount() {
        return BankAccount;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public List<String> getPaymentNos() {
        return PaymentNos;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setTaxpayerCode(String taxpayerCode) {
        TaxpayerCode = taxpayerCode;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setTelPhone(String telPhone) {
        TelPhone = telPhone;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public void setBankAccount(String bankAccount) {
        BankAccount = bankAccount;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    /**
     * The list is stored by reference, not copied, so later changes to the caller's list show up
     * in this request. An unset list stays null.
     */
    public void setPaymentNos(List<String> paymentNos) {
        PaymentNos = paymentNos;
    }
}
