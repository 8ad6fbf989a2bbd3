/*
 * Holds one invoice record as a mutable bean that adds only state, no behaviour, to SyncBase.
 * Every field is public and also has a getter and setter that read or write it with no checks,
 * conversion or copying, so values go in through setters or direct field writes and come out
 * through getters or field reads, and no call order is required. Nested data such as
 * InvoiceProducts, SyncInfos, Tags, UploadUsers and the vehicle details is held as references to
 * other model objects, and list getters hand back the very list that was stored. Primitive fields
 * start at 0 or false and every other field at null until something assigns it.
 */
package ltd.deepblue.eip.http.model.invoice;

import java.math.BigDecimal;
import java.util.List;

import ltd.deepblue.eip.http.model.AlipayInvoiceInfo;
import ltd.deepblue.eip.http.model.ChatInfo;
import ltd.deepblue.eip.http.model.EnterpriseInvoiceSyncInfo;
import ltd.deepblue.eip.http.model.FileItem;
import ltd.deepblue.eip.http.model.FileStorageReference;
import ltd.deepblue.eip.http.model.InvoiceAccountId;
import ltd.deepblue.eip.http.model.InvoiceUploadUser;
import ltd.deepblue.eip.http.model.SyncBase;
import ltd.deepblue.eip.http.model.TagItem;
import ltd.deepblue.eip.http.model.UsedVehicleDetail;
import ltd.deepblue.eip.http.model.WeChatInvoiceInfo;

/**
 * There is no constructor, so a new instance has every int at 0, every boolean false and every
 * String, BigDecimal, list and nested object null. Because each field is public and each accessor
 * is a bare read or write, a setter call and a direct field write have the same effect, and no
 * setter checks, trims or converts its argument.
 */
public class InvoiceInfo extends SyncBase {

    /**
     * Account identity is kept as an InvoiceAccountId object rather than a string, so callers must
     * test it for null before reading from it; nothing here fills it from UserId or EnterpriseId.
     */
    public InvoiceAccountId AccountId;
    public String AccountingPeriod;
    public AlipayInvoiceInfo Alipay;
    /**
     * Amount is a BigDecimal, while AmountUpper beside it and FAmount further down are Strings. No
     * code in the class derives one from another, so after setAmount the two text fields still
     * hold whatever was stored before and may disagree with it.
     */
    public BigDecimal Amount;
    public String AmountUpper;
    /**
     * BankAccount is stored apart from the buyer and seller bank fields below, and no setter
     * copies a value between them.
     */
    public String BankAccount;
    public String Barcode;
    public String BuyContent; // 购买内容
    public String BuyerAddress; // 购方地址
    /**
     * BuyerBankAccount and BuyerBankingAccount are two separate String fields with near-identical
     * names, each with its own getter and setter. Writing one leaves the other untouched, so the
     * right one must be picked by exact name; the seller side repeats the same pair.
     */
    public String BuyerBankAccount;
    public String BuyerBankName;
    public String BuyerBankingAccount;
    public String BuyerCompany;
    public String BuyerContact;
    /**
     * BuyerTaxCode, SellerTaxCode, TaxpayerCode and EnterpriseTaxNo are four independent strings;
     * the class neither compares them nor falls back from one to another when one is null.
     */
    public String BuyerTaxCode;
    public String BuyerTelephone;
    /**
     * As a BigDecimal, CADevelopmentFund is null until set, so arithmetic such as adding it to
     * TotalPrice throws NullPointerException unless both values were assigned first.
     */
    public BigDecimal CADevelopmentFund;
    /**
     * The field ChatInfo has the same simple name as its type. Inside this class a bare ChatInfo
     * in an expression resolves to the field, so static members of the type would have to be
     * reached here through the fully qualified name.
     */
    public ChatInfo ChatInfo;
    public String Checker;
    public String Contact;
    /**
     * CurrentInvoiceSync holds a single InvoiceSyncInfo kept apart from the SyncInfos list.
     * Setting one does not add to, remove from or search the other, so the current entry may or
     * may not also appear in the list.
     */
    public InvoiceSyncInfo CurrentInvoiceSync;

    /**
     * 起始地
     */
    public String Departure;
    /**
     * 目的地
     */
    public String Destination;

    /**
     * The four DisableEdit flags start false and are only stored. None of the setters for Amount,
     * InvoiceCode, InvoiceDate or InvoiceNumber reads them, so those fields stay writable through
     * this object whatever the flags hold.
     */
    public boolean DisableEditAmount; // 是否锁定金额
    public boolean DisableEditInvoiceCode; // 是否锁定发票代码
    public boolean DisableEditInvoiceDate; // 是否锁定开票日期
    public boolean DisableEditInvoiceNumber; // 是否锁定发票号码
    /**
     * DisplayColor and DisplayShortName are free-form strings; no format is checked when they are
     * set.
     */
    public String DisplayColor;
    public String DisplayShortName;
    /**
     * DownloadStatus is an int whose codes are not defined in this class. An object that was never
     * given a value reports 0, which cannot be told apart from an explicit 0.
     */
    public int DownloadStatus;
    public String Drawer;
    /**
     * The email sender, recipient, subject and icon fields are plain strings, and EmailSendTime is
     * text rather than a date type, so ordering or comparing send times needs parsing by the
     * caller.
     */
    public String EmailFromAddr;
    public String EmailFromName;
    public String EmailIcon;
    public String EmailSendTime;
    public String EmailSubject;
    public String EmailToAddr;
    public String EmailToName;
    /**
     * EnterpriseFolderInvoiceStatus and EnterpriseInvoiceStatus are separate ints, both 0 by
     * default, and neither is linked to EnterpriseId or to EnterpriseSyncInfos.
     */
    public int EnterpriseFolderInvoiceStatus;
    public String EnterpriseId;
    public int EnterpriseInvoiceStatus;
    public String EnterpriseName;
    /**
     * EnterpriseSyncInfos stays null until a list is assigned, so code that iterates it must check
     * for null rather than expect an empty list.
     */
    public List<EnterpriseInvoiceSyncInfo> EnterpriseSyncInfos;
    public String EnterpriseTaxNo;
    /**
     * FAmount, FTotalPrice and FTotalTaxPrice are Strings whose names mirror the BigDecimal fields
     * Amount, TotalPrice and TotalTaxPrice. Nothing formats or parses between them, so updating a
     * number leaves the matching text as it was until it is set too.
     */
    public String FAmount;
    public String FTotalPrice;
    public String FTotalTaxPrice;
    /**
     * Several file references sit side by side: FileFullPath and FileUrl as strings, FileItemRef
     * as a FileItem, FileRef as a FileStorageReference and Files as a list of strings. None is
     * computed from another, so a change of location must be applied to each field that should
     * follow it.
     */
    public String FileFullPath;
    public FileItem FileItemRef;
    public FileStorageReference FileRef;
    public String FileUrl;
    public List<String> Files;

