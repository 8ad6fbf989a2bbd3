/*
 * Extends PaymentInvoice with display details: enterprise, user and product names, an invoice
 * email and a list of payment order numbers, again as plain public fields.
 */
package ltd.deepblue.eip.http.model;

import java.util.List;

public class PaymentInvoiceInfo extends PaymentInvoice {
	public String EnterpriseName;
	public String InvoiceEmail;
	/**
	 * The list reference is stored and returned as given, not copied, so changes a caller makes
	 * through it show up in this object.
	 */
	public List<String> PaymentOrderNos;
	public String ProductName;
	public String UserName;
	public String UserPhone;

	public String getEnterpriseName() {
		return this.EnterpriseName;
	}

	public String getInvoiceEmail() {
		return this.InvoiceEmail;
	}

	public List<String> getPaymentOrderNos() {
		return this.PaymentOrderNos;
	}

	public String getProductName() {
		return this.ProductName;
	}

	public String getUserName() {
		return this.UserName;
	}

	public String getUserPhone() {
		return this.UserPhone;
	}

	public void setEnterpriseName(String EnterpriseName) {
		this.EnterpriseName = EnterpriseName;
	}

	public void setInvoiceEmail(String InvoiceEmail) {
		this.InvoiceEmail = InvoiceEmail;
	}

	public void setPaymentOrderNos(List<String> PaymentOrderNos) {
		this.PaymentOrderNos = PaymentOrderNos;
	}

	public void setProductName(String ProductName) {
		this.ProductName = ProductName;
	}

	public void setUserName(String UserName) {
		this.UserName = UserName;
	}

	public void setUserPhone(String UserPhone) {
		this.UserPhone = UserPhone;
	}
}
