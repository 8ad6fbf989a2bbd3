/*
 * Carries one invoice record as a flat, mutable, serializable bean: identity and owner fields,
 * code and number, buyer and seller details, money amounts, status counters, file and picture
 * references, JSON text for product lines and vehicle details, route fields, edit locks and email
 * source data. Each getter returns its public field, and each setter overwrites it without
 * validation or conversion, so the object holds whatever a deserializer or caller puts in it.
 * Money uses BigDecimal, while several price and rate values are strings, and many states are bare
 * ints with 0 as the unset value.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class InvoiceBodyInfo implements Serializable {

    /**
     * Id is a string key with no generated value, so a new object has Id null until a caller or
     * deserializer sets it.
     */
    public String Id;
    public String UserId;
    public String UserName;
    public String Name;
    public String InvoiceCode;
    public String InvoiceNumber;
    public String InvoiceShareId;
    /**
     * InvoiceDate, RecordDate and LastUpdatedDate are strings. Comparing or sorting them is
     * textual, not chronological, unless the text has a fixed sortable layout.
     */
    public String InvoiceDate;
    public String InvoiceType;
    public String InvoiceCategory;
    public String InvoiceCategoryType;
    public String InvoiceCheckCode;
    public String TaxpayerCode;
    /**
     * HasCodeInfo, HasPdf and HasPicture are independent flags. Nothing keeps HasPdf in step with
     * FileUrl or HasPicture in step with Picture.
     */
    public boolean HasCodeInfo;
    public boolean HasPdf;
    public boolean HasPicture;
    /**
     * BigDecimal.equals compares scale, so 10.0 and 10.00 are unequal under equals while compareTo
     * returns 0. Use compareTo when checking these amounts.
     */
    public BigDecimal Amount;
    /**
     * No relation between Amount, TotalPrice and TotalTaxPrice is computed or enforced. A
     * TotalPrice of 100 and a TotalTaxPrice of 6 need not sit beside an Amount of 106.
     */
    public BigDecimal TotalPrice;
    public BigDecimal TotalTaxPrice;
    public BigDecimal Taxrate;
    /**
     * FuelPrice and TicketPrice are strings, unlike the BigDecimal amounts above. They must be
     * parsed before any arithmetic, and malformed text fails only at that parse, not here.
     */
    public String FuelPrice;
    public String TicketPrice;
    public boolean IsCompliance;
    public String BankAccount;
    public String Checker;
    public String Payee;
    public String Drawer;
    public String InvoiceCompany;
    public String BuyerCompany;
    public String BuyerTaxCode;
    public String BuyerAddress;
    public String BuyerContact;
    public String BuyerBankAccount;
    public String BuyContent;
    public String ProjectId;
    /**
     * InvoiceProperty accepts any int. InvoicePropertyOptions defines 0 to 3 under a matching
     * name, and the default 0 equals its NoLimit.
     */
    public int InvoiceProperty;
    /**
     * Status, ShareStatus, InvoiceSource, InvoiceCheckType and ThirdPartyType are bare ints with
     * no constants in this class, so a new object reports 0 for each.
     */
    public int Status;
    public String Picture;
    /**
     * IsRepeat and RelationInvoiceId are stored separately; setting one does not set or clear the
     * other.
     */
    public boolean IsRepeat;
    public String RelationInvoiceId;
    public String FileUrl;
    public String LastUpdatedDate;
    public String Contact;
    public boolean IsNew;
    public String RecordDate;
    /**
     * TotalTaxrate is text while Taxrate is a BigDecimal. Neither is converted into the other, so
     * the two can disagree.
     */
    public String TotalTaxrate;
    public String InvoiceCategoryCode;
    /**
     * PrintCount and HadPrint are independent, so a count of 2 alongside HadPrint false can be
     * stored.
     */
    public int PrintCount;
    public boolean HadPrint;
    public int ShareStatus;
    public String PersonChargeType;
    /**
     * InvoiceProductsJson holds JSON as unparsed text. It is neither validated nor decoded here,
     * so callers parse it themselves and malformed text surfaces only then.
     */
    public String InvoiceProductsJson;
    /**
     * ValidateCode is any int. If callers use the InvoiceValidateCode constants, a new object
     * reads as Really (0), not Nono (-1), so an unset code is indistinguishable from Really.
     */
    public int ValidateCode;
    /**
     * ValidateMessage is free text kept beside ValidateCode. The two are set separately and are
     * not checked against each other.
     */
    public String ValidateMessage;
    /**
     * InvoiceCount defaults to 0 and takes any int, including negatives.
     */
    public int InvoiceCount;
    public int InvoiceSource;
    /**
     * Like InvoiceProductsJson, VehicleDetailJson is raw JSON text, stored and returned unchanged.
     */
    public String VehicleDetailJson;
    /**
     * InvoiceValidate is a bare int. InvoiceValidateStatus and InvoiceValidateCode both give 0 a
     * name (Validating and Really), so a reader must know which set a value came from.
     */
    public int InvoiceValidate;
    /**
     * Departure and Destination sit beside the separate TrainDeparture and TrainDestination
     * fields, and nothing is copied between the two pairs.
     */
    public String Departure;
    public String Destination;

    public String TrainNumber;
    public String TrainDeparture;
    public String TrainDestination;
    public String TrainUserName;
    public String TrainCode;
    public int InvoiceCheckType;
    /**
     * DeleteType defaults to 0, as FinanceInvoicesFilter.DeleteType does; both are untyped ints.
     */
    public int DeleteType;
    /**
     * The DisableEdit flags are only stored. setAmount, setInvoiceNumber, setInvoiceDate and
     * setInvoiceCode never consult them, so any lock must be enforced by the code that reads these
     * flags.
     */
    public boolean DisableEditAmount;
    public boolean DisableEditInvoiceNumber;
    public boolean DisableEditInvoiceDate;
    public boolean DisableEditInvoiceCode;
    /**
     * PrintingSerial, InvoiceFolderId and EnterpriseId are string references with no lookup here;
     * null means unset.
     */
    public String PrintingSerial;
    public String InvoiceFolderId;
    public String EnterpriseId;
    public String InvoicePurpose;
    public String InvoiceKind;
    /**
     * The Email fields hold sender, recipient, subject, send time and icon as strings.
     * EmailSendTime is text, not a parsed time.
     */
    public String EmailFromAddr;
    public String EmailFromName;
    public String EmailToAddr;
    public String EmailSubject;
    public String EmailSendTime;
    public String EmailIcon;
    public int ThirdPartyType;

    /**
     * Returns the stored reference. BigDecimal is immutable, so a caller cannot change this
     * object's amount through it, only replace it with setAmount.
     */
    public BigDecimal getAmount() {
        return Amount;
    }

    public String getBankAccount() {
        return BankAccount;
    }

    public String getBuyContent() {
        return BuyContent;
    }

    public String getBuyerAddress() {
        return BuyerAddress;
    }

    public String getBuyerBankAccount() {
        return BuyerBankAccount;
    }

    public String getBuyerCompany() {
        return BuyerCompany;
    }

    public String getBuyerContact() {
        return BuyerContact;
    }

    public String getBuyerTaxCode() {
        return BuyerTaxCode;
    }

    public String getChecker() {
        return Checker;
    }

    public String getContact() {
        return Contact;
    }

    public int getDeleteType() {
        return DeleteType;
    }

    public String getDeparture() {
        return Departure;
    }

    public String getDestination() {
        return Destination;
    }

    /**
     * Boolean getters use the get prefix, so bean introspection names this property
     * disableEditAmount and getIsNew yields isNew, while the public fields keep their capitalized
     * names.
     */
    public boolean getDisableEditAmount() {
        return DisableEditAmount;
    }

    public boolean getDisableEditInvoiceCode() {
        return DisableEditInvoiceCode;
    }

    public boolean getDisableEditInvoiceDate() {
        return DisableEditInvoiceDate;
    }

    public boolean getDisableEditInvoiceNumber() {
        return DisableEditInvoiceNumber;
    }

    public String getDrawer() {
        return Drawer;
    }

    public String getEmailFromAddr() {
        return EmailFromAddr;
    }

    public String getEmailFromName() {
        return EmailFromName;
    }

    public String getEmailIcon() {
        return EmailIcon;
    }

    public String getEmailSendTime() {
        return EmailSendTime;
    }

    public String getEmailSubject() {
        return EmailSubject;
    }

    public String getEmailToAddr() {
        return EmailToAddr;
    }

    public String getEnterpriseId() {
        return EnterpriseId;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public String getFuelPrice() {
        return FuelPrice;
    }

    public boolean getHadPrint() {
        return HadPrint;
    }

    public boolean getHasCodeInfo() {
        return HasCodeInfo;
    }

    public boolean getHasPdf() {
        return HasPdf;
    }

    public boolean getHasPicture() {
        return HasPicture;
    }

    /**
     * Returns Id as set, possibly null; no fallback value is generated.
     */
    public String getId() {
        return Id;
    }

    public String getInvoiceCategory() {
        return InvoiceCategory;
    }

    public String getInvoiceCategoryCode() {
        return InvoiceCategoryCode;
    }

    public String getInvoiceCategoryType() {
        return InvoiceCategoryType;
    }

    public String getInvoiceCheckCode() {
        return InvoiceCheckCode;
    }

    public int getInvoiceCheckType() {
        return InvoiceCheckType;
    }

    public String getInvoiceCode() {
        return InvoiceCode;
    }

    public String getInvoiceCompany() {
        return InvoiceCompany;
    }

    public int getInvoiceCount() {
        return InvoiceCount;
    }

    public String getInvoiceDate() {
        return InvoiceDate;
    }

    public String getInvoiceFolderId() {
        return InvoiceFolderId;
    }

    public String getInvoiceKind() {
        return InvoiceKind;
    }

    public String getInvoiceNumber() {
        return InvoiceNumber;
    }

    public String getInvoiceProductsJson() {
        return InvoiceProductsJson;
    }

    public int getInvoiceProperty() {
        return InvoiceProperty;
    }

    public String getInvoicePurpose() {
        return InvoicePurpose;
    }

    public String getInvoiceShareId() {
        return InvoiceShareId;
    }

    public int getInvoiceSource() {
        return InvoiceSource;
    }

    public String getInvoiceType() {
        return InvoiceType;
    }

    public int getInvoiceValidate() {
        return InvoiceValidate;
    }

    public boolean getIsCompliance() {
        return IsCompliance;
    }

    public boolean getIsNew() {
        return IsNew;
    }

    public boolean getIsRepeat() {
        return IsRepeat;
    }

    public String getLastUpdatedDate() {
        return LastUpdatedDate;
    }

    public String getName() {
        return Name;
    }

    public String getPayee() {
        return Payee;
    }

    public String getPersonChargeType() {
        return PersonChargeType;
    }

    public String getPicture() {
        return Picture;
    }

    public int getPrintCount() {
        return PrintCount;
    }

    public String getPrintingSerial() {
        return PrintingSerial;
    }

    public String getProjectId() {
        return ProjectId;
    }

    public String getRecordDate() {
        return RecordDate;
    }

    public String getRelationInvoiceId() {
        return RelationInvoiceId;
    }

    public int getShareStatus() {
        return ShareStatus;
    }

    public int getStatus() {
        return Status;
    }

    public String getTaxpayerCode() {
        return TaxpayerCode;
    }

    public BigDecimal getTaxrate() {
        return Taxrate;
    }

    public int getThirdPartyType() {
        return ThirdPartyType;
    }

    public String getTicketPrice() {
        return TicketPrice;
    }

    public BigDecimal getTotalPrice() {
        return TotalPrice;
    }

    public BigDecimal getTotalTaxPrice() {
        return TotalTaxPrice;
    }

    public String getTotalTaxrate() {
        return TotalTaxrate;
    }

    public String getTrainCode() {
        return TrainCode;
    }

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

    public String getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public int getValidateCode() {
        return ValidateCode;
    }

    public String getValidateMessage() {
        return ValidateMessage;
    }

    public String getVehicleDetailJson() {
        return VehicleDetailJson;
    }

    /**
     * Accepts null and any scale: 12.5 stays 12.5 and 12.50 stays 12.50, with no rounding.
     */
    public void setAmount(BigDecimal amount) {
        Amount = amount;
    }

    public void setBankAccount(String bankAccount) {
        BankAccount = bankAccount;
    }

    public void setBuyContent(String buyContent) {
        BuyContent = buyContent;
    }

    public void setBuyerAddress(String buyerAddress) {
        BuyerAddress = buyerAddress;
    }

    public void setBuyerBankAccount(String buyerBankAccount) {
        BuyerBankAccount = buyerBankAccount;
    }

    public void setBuyerCompany(String buyerCompany) {
        BuyerCompany = buyerCompany;
    }

    public void setBuyerContact(String buyerContact) {
        BuyerContact = buyerContact;
    }

    public void setBuyerTaxCode(String buyerTaxCode) {
        BuyerTaxCode = buyerTaxCode;
    }

    public void setChecker(String checker) {
        Checker = checker;
    }

    public void setContact(String contact) {
        Contact = contact;
    }

    public void setDeleteType(int deleteType) {
        DeleteType = deleteType;
    }

    public void setDeparture(String departure) {
        Departure = departure;
    }

    public void setDestination(String destination) {
        Destination = destination;
    }

    public void setDisableEditAmount(boolean disableEditAmount) {
        DisableEditAmount = disableEditAmount;
    }

    public void setDisableEditInvoiceCode(boolean disableEditInvoiceCode) {
        DisableEditInvoiceCode = disableEditInvoiceCode;
    }

    public void setDisableEditInvoiceDate(boolean disableEditInvoiceDate) {
        DisableEditInvoiceDate = disableEditInvoiceDate;
    }

    public void setDisableEditInvoiceNumber(boolean disableEditInvoiceNumber) {
        DisableEditInvoiceNumber = disableEditInvoiceNumber;
    }

    public void setDrawer(String drawer) {
        Drawer = drawer;
    }

    public void setEmailFromAddr(String emailFromAddr) {
        EmailFromAddr = emailFromAddr;
    }

    public void setEmailFromName(String emailFromName) {
        EmailFromName = emailFromName;
    }

    public void setEmailIcon(String emailIcon) {
        EmailIcon = emailIcon;
    }

    public void setEmailSendTime(String emailSendTime) {
        EmailSendTime = emailSendTime;
    }

    public void setEmailSubject(String emailSubject) {
        EmailSubject = emailSubject;
    }

    public void setEmailToAddr(String emailToAddr) {
        EmailToAddr = emailToAddr;
    }

    public void setEnterpriseId(String enterpriseId) {
        EnterpriseId = enterpriseId;
    }

    public void setFileUrl(String fileUrl) {
        FileUrl = fileUrl;
    }

    public void setFuelPrice(String fuelPrice) {
        FuelPrice = fuelPrice;
    }

    public void setHadPrint(boolean hadPrint) {
        HadPrint = hadPrint;
    }

    public void setHasCodeInfo(boolean hasCodeInfo) {
        HasCodeInfo = hasCodeInfo;
    }

    public void setHasPdf(boolean hasPdf) {
        HasPdf = hasPdf;
    }

    public void setHasPicture(boolean hasPicture) {
        HasPicture = hasPicture;
    }

    /**
     * Overwrites the key directly. Nothing treats Id as fixed, so the same object can take another
     * Id at any time.
     */
    public void setId(String id) {
        Id = id;
    }

    public void setInvoiceCategory(String invoiceCategory) {
        InvoiceCategory = invoiceCategory;
    }

    public void setInvoiceCategoryCode(String invoiceCategoryCode) {
        InvoiceCategoryCode = invoiceCategoryCode;
    }

    public void setInvoiceCategoryType(String invoiceCategoryType) {
        InvoiceCategoryType = invoiceCategoryType;
    }

    public void setInvoiceCheckCode(String invoiceCheckCode) {
        InvoiceCheckCode = invoiceCheckCode;
    }

    public void setInvoiceCheckType(int invoiceCheckType) {
        InvoiceCheckType = invoiceCheckType;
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

    public void setInvoiceDate(String invoiceDate) {
        InvoiceDate = invoiceDate;
    }

    public void setInvoiceFolderId(String invoiceFolderId) {
        InvoiceFolderId = invoiceFolderId;
    }

    public void setInvoiceKind(String invoiceKind) {
        InvoiceKind = invoiceKind;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        InvoiceNumber = invoiceNumber;
    }

    /**
     * Stores the text unchanged. No JSON check runs, so invalid JSON is accepted here.
     */
    public void setInvoiceProductsJson(String invoiceProductsJson) {
        InvoiceProductsJson = invoiceProductsJson;
    }

    public void setInvoiceProperty(int invoiceProperty) {
        InvoiceProperty = invoiceProperty;
    }

    public void setInvoicePurpose(String invoicePurpose) {
        InvoicePurpose = invoicePurpose;
    }

    public void setInvoiceShareId(String invoiceShareId) {
        InvoiceShareId = invoiceShareId;
    }

    public void setInvoiceSource(int invoiceSource) {
        InvoiceSource = invoiceSource;
    }

    public void setInvoiceType(String invoiceType) {
        InvoiceType = invoiceType;
    }

    public void setInvoiceValidate(int invoiceValidate) {
        InvoiceValidate = invoiceValidate;
    }

    public void setIsCompliance(boolean isCompliance) {
        IsCompliance = isCompliance;
    }

    public void setIsNew(boolean isNew) {
        IsNew = isNew;
    }

    public void setIsRepeat(boolean isRepeat) {
        IsRepeat = isRepeat;
    }

    public void setLastUpdatedDate(String lastUpdatedDate) {
        LastUpdatedDate = lastUpdatedDate;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPayee(String payee) {
        Payee = payee;
    }

    public void setPersonChargeType(String personChargeType) {
        PersonChargeType = personChargeType;
    }

    public void setPicture(String picture) {
        Picture = picture;
    }

    /**
     * No check keeps the count non-negative or in step with HadPrint.
     */
    public void setPrintCount(int printCount) {
        PrintCount = printCount;
    }

    public void setPrintingSerial(String printingSerial) {
        PrintingSerial = printingSerial;
    }

    public void setProjectId(String projectId) {
        ProjectId = projectId;
    }

    public void setRecordDate(String recordDate) {
        RecordDate = recordDate;
    }

    public void setRelationInvoiceId(String relationInvoiceId) {
        RelationInvoiceId = relationInvoiceId;
    }

    public void setShareStatus(int shareStatus) {
        ShareStatus = shareStatus;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setTaxpayerCode(String taxpayerCode) {
        TaxpayerCode = taxpayerCode;
    }

    /**
     * Stored as given: a rate of 0.13 and one of 13 are both accepted, since no range is applied.
     */
    public void setTaxrate(BigDecimal taxrate) {
        Taxrate = taxrate;
    }

    public void setThirdPartyType(int thirdPartyType) {
        ThirdPartyType = thirdPartyType;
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

    /**
     * Sets only the text rate and leaves Taxrate as it was.
     */
    public void setTotalTaxrate(String totalTaxrate) {
        TotalTaxrate = totalTaxrate;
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

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    /**
     * Sets only the code, and ValidateMessage keeps its previous text, so update both together
     * when the outcome changes.
     */
    public void setValidateCode(int validateCode) {
        ValidateCode = validateCode;
    }

    public void setValidateMessage(String validateMessage) {
        ValidateMessage = validateMessage;
    }

    /**
     * Stored unchanged, like setInvoiceProductsJson, with any parsing left to the reader.
     */
    public void setVehicleDetailJson(String vehicleDetailJson) {
        VehicleDetailJson = vehicleDetailJson;
    }
}