    /**
     * 航班号
     */
    public String FlightNumber;

    /**
     * FolderPackageInfo is a nested object kept beside the flat InvoiceFolderId and
     * InvoiceFolderName strings, and the class does not keep the three consistent.
     */
    public InvoiceFolderPackageInfo FolderPackageInfo;
    public BigDecimal FuelPrice;
    public String FullChargeTypeName;
    /**
     * The Had and Has flags from HadItinerary through HasRecognition all read false on a new
     * object until each is set on its own. HadPrint is independent of PrintCount, and HasPdf and
     * HasPicture are not derived from any file or image field.
     */
    public boolean HadItinerary;
    public boolean HadOcr; // 是否做过OCR
    public boolean HadPrint;
    public boolean HadValidate;
    public boolean HasCodeInfo;
    public boolean HasPdf;
    public boolean HasPicture;
    public boolean HasRecognition;
    /**
     * IDNumber and Id are different String fields whose getters, getIDNumber and getId, differ
     * only in letters and case. Id is also separate from InvoiceUniqueId and InvoiceShareId, and
     * no code ties them together.
     */
    public String IDNumber;
    public String Id;
    /**
     * Images, like Files, is a list of strings that is null until set; Picture, PictureFullPath
     * and PreviewImage are single strings that nothing derives from this list.
     */
    public List<String> Images;
    /**
     * The four category strings are stored with no lookup between them, so setting
     * InvoiceCategoryCode does not update InvoiceCategoryName or InvoiceCategoryType, and
     * SourceCategoryCode further down is also separate.
     */
    public String InvoiceCategory;
    public String InvoiceCategoryCode;
    public String InvoiceCategoryName;
    public String InvoiceCategoryType;
    public String InvoiceCheckCode;
    /**
     * InvoiceCheckType is an int, while InvoiceCheckCode and ShortInvoiceCheckCode are strings.
     * The class never derives the short code from the full one, so when either changes both must
     * be written.
     */
    public int InvoiceCheckType;
    public String InvoiceCode;

    /**
     * 发票备注信息
     */
    public String InvoiceComment;

    public String InvoiceCompany;
    /**
     * InvoiceCount is a bare int, not the size of any list held here. It defaults to 0 and does
     * not change when InvoiceProducts or another list is replaced.
     */
    public int InvoiceCount;
    /**
     * InvoiceDate, like the other date and time fields in this class, is a String with no enforced
     * format, so sorting by it compares characters, not dates.
     */
    public String InvoiceDate;
    public String InvoiceFolderId;
    public String InvoiceFolderName;
    public String InvoiceKind;
    public String InvoiceNumber;
    public String InvoicePassword;
    /**
     * InvoiceProducts holds InvoiceProductInfo entries, but no total in this class is summed from
     * them, so Amount and TotalPrice must be set on their own.
     */
    public List<InvoiceProductInfo> InvoiceProducts;
    /**
     * InvoiceProperty is an int stored next to the InvoicePropertyCode and InvoicePropertyName
     * strings. Setting one of the three leaves the other two as they were, and the
     * UpdateInvoiceProperty flag further down changes none of them.
     */
    public int InvoiceProperty;
    public String InvoicePropertyCode;
    public String InvoicePropertyName;
    public String InvoiceProvince;
    public String InvoicePurpose;
    public String InvoiceShareId;
    /**
     * InvoiceSource is an int code with a separate InvoiceSourceName string, neither derived from
     * the other; ThirdPartyType and VerifySource below are further independent ints.
     */
    public int InvoiceSource;
    public String InvoiceSourceName;
    public String InvoiceTitle;
    /**
     * InvoiceType, InvoiceTypeCode, InvoiceTypeName and InvoiceTypeParentId are all strings, while
     * TypeCode further down is an int, and there is no conversion between the string code and the
     * int code.
     */
    public String InvoiceType;
    public String InvoiceTypeCode;
    public String InvoiceTypeName; // 发票类型名称
    public String InvoiceTypeParentId;
    public String InvoiceUniqueId;
    /**
     * InvoiceValidate, InvoiceValidateCount and InvoiceValidateName are independent of each other
     * and of the Validate fields below. No setter increments InvoiceValidateCount or sets
     * HadValidate when these change.
     */
    public int InvoiceValidate;
    public int InvoiceValidateCount;
    public String InvoiceValidateName;
    public boolean IsAgency;
    public boolean IsCompliance;
    public boolean IsCreatePicture; // 是否要创建图片
    public boolean IsNew;
    public boolean IsRepeat; // 是否重复
    public boolean LackInfo;
    /**
     * LastUpdatedDate is text that the class never stamps, so changing any other field leaves it
     * as it was.
     */
    public String LastUpdatedDate;
    public int LatestMode;
    public String MachineCode;
    public String MobilePhone;
    /**
     * Msg is a free string stored next to ValidateMessage, and the two are not linked.
     */
    public String Msg;
    public String Name;
    /**
     * NotSync is only stored; nothing in this class reads it or touches SyncInfos or
     * CurrentInvoiceSync when it is set.
     */
    public boolean NotSync;
    /**
     * OfdFullPath and OfdUrl are a pair of strings kept apart from FileFullPath and FileUrl, and
     * setting one pair does not touch the other.
     */
    public String OfdFullPath;
    public String OfdUrl;
    public String Payee; // 收款人
    public String PersonChargeType;
    public String PersonChargeTypeName;
    public String Picture;
    public String PictureFullPath;
    public String PreviewImage;
    /**
     * PrintCount starts at 0 and has no bound. Setting it does not change HadPrint, so a count
     * above 0 with HadPrint still false can occur.
     */
    public int PrintCount;
    public String PrintingSerial;
    public String ProjectId;
    public String ProjectName;
    public String RecordCode;
    public String RecordDate;
    public String RecordItemId;
    /**
     * ReimCode is a string and ReimStatus an int; a non-null code with status 0, or the reverse,
     * is possible because neither setter looks at the other.
     */
    public String ReimCode;
    public int ReimStatus;
    /**
     * RelationInvoiceId and RelationUserId are plain strings, so this object holds only ids, never
     * a reference to a related invoice object.
     */
    public String RelationInvoiceId;
    public String RelationUserId;
    public String SellerAddress;
    public String SellerBankAccount;
    public String SellerBankName;
    public String SellerBankingAccount;
    public String SellerCompany;
    public String SellerContact;
    public String SellerTaxCode;
    public String SellerTelephone;
    /**
     * ShareStatus is an int stored apart from InvoiceShareId, so a nonzero status with a null
     * share id, or the reverse, can occur.
     */
    public int ShareStatus;
    public String ShortInvoiceCheckCode;
    public String Signature;
    public String SourceCategoryCode;
    public String SourceFileName; // 源文件名称
    /**
     * Status and StatusName, like the other code and name pairs here, are stored separately;
     * changing Status leaves StatusName with its old text.
     */
    public int Status;
    public String StatusName;
    public int SubmitStatus;
    public String SubmitTime;
    public String SubmitUserId;
    public String SubmitUserName;
    /**
     * SyncInfos and EnterpriseSyncInfos are distinct lists with different element types, both null
     * until assigned, and the class merges neither into the other.
     */
    public List<InvoiceSyncInfo> SyncInfos;
    public List<TagItem> Tags;
    public String TaxpayerCode;
    /**
     * Taxrate is a BigDecimal while TotalTaxrate is a String. Nothing converts between them, and
     * no tax amount is computed here from Taxrate and Amount.
     */
    public BigDecimal Taxrate; // 税率
    public int ThirdPartyType;
    /**
     * TicketPrice, FuelPrice, TotalPrice and TotalTaxPrice are BigDecimal values that are null
     * when unset. The class does not add them up, so TotalPrice is exactly what the caller stored.
     */
    public BigDecimal TicketPrice;
    public BigDecimal TotalPrice;
    public BigDecimal TotalTaxPrice;
    public String TotalTaxrate;

