/*
 * Save reply whose payload is an InvoiceItemModel read from the lowercase "data" key. It also
 * declares DataBean, a flat invoice record.
 */
package ltd.deepblue.eip.http.response;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class SaveInvoiceResult extends ApiResponseBase {

	/**
	 * Gson maps the JSON key "data" onto this field.
	 */
	@SerializedName("data")
	public InvoiceItemModel Data;

	/**
	 * Flat invoice record: amounts are BigDecimal, codes and dates are strings, status values are
	 * ints. It does not implement Serializable.
	 */
	public static class DataBean {

		public boolean IsNew;
		public int Status;
		public String InvoiceNumber;
		public String InvoiceCode;
		public String InvoiceTypeName;
		public String InvoiceTypeParentId;
		public int InvoiceCount;
		/**
		 * A float, unlike the BigDecimal money fields, so it carries binary rounding.
		 */
		public float TotalTaxrate;
		public BigDecimal TotalPrice;
		public String Id;
		/**
		 * Kept as a string, not as BigDecimal like the other amounts.
		 */
		public String FAmount;
		public boolean IsDelete;
		public String UserId;
		public String UserName;
		public String Name;
		public String DisplayShortName;
		public String DisplayColor;
		public String BuyerCompany;
		public String BuyerTaxCode;
		public String BuyerBankAccount;
		public String BuyerContact;
		public String BankAccount;
		public String LastUpdatedDate;
		public BigDecimal TotalTaxPrice;
		public BigDecimal Amount;
		public int InvoiceType;

		/**
		 * 发票代码+发票号码+开票日期（八位）+关联企业单据ID+InvoceCountAmount（发票总金额）并由采用SHA1算法进行加密，转换为16进制32位字符串
		 */

		public String InvoiceCheckCode;

		public String RecordDate;

		/**
		 * 0-未验证，1-验证中，2-验证通过，-1或者其他-验证不通过或失败
		 */

		public int InvoiceValidate;

		public String InvoiceValidateName;

		/**
		 * 0-普通发票、电子发票，1-智能OCR-手工两次验证，2-智能OCR-手工比较验证
		 */

		public int InvoiceCheckType;

		public String InvoiceCategory;

		public String InvoicePurpose;

		/**
		 * 0-手动录入，1-智能拍照
		 */

		public int InvoiceSource;

		public String InvoicePropertyName;

		public int InvoiceProperty;

		public String Picture;

		public String BuyContent;

		public String TaxpayerCode;

		public String InvoiceCompany;

		public String Contact;

		public String InvoiceDate;

		public String FileUrl;

		public String ThirdPartyName;

		public String StatusName;
	}

}
