/*
 * Full record of a payment order: amounts, parties, status codes, timestamps, string fields named
 * for pay requests, responses and notifications, and an optional WechatPayInfo block, each in a
 * public field with a plain getter and setter. Nothing here checks or links the fields, so
 * agreement between them, such as a status and a payment time, rests on whoever fills them in.
 * With Gson's default naming each field name is its JSON key.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class PaymentOrder implements Serializable {
    /**
     * Amount, InvoiceAmount and ReceiptAmount are separate BigDecimal values with no rule tying
     * them together here; compare them with compareTo, because equals treats 5.0 and 5.00 as
     * unequal.
     */
    public BigDecimal Amount;
    public String AppId;
    public String BusinessId;
    /**
     * BusinessType, DeleteType, InvoiceStatus, OrderStatus and PaymentPlatform are bare int codes
     * with no values defined here; each reads 0 when unset, so 0 cannot signal absence.
     */
    public int BusinessType;
    public String BuyerId;
    /**
     * CreateTime, ExpireTime, OrderExpireTime and PaymentTime are kept as unparsed strings, so any
     * comparison or expiry check has to parse them first, in whatever format the sender used.
     */
    public String CreateTime;
    public int DeleteType;
    public String ExpireTime;
    public String Id;
    public BigDecimal InvoiceAmount;
    public int InvoiceStatus;
    /**
     * A primitive boolean, so it defaults to false when not set rather than being null.
     */
    public boolean IsHandle;
    /**
     * NotifyBody, NotifyResult, PayRequest, PayResponse and PayResult are opaque strings; nothing
     * here parses them, so any structure inside them is up to the code that writes and reads them.
     */
    public String NotifyBody;
    public String NotifyResult;
    public String OrderExpireTime;
    public int OrderStatus;
    public String PartnerId;
    public String PayRequest;
    public String PayResponse;
    public String PayResult;
    /**
     * Holds only the id of a linked invoice, not the PaymentInvoice object, so the invoice details
     * are not carried in this order.
     */
    public String PaymentInvoiceId;
    public String PaymentNo;
    public int PaymentPlatform;
    public String PaymentTime;
    public String QrCode;
    public BigDecimal ReceiptAmount;
    public String Remark;
    public String ServerRequestId;
    public String Subject;
    /**
     * Tenant, like AppId, PartnerId, BuyerId and UserId, is a plain identifier string with no
     * checks, so both empty and null are accepted.
     */
    public String Tenant;
    public String TradeNo;
    public String UserId;
    /**
     * Null unless set; the field has the same name as its type, which is why the accessors below
     * spell the type out fully qualified.
     */
    public WechatPayInfo WechatPayInfo;

    public BigDecimal getAmount() {
        return Amount;
    }

    public String getAppId() {
        return AppId;
    }

    public String getBusinessId() {
        return BusinessId;
    }

    public int getBusinessType() {
        return BusinessType;
    }

    public String getBuyerId() {
        return BuyerId;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public int getDeleteType() {
        return DeleteType;
    }

    public String getExpireTime() {
        return ExpireTime;
    }

    public String getId() {
        return Id;
    }

    public BigDecimal getInvoiceAmount() {
        return InvoiceAmount;
    }

    public int getInvoiceStatus() {
        return InvoiceStatus;
    }

    public boolean getIsHandle() {
        return IsHandle;
    }

    public String getNotifyBody() {
        return NotifyBody;
    }

    public String getNotifyResult() {
        return NotifyResult;
    }

    public String getOrderExpireTime() {
        return OrderExpireTime;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public String getPartnerId() {
        return PartnerId;
    }

    public String getPayRequest() {
        return PayRequest;
    }

    public String getPayResponse() {
        return PayResponse;
    }

    public String getPayResult() {
        return PayResult;
    }

    public String getPaymentInvoiceId() {
        return PaymentInvoiceId;
    }

    public String getPaymentNo() {
        return PaymentNo;
    }

    public int getPaymentPlatform() {
        return PaymentPlatform;
    }

    public String getPaymentTime() {
        return PaymentTime;
    }

    public String getQrCode() {
        return QrCode;
    }

    public BigDecimal getReceiptAmount() {
        return ReceiptAmount;
    }

    public String getRemark() {
        return Remark;
    }

    public String getServerRequestId() {
        return ServerRequestId;
    }

    public String getSubject() {
        return Subject;
    }

    public String getTenant() {
        return Tenant;
    }

    public String getTradeNo() {
        return TradeNo;
    }

    public String getUserId() {
        return UserId;
    }

    public ltd.deepblue.eip.http.model.WechatPayInfo getWechatPayInfo() {
        return WechatPayInfo;
    }

    /**
     * Setters assign without copying or checking, so null or negative amounts are stored as given.
     */
    public void setAmount(BigDecimal amount) {
        Amount = amount;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public void setBusinessId(String businessId) {
        BusinessId = businessId;
    }

    public void setBusinessType(int businessType) {
        BusinessType = businessType;
    }

    public void setBuyerId(String buyerId) {
        BuyerId = buyerId;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setDeleteType(int deleteType) {
        DeleteType = deleteType;
    }

    public void setExpireTime(String expireTime) {
        ExpireTime = expireTime;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setInvoiceAmount(BigDecimal invoiceAmount) {
        InvoiceAmount = invoiceAmount;
    }

    public void setInvoiceStatus(int invoiceStatus) {
        InvoiceStatus = invoiceStatus;
    }

    public void setIsHandle(boolean isHandle) {
        IsHandle = isHandle;
    }

    public void setNotifyBody(String notifyBody) {
        NotifyBody = notifyBody;
    }

    public void setNotifyResult(String notifyResult) {
        NotifyResult = notifyResult;
    }

    public void setOrderExpireTime(String orderExpireTime) {
        OrderExpireTime = orderExpireTime;
    }

    public void setOrderStatus(int orderStatus) {
        OrderStatus = orderStatus;
    }

    public void setPartnerId(String partnerId) {
        PartnerId = partnerId;
    }

    public void setPayRequest(String payRequest) {
        PayRequest = payRequest;
    }

    public void setPayResponse(String payResponse) {
        PayResponse = payResponse;
    }

    public void setPayResult(String payResult) {
        PayResult = payResult;
    }

    public void setPaymentInvoiceId(String paymentInvoiceId) {
        PaymentInvoiceId = paymentInvoiceId;
    }

    public void setPaymentNo(String paymentNo) {
        PaymentNo = paymentNo;
    }

    public void setPaymentPlatform(int paymentPlatform) {
        PaymentPlatform = paymentPlatform;
    }

    public void setPaymentTime(String paymentTime) {
        PaymentTime = paymentTime;
    }

    public void setQrCode(String qrCode) {
        QrCode = qrCode;
    }

    public void setReceiptAmount(BigDecimal receiptAmount) {
        ReceiptAmount = receiptAmount;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setServerRequestId(String serverRequestId) {
        ServerRequestId = serverRequestId;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public void setTenant(String tenant) {
        Tenant = tenant;
    }

    public void setTradeNo(String tradeNo) {
        TradeNo = tradeNo;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setWechatPayInfo(ltd.deepblue.eip.http.model.WechatPayInfo wechatPayInfo) {
        WechatPayInfo = wechatPayInfo;
    }
}