    /**
     * 票号
     */
    public String TrainCode;

    /**
     * TrainDeparture and TrainDestination are separate from Departure and Destination above, and
     * TrainNumber is separate from FlightNumber; no code here chooses which set gets filled.
     */
    public String TrainDeparture;
    public String TrainDestination;
    public String TrainNumber; // 车次编号

    /**
     * 乘车人姓名
     */
    public String TrainUserName;

    /**
     * TripRef has the same FileStorageReference type as FileRef but is a separate reference, and
     * assigning it does not set HadItinerary.
     */
    public FileStorageReference TripRef;
    /**
     * TypeCode is an int independent of the string InvoiceTypeCode, and a new object reports 0
     * here.
     */
    public int TypeCode;
    /**
     * UpdateInvoiceProperty is only stored; no code in this class reads it.
     */
    public boolean UpdateInvoiceProperty;
    public List<InvoiceUploadUser> UploadUsers;
    public int UseStatus;
    /**
     * UsedVehicleDetail and VehicleDetail are separate objects, both null until set. Each field
     * has the same simple name as its type, so inside this class the bare name means the field.
     */
    public UsedVehicleDetail UsedVehicleDetail;
    public String UserId;
    public String UserName;
    /**
     * ValidateCode, ValidateStatus and ValidateToolStatus are ints that default to 0, while
     * ValidateMessage and ValidateToolStatusString hold text that nothing here generates from
     * those codes.
     */
    public int ValidateCode;
    public String ValidateMessage;
    public int ValidateStatus;
    public String ValidateTime;
    public int ValidateToolStatus;
    public String ValidateToolStatusString;
    /**
     * ValidateUser, ValidateUserId and ValidateUserName are three independent strings, unrelated
     * in code to VerifyUserId, VerifyUserName or SubmitUserId.
     */
    public String ValidateUser;
    public String ValidateUserId;
    public String ValidateUserName;
    /**
     * The two vehicle detail types come from different packages: VehicleDetail from this one, and
     * UsedVehicleDetail imported from ltd.deepblue.eip.http.model.
     */
    public VehicleDetail VehicleDetail;
    /**
     * VerifyApprovalStatus and VerifySource default to 0, and VerifyEnterpriseId is never compared
     * with EnterpriseId.
     */
    public int VerifyApprovalStatus;
    public String VerifyEnterpriseId;
    public int VerifySource;
    public String VerifyUserId;
    public String VerifyUserName;
    /**
     * WeChat and Alipay are separate nested objects, and both may be set at once because assigning
     * one never clears the other.
     */
    public WeChatInvoiceInfo WeChat;

    /**
     * Each accessor from here down reads or writes exactly one field and returns or stores the
     * reference as given, with no null check, so a public field and its accessor pair always see
     * the same value.
     */
    public InvoiceAccountId getAccountId() {
        return AccountId;
    }

    /**
     * setAccountId and every setter below rely on the parameter name differing in case from the
     * field. If a parameter were renamed to match its field exactly, the bare assignment would
     * write the parameter to itself and the field would stay unchanged.
     */
    public void setAccountId(InvoiceAccountId accountId) {
        AccountId = accountId;
    }

    public String getAccountingPeriod() {
        return AccountingPeriod;
    }

    public void setAccountingPeriod(String accountingPeriod) {
        AccountingPeriod = accountingPeriod;
    }

    public AlipayInvoiceInfo getAlipay() {
        return Alipay;
    }

    public void setAlipay(AlipayInvoiceInfo alipay) {
        Alipay = alipay;
    }

    /**
     * BigDecimal is immutable, so handing out the stored instance cannot let a caller change
     * Amount; replacing the value needs setAmount.
     */
    public BigDecimal getAmount() {
        return Amount;
    }

    /**
     * Accepts null, which makes later arithmetic on getAmount fail. Scale is kept as passed, so
     * 10.0 and 10.00 stay unequal under equals even though compareTo returns 0 for them.
     */
    public void setAmount(BigDecimal amount) {
        Amount = amount;
    }

    public String getAmountUpper() {
        return AmountUpper;
    }

    public void setAmountUpper(String amountUpper) {
        AmountUpper = amountUpper;
    }

    public String getBankAccount() {
        return BankAccount;
    }

