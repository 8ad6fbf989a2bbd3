/*
 * Request to create an invoice from typed-in fields rather than a scan or message. It carries
 * identifiers such as number, code and check code, the buyer and issuer, totals and tax rate as
 * BigDecimal, departure and destination details with a separate train group, and the invoice
 * count, purpose, property, agency flag and owning enterprise ID. Every field is public and also
 * has a plain getter and setter, so both access styles reach the same storage. Nothing in the
 * class computes or checks one value from another.
 */
package ltd.deepblue.eip.http.request.invoice;

import java.math.BigDecimal;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class CreateInvoiceByTextRequest extends BaseRequest {

    /**
     * 发票号码
     */
    public String InvoiceNumber;
    /**
     * 发票代码
     */
    public String InvoiceCode;
    /**
     * 开票日期
     */
    public String InvoiceDate;
    /**
     * 发票类别代码
     */
    public String InvoiceCategoryCode;
    /**
     * 发票名称
     */
    public String InvoiceType;
    /**
     * 发票抬头
     */
    public String BuyerCompany;
    /**
     * 开票方
     */
    public String InvoiceCompany;
    /**
     * 发票总金额
     */
    public BigDecimal TotalPrice;
    /**
     * 发票总税额
     */
    public BigDecimal TotalTaxPrice;
    /**
     * 校验码
     */
    public String ShortInvoiceCheckCode;
    /**
     * 税率
     */
    public BigDecimal Taxrate;
    /**
     * 发票总金额(含税)
     */
    public BigDecimal Amount;
    /**
     * 票价
     */
    public String TicketPrice;
    /**
     * 汽油价格
     */
    public String FuelPrice;
    /**
     * 出发地
     */
    public String Departure;
    /**
     * 目的地
     */
    public String Destination;
    /**
     * TrainNumber has no doc comment and is a field separate from TrainCode. Neither one is filled
     * from the other.
     */
    public String TrainNumber;
    /**
     * 列车车次
     */
    public String TrainCode;
    /**
     * 出发地
     */
    public String TrainDeparture;
    /**
     * 目的地
     */
    public String TrainDestination;
    /**
     * 印刷序号
     */
    public String PrintingSerial;
    /**
     * 用户名称
     */
    public String UserName;
    /**
     * 乘客名称
     */
    public String TrainUserName;
    /**
     * 发票张数
     */
    public int InvoiceCount;
    /**
     * 发票用途
     */
    public String InvoicePurpose;
    /**
     * 发票属性
     */
    public int InvoiceProperty;
    /**
     * 是否为秘书代理
     */
    public boolean IsAgency;
    /**
     * 归属企业ID
     */
    public String VerifyEnterpriseId;

    /**
     * Getters run in alphabetical order of field name. Each returns the stored value or reference
     * with no copying or defaulting.
     */
    public BigDecimal getAmount() {
        return Amount;
    }

    public String getBuyerCompany() {
        return BuyerCompany;
    }

    public String getDeparture() {
        return Departure;
    }

    public String getDestination() {
        return Destination;
    }

    /**
     * TicketPrice and FuelPrice are Strings, unlike the BigDecimal money fields, so no numeric
     * parsing or scale handling happens for them here.
     */
    public String getFuelPrice() {
        return FuelPrice;
    }

    public String getInvoiceCategoryCode() {
        return InvoiceCategoryCode;
    }

    public String getInvoiceCode() {
        return InvoiceCode;
    }

    public String getInvoiceCompany() {
        return InvoiceCompany;
    }

    /**
     * InvoiceCount and InvoiceProperty are ints, so they read 0 until set. IsAgency likewise reads
     * false.
     */
    public int getInvoiceCount() {
        return InvoiceCount;
    }

    public String getInvoiceDate() {
        return InvoiceDate;
    }

    public String getInvoiceNumber() {
        return InvoiceNumber;
    }

    public int getInvoiceProperty() {
        return InvoiceProperty;
    }

    public String getInvoicePurpose() {
        return InvoicePurpose;
    }

    public String getInvoiceType() {
        return InvoiceType;
    }

    public boolean getIsAgency() {
        return IsAgency;
    }

    public String getPrintingSerial() {
        return PrintingSerial;
    }

    public String getShortInvoiceCheckCode() {
        return ShortInvoiceCheckCode;
    }

    /**
     * Taxrate is returned as stored. The BigDecimal keeps whatever scale the caller gave, so 0.13
     * and 0.130 are not equal under equals.
     */
    public BigDecimal getTaxrate() {
        return Taxrate;
    }

    public String getTicketPrice() {
        return TicketPrice;
    }

    /**
     * TotalPrice, TotalTaxPrice and Amount are independent. A caller passing 100.00 and 13.00 must
     * set Amount to 113.00 itself if it wants that field filled.
     */
    public BigDecimal getTotalPrice() {
        return TotalPrice;
    }

    public BigDecimal getTotalTaxPrice() {
        return TotalTaxPrice;
    }

    public String getTrainCode() {
        return TrainCode;
    }

    /**
     * TrainDeparture and TrainDestination are kept apart from Departure and Destination, so
     * filling one pair leaves the other null.
     */
    public String getTrainDeparture() {
        return TrainDeparture;
    }

    public String getTrainDestination() {
        return TrainDestination;
    }

    public String getTrainNumber() {
        return TrainNumber;
    }

    public String getTrainUserName() {
        return TrainUserName;
    }

    public String getUserName() {
        return UserName;
    }

    public String getVerifyEnterpriseId() {
        return VerifyEnterpriseId;
    }

    /**
     * Setters also follow alphabetical order and only assign, accepting null for any object field.
     */
    public void setAmount(BigDecimal amount) {
        Amount = amount;
    }

    public void setBuyerCompany(String buyerCompany) {
        BuyerCompany = buyerCompany;
    }

    public void setDeparture(String departure) {
        Departure = departure;
    }

    public void setDestination(String destination) {
        Destination = destination;
    }

    public void setFuelPrice(String fuelPrice) {
        FuelPrice = fuelPrice;
    }

    public void setInvoiceCategoryCode(String invoiceCategoryCode) {
        InvoiceCategoryCode = invoiceCategoryCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        InvoiceCode = invoiceCode;
    }

    public void setInvoiceCompany(String invoiceCompany) {
        InvoiceCompany = invoiceCompany;
    }

    public void setInvoiceCount(int invoiceCount) {
        InvoiceCount = invoiceCount;
    }

    /**
     * InvoiceDate is stored as the given String with no date parsing here.
     */
    public void setInvoiceDate(String invoiceDate) {
        InvoiceDate = invoiceDate;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        InvoiceNumber = invoiceNumber;
    }

    public void setInvoiceProperty(int invoiceProperty) {
        InvoiceProperty = invoiceProperty;
    }

    public void setInvoicePurpose(String invoicePurpose) {
        InvoicePurpose = invoicePurpose;
    }

    public void setInvoiceType(String invoiceType) {
        InvoiceType = invoiceType;
    }

    public void setIsAgency(boolean isAgency) {
        IsAgency = isAgency;
    }

    public void setPrintingSerial(String printingSerial) {
        PrintingSerial = printingSerial;
    }

    public void setShortInvoiceCheckCode(String shortInvoiceCheckCode) {
        ShortInvoiceCheckCode = shortInvoiceCheckCode;
    }

    public void setTaxrate(BigDecimal taxrate) {
        Taxrate = taxrate;
    }

    public void setTicketPrice(String ticketPrice) {
        TicketPrice = ticketPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        TotalPrice = totalPrice;
    }

    public void setTotalTaxPrice(BigDecimal totalTaxPrice) {
        TotalTaxPrice = totalTaxPrice;
    }

    public void setTrainCode(String trainCode) {
        TrainCode = trainCode;
    }

    public void setTrainDeparture(String trainDeparture) {
        TrainDeparture = trainDeparture;
    }

    public void setTrainDestination(String trainDestination) {
        TrainDestination = trainDestination;
    }

    public void setTrainNumber(String trainNumber) {
        TrainNumber = trainNumber;
    }

    public void setTrainUserName(String trainUserName) {
        TrainUserName = trainUserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    /**
     * VerifyEnterpriseId is a plain String, and a null or empty value is stored as is.
     */
    public void setVerifyEnterpriseId(String verifyEnterpriseId) {
        VerifyEnterpriseId = verifyEnterpriseId;
    }
}
