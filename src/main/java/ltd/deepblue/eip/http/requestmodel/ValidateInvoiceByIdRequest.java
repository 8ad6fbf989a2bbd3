/*
 * Holds the fields sent to validate an invoice by id: code, number, date, check code, id and a
 * BigDecimal total. The total enters as a string through setTotalPrice and leaves as a string
 * through getTotalPrice, which drops a trailing zero-only fraction.
 */
package ltd.deepblue.eip.http.requestmodel;

import android.text.TextUtils;

import java.math.BigDecimal;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class ValidateInvoiceByIdRequest extends BaseRequest {

	public String InvoiceCode;
	public String InvoiceNumber;
	public String InvoiceDate;
	public BigDecimal TotalPrice;
	public String ShortInvoiceCheckCode;
	public String InvoiceId;

	public String getInvoiceCode() {
		return InvoiceCode;
	}

	public String getInvoiceDate() {
		return InvoiceDate;
	}

	public String getInvoiceId() {
		return InvoiceId;
	}

	public String getInvoiceNumber() {
		return InvoiceNumber;
	}

	public String getShortInvoiceCheckCode() {
		return ShortInvoiceCheckCode;
	}

	/**
	 * Returns "0" when no total is set; otherwise plain notation without a trailing ".0" or ".00",
	 * so 12.0 gives "12" while 12.5 stays "12.5".
	 */
	public String getTotalPrice() {
		if (TotalPrice == null) {
			return "0";
		}
		// 去掉金额的小数点
		String moneyStr = TotalPrice.toPlainString();
		if (!TextUtils.isEmpty(moneyStr)) {
			if (moneyStr.endsWith(".0")) {
				moneyStr = moneyStr.replace(".0", "");
			}
			if (moneyStr.endsWith(".00")) {
				moneyStr = moneyStr.replace(".00", "");
			}
		}
		return moneyStr;
	}

	public void setInvoiceCode(String invoiceCode) {
		InvoiceCode = invoiceCode;
	}

	public void setInvoiceDate(String invoiceDate) {
		InvoiceDate = invoiceDate;
	}

	public void setInvoiceId(String invoiceId) {
		InvoiceId = invoiceId;
	}

	public void setInvoiceNumber(String invoiceNumber) {
		InvoiceNumber = invoiceNumber;
	}

	public void setShortInvoiceCheckCode(String shortInvoiceCheckCode) {
		ShortInvoiceCheckCode = shortInvoiceCheckCode;
	}

	/**
	 * Parses through a double, so "12" becomes 12.0; a null or unparsable string is caught and
	 * stored as zero.
	 */
	public void setTotalPrice(String totalPrice) {
		try {
			TotalPrice = BigDecimal.valueOf(Double.valueOf(totalPrice));
		} catch (Exception e) {
			e.printStackTrace();
			TotalPrice = BigDecimal.valueOf(0);
		}
	}
}