    public void setBankAccount(String bankAccount) {
        BankAccount = bankAccount;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getBuyContent() {
        return BuyContent;
    }

    public void setBuyContent(String buyContent) {
        BuyContent = buyContent;
    }

    public String getBuyerAddress() {
        return BuyerAddress;
    }

    public void setBuyerAddress(String buyerAddress) {
        BuyerAddress = buyerAddress;
    }

    public String getBuyerBankAccount() {
        return BuyerBankAccount;
    }

    public void setBuyerBankAccount(String buyerBankAccount) {
        BuyerBankAccount = buyerBankAccount;
    }

    public String getBuyerBankName() {
        return BuyerBankName;
    }

    public void setBuyerBankName(String buyerBankName) {
        BuyerBankName = buyerBankName;
    }

    public String getBuyerBankingAccount() {
        return BuyerBankingAccount;
    }

    public void setBuyerBankingAccount(String buyerBankingAccount) {
        BuyerBankingAccount = buyerBankingAccount;
    }

    public String getBuyerCompany() {
        return BuyerCompany;
    }

    public void setBuyerCompany(String buyerCompany) {
        BuyerCompany = buyerCompany;
    }

    public String getBuyerContact() {
        return BuyerContact;
    }

    public void setBuyerContact(String buyerContact) {
        BuyerContact = buyerContact;
    }

    public String getBuyerTaxCode() {
        return BuyerTaxCode;
    }

    public void setBuyerTaxCode(String buyerTaxCode) {
        BuyerTaxCode = buyerTaxCode;
    }

    public String getBuyerTelephone() {
        return BuyerTelephone;
    }

    public void setBuyerTelephone(String buyerTelephone) {
        BuyerTelephone = buyerTelephone;
    }

    public BigDecimal getCADevelopmentFund() {
        return CADevelopmentFund;
    }

    public void setCADevelopmentFund(BigDecimal caDevelopmentFund) {
        CADevelopmentFund = caDevelopmentFund;
    }

    public ChatInfo getChatInfo() {
        return ChatInfo;
    }

    /**
     * The left side names the field ChatInfo, not the type of the same name, because where a
     * simple name could be either a variable or a type, Java takes the variable.
     */
    public void setChatInfo(ChatInfo chatInfo) {
        ChatInfo = chatInfo;
    }

    public String getChecker() {
        return Checker;
    }

    public void setChecker(String checker) {
        Checker = checker;
    }

    public String getContact() {
        return Contact;
    }

    public void setContact(String contact) {
        Contact = contact;
    }

    public InvoiceSyncInfo getCurrentInvoiceSync() {
        return CurrentInvoiceSync;
    }

    public void setCurrentInvoiceSync(InvoiceSyncInfo currentInvoiceSync) {
        CurrentInvoiceSync = currentInvoiceSync;
    }

    public String getDeparture() {
        return Departure;
    }

    public void setDeparture(String departure) {
        Departure = departure;
    }

    public String getDestination() {
        return Destination;
    }

    public void setDestination(String destination) {
        Destination = destination;
    }

    /**
     * Boolean getters use the get prefix, as getDisableEditAmount does; JavaBeans-style
     * introspection accepts that prefix for any property type, and a new object returns false
     * here.
     */
    public boolean getDisableEditAmount() {
        return DisableEditAmount;
    }

    public void setDisableEditAmount(boolean disableEditAmount) {
        DisableEditAmount = disableEditAmount;
    }

    public boolean getDisableEditInvoiceCode() {
        return DisableEditInvoiceCode;
    }

    public void setDisableEditInvoiceCode(boolean disableEditInvoiceCode) {
        DisableEditInvoiceCode = disableEditInvoiceCode;
    }

    public boolean getDisableEditInvoiceDate() {
        return DisableEditInvoiceDate;
    }

    public void setDisableEditInvoiceDate(boolean disableEditInvoiceDate) {
        DisableEditInvoiceDate = disableEditInvoiceDate;
    }

    public boolean getDisableEditInvoiceNumber() {
        return DisableEditInvoiceNumber;
    }

    public void setDisableEditInvoiceNumber(boolean disableEditInvoiceNumber) {
        DisableEditInvoiceNumber = disableEditInvoiceNumber;
    }

    public String getDisplayColor() {
        return DisplayColor;
    }

    public void setDisplayColor(String displayColor) {
        DisplayColor = displayColor;
    }

    public String getDisplayShortName() {
        return DisplayShortName;
    }

    public void setDisplayShortName(String displayShortName) {
        DisplayShortName = displayShortName;
    }

    public int getDownloadStatus() {
        return DownloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        DownloadStatus = downloadStatus;
    }

    public String getDrawer() {
        return Drawer;
    }

    public void setDrawer(String drawer) {
        Drawer = drawer;
    }

    public String getEmailFromAddr() {
        return EmailFromAddr;
    }

    public void setEmailFromAddr(String emailFromAddr) {
        EmailFromAddr = emailFromAddr;
    }

    public String getEmailFromName() {
        return EmailFromName;
    }

    public void setEmailFromName(String emailFromName) {
        EmailFromName = emailFromName;
    }

    public String getEmailIcon() {
        return EmailIcon;
    }

    public void setEmailIcon(String emailIcon) {
        EmailIcon = emailIcon;
    }

    public String getEmailSendTime() {
        return EmailSendTime;
    }

    public void setEmailSendTime(String emailSendTime) {
        EmailSendTime = emailSendTime;
    }

    public String getEmailSubject() {
        return EmailSubject;
    }

    public void setEmailSubject(String emailSubject) {
        EmailSubject = emailSubject;
    }

    public String getEmailToAddr() {
        return EmailToAddr;
    }

    public void setEmailToAddr(String emailToAddr) {
        EmailToAddr = emailToAddr;
    }

    public String getEmailToName() {
        return EmailToName;
    }

    public void setEmailToName(String emailToName) {
        EmailToName = emailToName;
    }

    public int getEnterpriseFolderInvoiceStatus() {
        return EnterpriseFolderInvoiceStatus;
    }

    public void setEnterpriseFolderInvoiceStatus(int enterpriseFolderInvoiceStatus) {
        EnterpriseFolderInvoiceStatus = enterpriseFolderInvoiceStatus;
    }

    public String getEnterpriseId() {
        return EnterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        EnterpriseId = enterpriseId;
    }

    public int getEnterpriseInvoiceStatus() {
        return EnterpriseInvoiceStatus;
    }

    public void setEnterpriseInvoiceStatus(int enterpriseInvoiceStatus) {
        EnterpriseInvoiceStatus = enterpriseInvoiceStatus;
    }

    public String getEnterpriseName() {
        return EnterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        EnterpriseName = enterpriseName;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this invoice's EnterpriseSyncInfos; null comes back if no list was ever set.
     */
    public List<EnterpriseInvoiceSyncInfo> getEnterpriseSyncInfos() {
        return EnterpriseSyncInfos;
    }

    public void setEnterpriseSyncInfos(List<EnterpriseInvoiceSyncInfo> enterpriseSyncInfos) {
        EnterpriseSyncInfos = enterpriseSyncInfos;
    }

    public String getEnterpriseTaxNo() {
        return EnterpriseTaxNo;
    }

    public void setEnterpriseTaxNo(String enterpriseTaxNo) {
        EnterpriseTaxNo = enterpriseTaxNo;
    }

    public String getFAmount() {
        return FAmount;
    }

    /**
     * The value is kept as text, without parsing or checking it against Amount, so setAmount and
     * setFAmount must both be called to keep the two in step.
     */
    public void setFAmount(String fAmount) {
        FAmount = fAmount;
    }

    public String getFTotalPrice() {
        return FTotalPrice;
    }

    public void setFTotalPrice(String fTotalPrice) {
        FTotalPrice = fTotalPrice;
    }

    public String getFTotalTaxPrice() {
        return FTotalTaxPrice;
    }

    public void setFTotalTaxPrice(String fTotalTaxPrice) {
        FTotalTaxPrice = fTotalTaxPrice;
    }

    public String getFileFullPath() {
        return FileFullPath;
    }

    public void setFileFullPath(String fileFullPath) {
        FileFullPath = fileFullPath;
    }

    public FileItem getFileItemRef() {
        return FileItemRef;
    }

    public void setFileItemRef(FileItem fileItemRef) {
        FileItemRef = fileItemRef;
    }

    public FileStorageReference getFileRef() {
        return FileRef;
    }

    public void setFileRef(FileStorageReference fileRef) {
        FileRef = fileRef;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public void setFileUrl(String fileUrl) {
        FileUrl = fileUrl;
    }

    /**
     * Hands out the live Files list, so changes made through the returned list show up in this
     * object.
     */
    public List<String> getFiles() {
        return Files;
    }

    public void setFiles(List<String> files) {
        Files = files;
    }

    public String getFlightNumber() {
        return FlightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        FlightNumber = flightNumber;
    }

    public InvoiceFolderPackageInfo getFolderPackageInfo() {
        return FolderPackageInfo;
    }

    public void setFolderPackageInfo(InvoiceFolderPackageInfo folderPackageInfo) {
        FolderPackageInfo = folderPackageInfo;
    }

    public BigDecimal getFuelPrice() {
        return FuelPrice;
    }

    public void setFuelPrice(BigDecimal fuelPrice) {
        FuelPrice = fuelPrice;
    }

    public String getFullChargeTypeName() {
        return FullChargeTypeName;
    }

    public void setFullChargeTypeName(String fullChargeTypeName) {
        FullChargeTypeName = fullChargeTypeName;
    }

    public boolean getHadItinerary() {
        return HadItinerary;
    }

    public void setHadItinerary(boolean hadItinerary) {
        HadItinerary = hadItinerary;
    }

    public boolean getHadOcr() {
        return HadOcr;
    }

    public void setHadOcr(boolean hadOcr) {
        HadOcr = hadOcr;
    }

    public boolean getHadPrint() {
        return HadPrint;
    }

    public void setHadPrint(boolean hadPrint) {
        HadPrint = hadPrint;
    }

    public boolean getHadValidate() {
        return HadValidate;
    }

    public void setHadValidate(boolean hadValidate) {
        HadValidate = hadValidate;
    }

    public boolean getHasCodeInfo() {
        return HasCodeInfo;
    }

    public void setHasCodeInfo(boolean hasCodeInfo) {
        HasCodeInfo = hasCodeInfo;
    }

    public boolean getHasPdf() {
        return HasPdf;
    }

    public void setHasPdf(boolean hasPdf) {
        HasPdf = hasPdf;
    }

    public boolean getHasPicture() {
        return HasPicture;
    }

    public void setHasPicture(boolean hasPicture) {
        HasPicture = hasPicture;
    }

    public boolean getHasRecognition() {
        return HasRecognition;
    }

    public void setHasRecognition(boolean hasRecognition) {
        HasRecognition = hasRecognition;
    }

    /**
     * getIDNumber and getId return unrelated strings, and since both return String the compiler
     * cannot catch a call to the wrong one.
     */
    public String getIDNumber() {
        return IDNumber;
    }

    public void setIDNumber(String idNumber) {
        IDNumber = idNumber;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public List<String> getImages() {
        return Images;
    }

    public void setImages(List<String> images) {
        Images = images;
    }

    public String getInvoiceCategory() {
        return InvoiceCategory;
    }

    public void setInvoiceCategory(String invoiceCategory) {
        InvoiceCategory = invoiceCategory;
    }

    public String getInvoiceCategoryCode() {
        return InvoiceCategoryCode;
    }

    public void setInvoiceCategoryCode(String invoiceCategoryCode) {
        InvoiceCategoryCode = invoiceCategoryCode;
    }

    public String getInvoiceCategoryName() {
        return InvoiceCategoryName;
    }

    public void setInvoiceCategoryName(String invoiceCategoryName) {
        InvoiceCategoryName = invoiceCategoryName;
    }

    public String getInvoiceCategoryType() {
        return InvoiceCategoryType;
    }

    public void setInvoiceCategoryType(String invoiceCategoryType) {
        InvoiceCategoryType = invoiceCategoryType;
    }

    public String getInvoiceCheckCode() {
        return InvoiceCheckCode;
    }

    public void setInvoiceCheckCode(String invoiceCheckCode) {
        InvoiceCheckCode = invoiceCheckCode;
    }

    public int getInvoiceCheckType() {
        return InvoiceCheckType;
    }

    public void setInvoiceCheckType(int invoiceCheckType) {
        InvoiceCheckType = invoiceCheckType;
    }

    public String getInvoiceCode() {
        return InvoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        InvoiceCode = invoiceCode;
    }

    public String getInvoiceComment() {
        return InvoiceComment;
    }

    public void setInvoiceComment(String invoiceComment) {
        InvoiceComment = invoiceComment;
    }

    public String getInvoiceCompany() {
        return InvoiceCompany;
    }

    public void setInvoiceCompany(String invoiceCompany) {
        InvoiceCompany = invoiceCompany;
    }

    public int getInvoiceCount() {
        return InvoiceCount;
    }

    public void setInvoiceCount(int invoiceCount) {
        InvoiceCount = invoiceCount;
    }

    public String getInvoiceDate() {
        return InvoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        InvoiceDate = invoiceDate;
    }

    public String getInvoiceFolderId() {
        return InvoiceFolderId;
    }

    public void setInvoiceFolderId(String invoiceFolderId) {
        InvoiceFolderId = invoiceFolderId;
    }

    public String getInvoiceFolderName() {
        return InvoiceFolderName;
    }

    public void setInvoiceFolderName(String invoiceFolderName) {
        InvoiceFolderName = invoiceFolderName;
    }

    public String getInvoiceKind() {
        return InvoiceKind;
    }

    public void setInvoiceKind(String invoiceKind) {
        InvoiceKind = invoiceKind;
    }

    public String getInvoiceNumber() {
        return InvoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        InvoiceNumber = invoiceNumber;
    }

    public String getInvoicePassword() {
        return InvoicePassword;
    }

    public void setInvoicePassword(String invoicePassword) {
        InvoicePassword = invoicePassword;
    }

    /**
     * Callers receive the live product list, so sorting or filtering the result in place changes
     * this invoice's own InvoiceProducts.
     */
    public List<InvoiceProductInfo> getInvoiceProducts() {
        return InvoiceProducts;
    }

    /**
     * Stores the caller's list by reference, so later edits the caller makes to that list appear
     * here too; passing null sets the products to null, not to an empty list.
     */
    public void setInvoiceProducts(List<InvoiceProductInfo> invoiceProducts) {
        InvoiceProducts = invoiceProducts;
    }

    public int getInvoiceProperty() {
        return InvoiceProperty;
    }

    public void setInvoiceProperty(int invoiceProperty) {
        InvoiceProperty = invoiceProperty;
    }

    public String getInvoicePropertyCode() {
        return InvoicePropertyCode;
    }

    public void setInvoicePropertyCode(String invoicePropertyCode) {
        InvoicePropertyCode = invoicePropertyCode;
    }

    public String getInvoicePropertyName() {
        return InvoicePropertyName;
    }

    public void setInvoicePropertyName(String invoicePropertyName) {
        InvoicePropertyName = invoicePropertyName;
    }

    public String getInvoiceProvince() {
        return InvoiceProvince;
    }

    public void setInvoiceProvince(String invoiceProvince) {
        InvoiceProvince = invoiceProvince;
    }

    public String getInvoicePurpose() {
        return InvoicePurpose;
    }

    public void setInvoicePurpose(String invoicePurpose) {
        InvoicePurpose = invoicePurpose;
    }

    public String getInvoiceShareId() {
        return InvoiceShareId;
    }

    public void setInvoiceShareId(String invoiceShareId) {
        InvoiceShareId = invoiceShareId;
    }

    public int getInvoiceSource() {
        return InvoiceSource;
    }

    public void setInvoiceSource(int invoiceSource) {
        InvoiceSource = invoiceSource;
    }

    public String getInvoiceSourceName() {
        return InvoiceSourceName;
    }

    public void setInvoiceSourceName(String invoiceSourceName) {
        InvoiceSourceName = invoiceSourceName;
    }

    public String getInvoiceTitle() {
        return InvoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        InvoiceTitle = invoiceTitle;
    }

    public String getInvoiceType() {
        return InvoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        InvoiceType = invoiceType;
    }

    public String getInvoiceTypeCode() {
        return InvoiceTypeCode;
    }

    public void setInvoiceTypeCode(String invoiceTypeCode) {
        InvoiceTypeCode = invoiceTypeCode;
    }

    public String getInvoiceTypeName() {
        return InvoiceTypeName;
    }

    public void setInvoiceTypeName(String invoiceTypeName) {
        InvoiceTypeName = invoiceTypeName;
    }

    public String getInvoiceTypeParentId() {
        return InvoiceTypeParentId;
    }

    public void setInvoiceTypeParentId(String invoiceTypeParentId) {
        InvoiceTypeParentId = invoiceTypeParentId;
    }

    public String getInvoiceUniqueId() {
        return InvoiceUniqueId;
    }

    public void setInvoiceUniqueId(String invoiceUniqueId) {
        InvoiceUniqueId = invoiceUniqueId;
    }

    public int getInvoiceValidate() {
        return InvoiceValidate;
    }

    public void setInvoiceValidate(int invoiceValidate) {
        InvoiceValidate = invoiceValidate;
    }

    public int getInvoiceValidateCount() {
        return InvoiceValidateCount;
    }

    public void setInvoiceValidateCount(int invoiceValidateCount) {
        InvoiceValidateCount = invoiceValidateCount;
    }

    public String getInvoiceValidateName() {
        return InvoiceValidateName;
    }

    public void setInvoiceValidateName(String invoiceValidateName) {
        InvoiceValidateName = invoiceValidateName;
    }

    public boolean getIsAgency() {
        return IsAgency;
    }

    public void setIsAgency(boolean isAgency) {
        IsAgency = isAgency;
    }

    public boolean getIsCompliance() {
        return IsCompliance;
    }

    public void setIsCompliance(boolean isCompliance) {
        IsCompliance = isCompliance;
    }

    public boolean getIsCreatePicture() {
        return IsCreatePicture;
    }

    public void setIsCreatePicture(boolean isCreatePicture) {
        IsCreatePicture = isCreatePicture;
    }

    public boolean getIsNew() {
        return IsNew;
    }

    public void setIsNew(boolean isNew) {
        IsNew = isNew;
    }

    public boolean getIsRepeat() {
        return IsRepeat;
    }

    public void setIsRepeat(boolean isRepeat) {
        IsRepeat = isRepeat;
    }

    public boolean getLackInfo() {
        return LackInfo;
    }

    public void setLackInfo(boolean lackInfo) {
        LackInfo = lackInfo;
    }

    public String getLastUpdatedDate() {
        return LastUpdatedDate;
    }

    public void setLastUpdatedDate(String lastUpdatedDate) {
        LastUpdatedDate = lastUpdatedDate;
    }

    public int getLatestMode() {
        return LatestMode;
    }

    public void setLatestMode(int latestMode) {
        LatestMode = latestMode;
    }

    public String getMachineCode() {
        return MachineCode;
    }

    public void setMachineCode(String machineCode) {
        MachineCode = machineCode;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * Returns only the stored flag; reading it triggers nothing and does not consult SyncInfos.
     */
    public boolean getNotSync() {
        return NotSync;
    }

    public void setNotSync(boolean notSync) {
        NotSync = notSync;
    }

    public String getOfdFullPath() {
        return OfdFullPath;
    }

    public void setOfdFullPath(String ofdFullPath) {
        OfdFullPath = ofdFullPath;
    }

    public String getOfdUrl() {
        return OfdUrl;
    }

    public void setOfdUrl(String ofdUrl) {
        OfdUrl = ofdUrl;
    }

    public String getPayee() {
        return Payee;
    }

    public void setPayee(String payee) {
        Payee = payee;
    }

    public String getPersonChargeType() {
        return PersonChargeType;
    }

    public void setPersonChargeType(String personChargeType) {
        PersonChargeType = personChargeType;
    }

    public String getPersonChargeTypeName() {
        return PersonChargeTypeName;
    }

    public void setPersonChargeTypeName(String personChargeTypeName) {
        PersonChargeTypeName = personChargeTypeName;
    }

    public String getPicture() {
        return Picture;
    }

    public void setPicture(String picture) {
        Picture = picture;
    }

    public String getPictureFullPath() {
        return PictureFullPath;
    }

    public void setPictureFullPath(String pictureFullPath) {
        PictureFullPath = pictureFullPath;
    }

    public String getPreviewImage() {
        return PreviewImage;
    }

    public void setPreviewImage(String previewImage) {
        PreviewImage = previewImage;
    }

    public int getPrintCount() {
        return PrintCount;
    }

    /**
     * Any int is accepted, including negatives. Nothing counts prints here, so raising the count
     * means reading it, adding 1 and writing it back, for example 2 becoming 3.
     */
    public void setPrintCount(int printCount) {
        PrintCount = printCount;
    }

    public String getPrintingSerial() {
        return PrintingSerial;
    }

    public void setPrintingSerial(String printingSerial) {
        PrintingSerial = printingSerial;
    }

    public String getProjectId() {
        return ProjectId;
    }

    public void setProjectId(String projectId) {
        ProjectId = projectId;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }

    public String getRecordCode() {
        return RecordCode;
    }

    public void setRecordCode(String recordCode) {
        RecordCode = recordCode;
    }

    public String getRecordDate() {
        return RecordDate;
    }

    public void setRecordDate(String recordDate) {
        RecordDate = recordDate;
    }

    public String getRecordItemId() {
        return RecordItemId;
    }

    public void setRecordItemId(String recordItemId) {
        RecordItemId = recordItemId;
    }

    public String getReimCode() {
        return ReimCode;
    }

    public void setReimCode(String reimCode) {
        ReimCode = reimCode;
    }

    public int getReimStatus() {
        return ReimStatus;
    }

    /**
     * Stores the new code as given, without checking it against ReimCode or any allowed set of
     * values.
     */
    public void setReimStatus(int reimStatus) {
        ReimStatus = reimStatus;
    }

    public String getRelationInvoiceId() {
        return RelationInvoiceId;
    }

    public void setRelationInvoiceId(String relationInvoiceId) {
        RelationInvoiceId = relationInvoiceId;
    }

    public String getRelationUserId() {
        return RelationUserId;
    }

    public void setRelationUserId(String relationUserId) {
        RelationUserId = relationUserId;
    }

    public String getSellerAddress() {
        return SellerAddress;
    }

    public void setSellerAddress(String sellerAddress) {
        SellerAddress = sellerAddress;
    }

    public String getSellerBankAccount() {
        return SellerBankAccount;
    }

    public void setSellerBankAccount(String sellerBankAccount) {
        SellerBankAccount = sellerBankAccount;
    }

    public String getSellerBankName() {
        return SellerBankName;
    }

    public void setSellerBankName(String sellerBankName) {
        SellerBankName = sellerBankName;
    }

    public String getSellerBankingAccount() {
        return SellerBankingAccount;
    }

    public void setSellerBankingAccount(String sellerBankingAccount) {
        SellerBankingAccount = sellerBankingAccount;
    }

    public String getSellerCompany() {
        return SellerCompany;
    }

    public void setSellerCompany(String sellerCompany) {
        SellerCompany = sellerCompany;
    }

    public String getSellerContact() {
        return SellerContact;
    }

    public void setSellerContact(String sellerContact) {
        SellerContact = sellerContact;
    }

    public String getSellerTaxCode() {
        return SellerTaxCode;
    }

    public void setSellerTaxCode(String sellerTaxCode) {
        SellerTaxCode = sellerTaxCode;
    }

    public String getSellerTelephone() {
        return SellerTelephone;
    }

    public void setSellerTelephone(String sellerTelephone) {
        SellerTelephone = sellerTelephone;
    }

    /**
     * Returns the raw int, which is 0 both for a never-set status and for an explicit 0.
     */
    public int getShareStatus() {
        return ShareStatus;
    }

    public void setShareStatus(int shareStatus) {
        ShareStatus = shareStatus;
    }

    public String getShortInvoiceCheckCode() {
        return ShortInvoiceCheckCode;
    }

    public void setShortInvoiceCheckCode(String shortInvoiceCheckCode) {
        ShortInvoiceCheckCode = shortInvoiceCheckCode;
    }

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }

    public String getSourceCategoryCode() {
        return SourceCategoryCode;
    }

    public void setSourceCategoryCode(String sourceCategoryCode) {
        SourceCategoryCode = sourceCategoryCode;
    }

    public String getSourceFileName() {
        return SourceFileName;
    }

    public void setSourceFileName(String sourceFileName) {
        SourceFileName = sourceFileName;
    }

    /**
     * Returns the raw code; StatusName is not looked up or refreshed when this is read.
     */
    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public int getSubmitStatus() {
        return SubmitStatus;
    }

    public void setSubmitStatus(int submitStatus) {
        SubmitStatus = submitStatus;
    }

    public String getSubmitTime() {
        return SubmitTime;
    }

    public void setSubmitTime(String submitTime) {
        SubmitTime = submitTime;
    }

    public String getSubmitUserId() {
        return SubmitUserId;
    }

    public void setSubmitUserId(String submitUserId) {
        SubmitUserId = submitUserId;
    }

    public String getSubmitUserName() {
        return SubmitUserName;
    }

    public void setSubmitUserName(String submitUserName) {
        SubmitUserName = submitUserName;
    }

    /**
     * Returns the live SyncInfos list, and CurrentInvoiceSync is not part of what this returns
     * unless the caller placed it in the list.
     */
    public List<InvoiceSyncInfo> getSyncInfos() {
        return SyncInfos;
    }

    public void setSyncInfos(List<InvoiceSyncInfo> syncInfos) {
        SyncInfos = syncInfos;
    }

    /**
     * Returns the stored Tags list itself, so adding a tag through the result changes this invoice
     * without a setTags call.
     */
    public List<TagItem> getTags() {
        return Tags;
    }

    public void setTags(List<TagItem> tags) {
        Tags = tags;
    }

    public String getTaxpayerCode() {
        return TaxpayerCode;
    }

    public void setTaxpayerCode(String taxpayerCode) {
        TaxpayerCode = taxpayerCode;
    }

    public BigDecimal getTaxrate() {
        return Taxrate;
    }

    /**
     * Any BigDecimal, including a negative value or null, is kept unchanged, and TotalTaxrate is
     * not updated to match.
     */
    public void setTaxrate(BigDecimal taxrate) {
        Taxrate = taxrate;
    }

    public int getThirdPartyType() {
        return ThirdPartyType;
    }

    public void setThirdPartyType(int thirdPartyType) {
        ThirdPartyType = thirdPartyType;
    }

    public BigDecimal getTicketPrice() {
        return TicketPrice;
    }

    public void setTicketPrice(BigDecimal ticketPrice) {
        TicketPrice = ticketPrice;
    }

    public BigDecimal getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        TotalPrice = totalPrice;
    }

    public BigDecimal getTotalTaxPrice() {
        return TotalTaxPrice;
    }

    public void setTotalTaxPrice(BigDecimal totalTaxPrice) {
        TotalTaxPrice = totalTaxPrice;
    }

    public String getTotalTaxrate() {
        return TotalTaxrate;
    }

    public void setTotalTaxrate(String totalTaxrate) {
        TotalTaxrate = totalTaxrate;
    }

    public String getTrainCode() {
        return TrainCode;
    }

    public void setTrainCode(String trainCode) {
        TrainCode = trainCode;
    }

    public String getTrainDeparture() {
        return TrainDeparture;
    }

    public void setTrainDeparture(String trainDeparture) {
        TrainDeparture = trainDeparture;
    }

    public String getTrainDestination() {
        return TrainDestination;
    }

    public void setTrainDestination(String trainDestination) {
        TrainDestination = trainDestination;
    }

    public String getTrainNumber() {
        return TrainNumber;
    }

    public void setTrainNumber(String trainNumber) {
        TrainNumber = trainNumber;
    }

    public String getTrainUserName() {
        return TrainUserName;
    }

    public void setTrainUserName(String trainUserName) {
        TrainUserName = trainUserName;
    }

    /**
     * Returns the TripRef reference itself, which may be null even when FileRef is set, since the
     * two are assigned separately.
     */
    public FileStorageReference getTripRef() {
        return TripRef;
    }

    public void setTripRef(FileStorageReference tripRef) {
        TripRef = tripRef;
    }

    public int getTypeCode() {
        return TypeCode;
    }

    public void setTypeCode(int typeCode) {
        TypeCode = typeCode;
    }

    public boolean getUpdateInvoiceProperty() {
        return UpdateInvoiceProperty;
    }

    /**
     * Setting the flag only records it; InvoiceProperty, InvoicePropertyCode and
     * InvoicePropertyName keep their values.
     */
    public void setUpdateInvoiceProperty(boolean updateInvoiceProperty) {
        UpdateInvoiceProperty = updateInvoiceProperty;
    }

    /**
     * Returns the live UploadUsers list, or null if none was set, with no copy made.
     */
    public List<InvoiceUploadUser> getUploadUsers() {
        return UploadUsers;
    }

    public void setUploadUsers(List<InvoiceUploadUser> uploadUsers) {
        UploadUsers = uploadUsers;
    }

    public int getUseStatus() {
        return UseStatus;
    }

    public void setUseStatus(int useStatus) {
        UseStatus = useStatus;
    }

    public UsedVehicleDetail getUsedVehicleDetail() {
        return UsedVehicleDetail;
    }

    /**
     * The left side resolves to the field UsedVehicleDetail because the field's name takes
     * precedence over the type of the same name within this class.
     */
    public void setUsedVehicleDetail(UsedVehicleDetail usedVehicleDetail) {
        UsedVehicleDetail = usedVehicleDetail;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public int getValidateCode() {
        return ValidateCode;
    }

    public void setValidateCode(int validateCode) {
        ValidateCode = validateCode;
    }

    /**
     * Returns the stored text as is; nothing builds it from ValidateCode or ValidateStatus.
     */
    public String getValidateMessage() {
        return ValidateMessage;
    }

    public void setValidateMessage(String validateMessage) {
        ValidateMessage = validateMessage;
    }

    public int getValidateStatus() {
        return ValidateStatus;
    }

    public void setValidateStatus(int validateStatus) {
        ValidateStatus = validateStatus;
    }

    public String getValidateTime() {
        return ValidateTime;
    }

    public void setValidateTime(String validateTime) {
        ValidateTime = validateTime;
    }

    public int getValidateToolStatus() {
        return ValidateToolStatus;
    }

    public void setValidateToolStatus(int validateToolStatus) {
        ValidateToolStatus = validateToolStatus;
    }

    public String getValidateToolStatusString() {
        return ValidateToolStatusString;
    }

    public void setValidateToolStatusString(String validateToolStatusString) {
        ValidateToolStatusString = validateToolStatusString;
    }

    public String getValidateUser() {
        return ValidateUser;
    }

    public void setValidateUser(String validateUser) {
        ValidateUser = validateUser;
    }

    public String getValidateUserId() {
        return ValidateUserId;
    }

    public void setValidateUserId(String validateUserId) {
        ValidateUserId = validateUserId;
    }

    public String getValidateUserName() {
        return ValidateUserName;
    }

    public void setValidateUserName(String validateUserName) {
        ValidateUserName = validateUserName;
    }

    public VehicleDetail getVehicleDetail() {
        return VehicleDetail;
    }

    /**
     * Stores the reference, so later changes made through that VehicleDetail object are visible
     * through this invoice as well.
     */
    public void setVehicleDetail(VehicleDetail vehicleDetail) {
        VehicleDetail = vehicleDetail;
    }

    public int getVerifyApprovalStatus() {
        return VerifyApprovalStatus;
    }

    public void setVerifyApprovalStatus(int verifyApprovalStatus) {
        VerifyApprovalStatus = verifyApprovalStatus;
    }

    public String getVerifyEnterpriseId() {
        return VerifyEnterpriseId;
    }

    public void setVerifyEnterpriseId(String verifyEnterpriseId) {
        VerifyEnterpriseId = verifyEnterpriseId;
    }

    public int getVerifySource() {
        return VerifySource;
    }

    public void setVerifySource(int verifySource) {
        VerifySource = verifySource;
    }

    public String getVerifyUserId() {
        return VerifyUserId;
    }

    public void setVerifyUserId(String verifyUserId) {
        VerifyUserId = verifyUserId;
    }

    public String getVerifyUserName() {
        return VerifyUserName;
    }

    public void setVerifyUserName(String verifyUserName) {
        VerifyUserName = verifyUserName;
    }

    public WeChatInvoiceInfo getWeChat() {
        return WeChat;
    }

    /**
     * Assigning WeChat leaves Alipay as it was; clearing either one takes an explicit call with
     * null.
     */
    public void setWeChat(WeChatInvoiceInfo weChat) {
        WeChat = weChat;
    }
}
