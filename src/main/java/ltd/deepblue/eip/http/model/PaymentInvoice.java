/*
 * Record of an invoice tied to payments: buyer details, amount, file link, status codes and dates,
 * held in public fields with plain getters and setters and no validation. PaymentInvoiceInfo
 * extends it, so every field here is also part of that type. With Gson's default naming each field
 * name is its JSON key, so renaming a field changes the key.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class PaymentInvoice implements Serializable {
	public String Address;
	/**
	 * BigDecimal keeps the exact decimal amount; compare with compareTo, since equals also checks
	 * scale and treats 1.0 and 1.00 as different.
	 */
	public BigDecimal Amount;
	public String BankAccount;
	public String BankName;
	public String FileUrl;
	/**
	 * FirstSourceType, InvoiceStatus, PaymentSource, PushStatus and SecondSourceType are bare int
	 * codes with no values defined here, and an unset one reads as 0.
	 */
	public int FirstSourceType;
	public String Id;
	public String InvoiceId;
	public int InvoiceStatus;
	/**
	 * LastUpdatedDate and RecordDate are plain strings that are not parsed here, so their format
	 * is whatever the sender wrote and they compare as text, not as times.
	 */
	public String LastUpdatedDate;
	public String MobilePhone;
	public String Name;
	public int PaymentSource;
	public int PushStatus;
	public String ReceiveEmail;
	public String RecordDate;
	public String Remark;
	public int SecondSourceType;
	public String TaxpayerCode;
	public String TelPhone;
	public String UserId;

	public String getAddress() {
		return this.Address;
	}

	public BigDecimal getAmount() {
		return this.Amount;
	}

	public String getBankAccount() {
		return this.BankAccount;
	}

	public String getBankName() {
		return this.BankName;
	}

	public String getFileUrl() {
		return this.FileUrl;
	}

	public int getFirstSourceType() {
		return this.FirstSourceType;
	}

	public String getId() {
		return this.Id;
	}

	public String getInvoiceId() {
		return this.InvoiceId;
	}

	public int getInvoiceStatus() {
		return this.InvoiceStatus;
	}

	public String getLastUpdatedDate() {
		return this.LastUpdatedDate;
	}

	public String getMobilePhone() {
		return this.MobilePhone;
	}

	public String getName() {
		return this.Name;
	}

	public int getPaymentSource() {
		return this.PaymentSource;
	}

	public int getPushStatus() {
		return this.PushStatus;
	}

	public String getReceiveEmail() {
		return this.ReceiveEmail;
	}

	public String getRecordDate() {
		return this.RecordDate;
	}

	public String getRemark() {
		return this.Remark;
	}

	public int getSecondSourceType() {
		return this.SecondSourceType;
	}

	public String getTaxpayerCode() {
		return this.TaxpayerCode;
	}

	public String getTelPhone() {
		return this.TelPhone;
	}

	public String getUserId() {
		return this.UserId;
	}

	/**
	 * Each setter's parameter has the field's own capitalized name, so this. is what makes the
	 * assignment reach the field; without it the parameter would just be assigned to itself.
	 */
	public void setAddress(String Address) {
		this.Address = Address;
	}

	public void setAmount(BigDecimal Amount) {
		this.Amount = Amount;
	}

	public void setBankAccount(String BankAccount) {
		this.BankAccount = BankAccount;
	}

	public void setBankName(String BankName) {
		this.BankName = BankName;
	}

	public void setFileUrl(String FileUrl) {
		this.FileUrl = FileUrl;
	}

	public void setFirstSourceType(int FirstSourceType) {
		this.FirstSourceType = FirstSourceType;
	}

	public void setId(String Id) {
		this.Id = Id;
	}

	public void setInvoiceId(String InvoiceId) {
		this.InvoiceId = InvoiceId;
	}

	public void setInvoiceStatus(int InvoiceStatus) {
		this.InvoiceStatus = InvoiceStatus;
	}

	public void setLastUpdatedDate(String LastUpdatedDate) {
		this.LastUpdatedDate = LastUpdatedDate;
	}

	public void setMobilePhone(String MobilePhone) {
		this.MobilePhone = MobilePhone;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

	public void setPaymentSource(int PaymentSource) {
		this.PaymentSource = PaymentSource;
	}

	public void setPushStatus(int PushStatus) {
		this.PushStatus = PushStatus;
	}

	public void setReceiveEmail(String ReceiveEmail) {
		this.ReceiveEmail = ReceiveEmail;
	}

	public void setRecordDate(String RecordDate) {
		this.RecordDate = RecordDate;
	}

	public void setRemark(String Remark) {
		this.Remark = Remark;
	}

	public void setSecondSourceType(int SecondSourceType) {
		this.SecondSourceType = SecondSourceType;
	}

	public void setTaxpayerCode(String TaxpayerCode) {
		this.TaxpayerCode = TaxpayerCode;
	}

	public void setTelPhone(String TelPhone) {
		this.TelPhone = TelPhone;
	}

	public void setUserId(String UserId) {
		this.UserId = UserId;
	}
}
