/*
 * Shorter view of a payment order, used as the Data of OpenUserPackageResponse: amount, status,
 * identifiers, a QR code string and an optional WechatPayInfo, in public fields with plain
 * accessors.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class PaymentOrderItem implements Serializable {
	/**
	 * BigDecimal amount; compare with compareTo, since equals also checks scale.
	 */
	public BigDecimal Amount;
	/**
	 * ClientExpireTime and IsClientExpire are independent: setting one does not update the other,
	 * and nothing here works out expiry from the time value.
	 */
	public int ClientExpireTime;
	public String Id;
	public boolean IsClientExpire;
	/**
	 * An int code, 0 when unset; its values are not defined in this class.
	 */
	public int OrderStatus;
	public String PartnerId;
	public String PaymentNo;
	public String ProductId;
	public String QrCode;
	public String TradeNo;
	public WechatPayInfo WechatPayInfo;

	public BigDecimal getAmount() {
		return this.Amount;
	}

	public int getClientExpireTime() {
		return this.ClientExpireTime;
	}

	public String getId() {
		return this.Id;
	}

	public boolean getIsClientExpire() {
		return this.IsClientExpire;
	}

	public int getOrderStatus() {
		return this.OrderStatus;
	}

	public String getPartnerId() {
		return this.PartnerId;
	}

	public String getPaymentNo() {
		return this.PaymentNo;
	}

	public String getProductId() {
		return this.ProductId;
	}

	public String getQrCode() {
		return this.QrCode;
	}

	public String getTradeNo() {
		return this.TradeNo;
	}

	public ltd.deepblue.eip.http.model.WechatPayInfo getWechatPayInfo() {
		return this.WechatPayInfo;
	}

	public void setAmount(BigDecimal Amount) {
		this.Amount = Amount;
	}

	public void setClientExpireTime(int ClientExpireTime) {
		this.ClientExpireTime = ClientExpireTime;
	}

	public void setId(String Id) {
		this.Id = Id;
	}

	public void setIsClientExpire(boolean IsClientExpire) {
		this.IsClientExpire = IsClientExpire;
	}

	public void setOrderStatus(int OrderStatus) {
		this.OrderStatus = OrderStatus;
	}

	public void setPartnerId(String PartnerId) {
		this.PartnerId = PartnerId;
	}

	public void setPaymentNo(String PaymentNo) {
		this.PaymentNo = PaymentNo;
	}

	public void setProductId(String ProductId) {
		this.ProductId = ProductId;
	}

	public void setQrCode(String QrCode) {
		this.QrCode = QrCode;
	}

	public void setTradeNo(String TradeNo) {
		this.TradeNo = TradeNo;
	}

	/**
	 * The parameter has the field's name, so this. is needed to assign to the field instead of the
	 * parameter.
	 */
	public void setWechatPayInfo(WechatPayInfo WechatPayInfo) {
		this.WechatPayInfo = WechatPayInfo;
	}
}
