/*
 * Holds one invoice record as public fields and is marked Serializable. It also carries three
 * nested groups of integer constants for validation result, usage state and source. Most string
 * getters turn a null field into an empty string, so display code can use them without null
 * checks. The money fields Amount, TotalTaxPrice and TotalPrice are BigDecimal: their String
 * setters parse text and fall back to zero, and their getters write the value back as text with a
 * trailing .0 or .00 dropped. FAmount and getSpannableFAount build the yuan display text. The
 * tax-rate methods, getInvoiceCompany, isPaperInvoice and getInvoiceValidateName derive labels
 * from the rate, the category code and an enum list held in SessionCache.
 */
package ltd.deepblue.eip.http.model.invoice;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.http.response.invoice.EnumTypeModel;

/**
 * Fields are public, so a caller that reads them directly bypasses the null-to-empty getters and
 * sees raw nulls; code that needs the defaults must go through the accessors.
 */
public class InvoiceItem implements Serializable {
    /**
     * 	0	未验证
     * 1	真实验证通过
     * 2	假发票验证不通过
     * 3	不一致
     * 4	作废状态
     */

    public static class InvoiceValidateEnum {
        /**
         * The value -1 is outside the list in the comment above; the other five constants, 0 to 4,
         * match it in order.
         */
        public static final int CannotValidate = -1;
        public static final int NotValidated = 0;
        public static final int Really = 1;
        public static final int NotPass = 2;
        public static final int Different = 3;
        public static final int Cancel = 4;
    }

    /**
     * 0	未使用
     * 1	使用中
     * 2	已使用
     */
    public class InvoiceStatusEnum {
        /**
         * These are plain int constants for the usage state; nothing in this class compares Status
         * against them.
         */
        public static final int NotUsed = 0;
        public static final int Using = 1;
        public static final int Used = 2;
    }

    /**
     * 发票来源枚举
     * 0	不限
     * 1	扫描
     * 2	pdf
     * 3	图片
     * 4	三方平台
     * 5	微信端添加
     */
    public static class InvoiceSourceEnum {
        public static final int NoLimit = 0;
        /**
         * Scan_False (-1) and SMS_Invoice (12) are not in the list above, so the codes are not
         * contiguous and must be matched one by one rather than by range.
         */
        public static final int Scan_False = -1;
        public static final int Scan = 1;
        public static final int PDF = 2;
        public static final int IMG = 3;
        public static final int ThirdParty = 4;
        public static final int WeChat = 5;
        public static final int SMS_Invoice = 12;
    }


    public String Id;
    public String Name;
    public String StatusName;
    public int Status;
    //共享状态
    public int ShareStatus;

    public String PersonChargeType;
    public String PersonChargeTypeName;
    public int InvoiceValidate;
    public int ValidateCode;
    public String ValidateMessage;
    public String FileUrl;

    /**
     * 发票类别
     */
    public String InvoiceCategory;
    /**
     * Both getInvoiceCompany and isPaperInvoice compare this code with exact string equality, so
     * "010" would not match "10", and a null code reaches different branches in each.
     */
    public String InvoiceCategoryCode;
    public String InvoiceCategoryType;

    /**
     * 发票抬头/开票单位
     */
    public String InvoiceCompany;
    public String InvoicePurpose;//发票用途


    public String InvoiceNumber;

    public String Checker;

    /**
     * 收款人
     */
    public String Payee;

    /**
     * 开票人
     */
    public String Drawer;

    /**
     * 开票时间
     */
    public String InvoiceDate;

    /**
     * 金额
     */
    public String FAmount;
    /**
     * Every displayed amount comes from this field: getAmount, FAmount via getFAmount, and
     * isEmptyAmount all read it, and each treats a null here as zero.
     */
    public BigDecimal Amount;
    /**
     * 发票价税合计
     */
    public BigDecimal TotalTaxPrice;
    /**
     * 发票不含税金额
     */
    public BigDecimal TotalPrice;
    //总税率
    public String TotalTaxrate;
    /**
     * Stored as a fraction, not a percent, so 0.09 means 9%. The three rate methods below write a
     * zero back into this field when it is null, which means calling any of them changes the
     * object's state.
     */
    public BigDecimal Taxrate = new BigDecimal("0.09");

    public String InvoicePropertyName;
    public int InvoiceProperty;

    /**
     * 发票代码
     */
    public String InvoiceCode;

    /**
     * 企业Id
     */
    public String EnterpriseId;
    public String VerifyEnterpriseId;
    /**
     * 纳税人识别码
     */
    public String TaxpayerCode;

    /**
     * 查验码（短）
     */
    public String ShortInvoiceCheckCode;

    /**
     * 查验方式
     */
    public String InvoiceCheckType;

    /**
     * 校验码
     */
    public String InvoiceCheckCode;

    /**
     * 商品类别名称
     **/
    public String InvoiceKind;
    /**********
     * 抬头字段
     */
    public String BuyerCompany;//抬头单位
    public String BuyerBankAccount;//账号
    public String BuyerContact;//联系方式
    public String BuyerTaxCode;//纳税人识别号

    public String BankAccount;
    public String Contact;
    public String BuyContent;

    public int InvoiceSource;

    /**
     * 发票类型
     */
    public String InvoiceType;

    /**
     * 识别号
     */
    public String IDNumber;
    public String UserName;
    public String InvoiceComment;
    public String RelationUserId;
    public String RelationInvoiceId;

    public String RecordDate;
    public String LastUpdatedDate;

    /**
     * 是否是代开 true 代开 ； false不是
     */
    public boolean IsAgency;
    public String SourceCategoryCode;//来源类别代码

    /**
     * 商品信息
     */
    public List<InvoiceProductInfo> InvoiceProducts;

    /**
     * 禁止编辑标记
     */
    public boolean DisableEditAmount;
    public boolean DisableEditInvoiceNumber;
    public boolean DisableEditInvoiceDate;
    public boolean DisableEditInvoiceCode;

    public String FuelPrice;//单价
    /**
     * 机动车票相关
     */
    public VehicleDetail VehicleDetail;

    /**
     * 火车票详情信息
     */

    public String TrainUserName;
    public String TrainCode;
    public String TicketPrice;   //火车票金额
    public String TrainNumber;   //座位号
    public String TrainDeparture;//起始地
    public String TrainDestination;//目的地

    public String Departure;
    public String Destination;

    /**
     * Boxed so a third state, null, can be held beside true and false; getCompliance returns
     * IsCompliance unchanged, so callers must check for null before unboxing.
     */
    public Boolean IsRepeat;
    public Boolean IsCompliance;


    public String InvoiceShareId;

    /**
     * 验证状态
     */
    public int ValidateStatus;

    /**
     * 是否有图片
     */
    public boolean HasPicture;
    /**
     * 是否有PDF
     */
    public boolean HasPdf;

    /**
     * 由邮箱过来的发票
     */
    public String EmailFromAddr;
    public String EmailFromName;
    public String EmailToAddr;
    public String EmailToName;
    public String EmailSubject;
    public String EmailIcon;
    public String EmailSendTime;

    public String ThirdPartyType;// 来源平台
    public String InvoiceFolderId;//所属的发票夹Id


    public String PrintingSerial;//打印序列号
    /**
     * 是否已打印
     */
    public boolean HadPrint;
    //是否含有码信息
    public boolean HasCodeInfo;

    public String ProjectId;
    public String ProjectName;

    /**
     * Kept as text and starts at "1"; nothing in this class parses it.
     */
    public String InvoiceCount = "1";

    /**
     * 增加判断是否是新的票
     */
    public boolean IsNew = false;

    /**
     * 获取税率，为空时置为0
     *
     * @return
     */
    public BigDecimal Taxrate() {
        // The zero is stored in the field, so later calls and getRealTaxrate then see zero rather
        // than null.
        if (Taxrate == null) {
            Taxrate = new BigDecimal(0);
        }
        return Taxrate;
    }

    /**
     * 获取 1 + 税率
     */
    public BigDecimal getRealTaxrate() {
        if (Taxrate == null) {
            Taxrate = new BigDecimal(0);
        }
        // With the default 0.09 this returns 1.09; a zero or null rate returns 1. A new BigDecimal
        // is built on each call.
        return new BigDecimal(1).add(Taxrate);
    }


    public String getTaxpayerCode() {
        return (TaxpayerCode == null) ? "" : TaxpayerCode;
    }

    public String getInvoicePurpose() {

        return (InvoicePurpose == null) ? "" : InvoicePurpose;
    }


    //税率转为百分比字符串
    public String TaxrateFormat() {
        if (Taxrate == null) {
            Taxrate = new BigDecimal(0);
        }
        // Traces: 0.09 × 100 is 9.00, stripped to 9, giving "9%"; 0.035 gives "3.5%".
        // toPlainString matters because stripTrailingZeros turns 10.00 into 1E+1, which
        // toPlainString writes as "10".
        return Taxrate.multiply(BigDecimal.valueOf(100)).stripTrailingZeros().toPlainString() + "%";
    }


    public SpannableStringBuilder getSpannableFAount() {
        String string = getFAmount();
        // The text always begins with the "￥" that getFAmount adds, so the span on the first
        // character always lands on that symbol.
        SpannableStringBuilder builder = new SpannableStringBuilder(string);
        //改变第一个字符的大小 “￥”
        RelativeSizeSpan firstSpan = new RelativeSizeSpan(0.63f);
        builder.setSpan(firstSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //改变小数部分大小
        RelativeSizeSpan lastSpan = new RelativeSizeSpan(0.78f);
        // The span runs from just past the first '.' to the end, so for "￥1.23万" it shrinks "23万"
        // together, the 万 suffix included.
        builder.setSpan(lastSpan, string.indexOf('.') + 1, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public String getInvoiceType() {

        return (InvoiceType == null) ? "" : InvoiceType;
    }

    public String getPicture() {
        return (Picture == null) ? "" : Picture;
    }

    public String Picture;

    public String getInvoiceCategory() {

        return (InvoiceCategory == null) ? "" : InvoiceCategory;
    }

    public String getInvoiceCategoryType() {

        // A missing category type reads as "1", not as an empty string like the other string
        // getters.
        return (InvoiceCategoryType == null) ? "1" : InvoiceCategoryType;
    }

    public String getInvoiceCode() {

        return (InvoiceCode == null) ? "" : InvoiceCode;
    }

    public String getInvoiceCheckCode() {

        return (InvoiceCheckCode == null) ? "" : InvoiceCheckCode;
    }

    public String getUserId() {

        return (UserId == null) ? "" : UserId;
    }

    public String UserId;

    public String getInvoiceComment() {

        return (InvoiceComment == null) ? "" : InvoiceComment;
    }

    /**
     * 格式化小数位数
     *
     * @param amount
     * @return
     */
    public String FAmount(BigDecimal amount) {
        // Amounts are cut, not rounded, to two places: FLOOR drops extra digits toward negative
        // infinity. From 10000 upward the value is shown in units of 万, so 12345.678 gives "1.23万"
        // and 9999.999 gives "9999.99". A null amount reads as zero, as in getAmount.
        if (amount == null) {
            amount = new BigDecimal(0);
        }
        // FLOOR moves a negative amount away from zero, so -1.234 gives "-1.24".
        DecimalFormat df = new DecimalFormat("0.00");
        //向下取两个小数位
        df.setRoundingMode(RoundingMode.FLOOR);
        // doubleValue is used only for this threshold test; the division and formatting stay in
        // BigDecimal.
        if (amount.doubleValue() >= 10000f) {
            // Division by a power of ten always terminates, so this divide without a MathContext
            // cannot throw for lack of an exact result; 12345.678 becomes 1.2345678 before it is
            // formatted.
            BigDecimal divided = amount.divide(new BigDecimal(10000));
            String format = df.format(divided);
            return format + "万";
        } else {
            return df.format(amount);
        }
    }

    /**
     * The result always starts with "￥", which getSpannableFAount relies on when it sizes the
     * first character.
     */
    public String getFAmount() {
        //将金额格式化

        return "￥" + FAmount(Amount);
    }

    /**
     * Unlike FAmount, this keeps every stored digit and never abbreviates to 万; only a trailing .0
     * or .00 is dropped. Traces: 12.0 gives "12", 10.00 gives "10", 0.50 stays "0.50", 3.10 stays
     * "3.10".
     */
    public String getAmount() {
        //去掉多余的小数位

        if (Amount == null)
            return "0";

        // toPlainString never uses exponent notation, so the suffix checks below always see
        // ordinary digits.
        String value = Amount.toPlainString();

        if (!TextUtils.isEmpty(value)) {
            // At most one of the two checks can match one value, because text ending in ".00" ends
            // in "00", not ".0".
            if (value.endsWith(".0")) {
                value = value.replace(".0", "");

            }
            if(value.endsWith(".00")) {
                value =  value.replace(".00", "");
            }
        }

        return value;
    }

    /**
     * @return
     */
    public String getTotalTaxPrice() {


        // Trims the tax-inclusive total the same way getAmount trims Amount; null gives "0".
        if (TotalTaxPrice == null)
            return "0";

        String value = TotalTaxPrice.toPlainString();

        if (!TextUtils.isEmpty(value)) {
            if (value.endsWith(".0")) {
                value = value.replace(".0", "");

            }
            if(value.endsWith(".00")) {
                value =  value.replace(".00", "");
            }
        }

        return value;
    }

    /**
     * Same trimming again for the pre-tax total; 250.0 gives "250" and null gives "0".
     */
    public String getTotalPrice() {

        if (TotalPrice == null)
            return "0";

        String value = TotalPrice.toPlainString();

        if (!TextUtils.isEmpty(value)) {
            if (value.endsWith(".0")) {
                value = value.replace(".0", "");

            }
            if(value.endsWith(".00")) {
                value =  value.replace(".00", "");
            }
        }

        return value;
    }

    public String getInvoiceNumber() {

        return (InvoiceNumber == null) ? "" : InvoiceNumber;
    }

    public String getInvoiceDate() {

        return (InvoiceDate == null) ? "" : InvoiceDate;
    }

    /**
     * For codes 900, 901, 902 and 898 the category name is shown even when a company name is set.
     * For any other code, null included, a non-empty company name wins and the category name is
     * only a fallback. Both branches return the literal 纸质发票 when the category name is empty too.
     */
    public String getInvoiceCompany() {


        if (("900".equals(InvoiceCategoryCode)) || ("901".equals(InvoiceCategoryCode)) || "902".equals(InvoiceCategoryCode) || "898".equals(InvoiceCategoryCode)) {//900,901,902,898 时取发票类别
            return (TextUtils.isEmpty(InvoiceCategory)) ? "纸质发票" : InvoiceCategory;
        } else {
            if (TextUtils.isEmpty(InvoiceCompany)) {
                return (TextUtils.isEmpty(InvoiceCategory)) ? "纸质发票" : InvoiceCategory;
            } else {
                return InvoiceCompany;
            }
        }
    }


    /**
     * May return null, because IsCompliance is a Boolean that starts unset.
     */
    public Boolean getCompliance() {
        return IsCompliance;
    }


    public String getRecordDate() {
        return (RecordDate == null) ? "" : RecordDate;
    }

    public String getFormatRecordDate() {
        // The field is concatenated directly, so a null RecordDate shows as the text null after
        // the label, unlike getRecordDate.
        return "新增日期:" + RecordDate;
    }

    public String getRecordDateFormat() {
        if (RecordDate == null)
            return null;
        // Returns the first ten characters, so a non-null RecordDate must be at least ten
        // characters long or substring throws StringIndexOutOfBoundsException; a null field
        // returns null rather than an empty string.
        return RecordDate.substring(0, 10);
    }

    public String getProjectName() {
        return (ProjectName == null) ? "" : ProjectName;
    }

    public String getInvoiceKind() {
        return (InvoiceKind == null) ? "" : InvoiceKind;
    }

    public String getId() {
        return (Id == null) ? "" : Id;
    }

    public String getName() {
        return (Name == null) ? "" : Name;
    }


    public boolean getHadPrint() {
        return HadPrint;
    }

    public void setHadPrint(boolean hadPrint) {
        HadPrint = hadPrint;
    }

    public String getInvoiceShareId() {
        return (InvoiceShareId == null) ? "" : InvoiceShareId;
    }

    public String getInvoiceCategoryCode() {

        return (InvoiceCategoryCode == null) ? "" : InvoiceCategoryCode;
    }

    public String getTrainCode() {
        return (TrainCode == null) ? "" : TrainCode;
    }

    public String getTrainUserName() {
        return (TrainUserName == null) ? "" : TrainUserName;
    }

    public String getTrainNumber() {
        return (TrainNumber == null) ? "" : TrainNumber;
    }

    public String getTrainDeparture() {
        return (TrainDeparture == null) ? "" : TrainDeparture;
    }

    public String getTrainDestination() {
        return (TrainDestination == null) ? "" : TrainDestination;
    }

    public String getInvoiceFolderId() {
        return (InvoiceFolderId == null) ? "" : InvoiceFolderId;
    }

    public void setInvoiceFolderId(String invoiceFolderId) {
        InvoiceFolderId = invoiceFolderId;
    }

    public String getEmailFromAddr() {
        return (EmailFromAddr == null) ? "" : EmailFromAddr;
    }

    public String getEmailFromName() {
        return (EmailFromName == null) ? "" : EmailFromName;
    }

    public String getEmailToAddr() {
        return (EmailToAddr == null) ? "" : EmailToAddr;
    }

    public String getEmailToName() {
        return (EmailToName == null) ? "" : EmailToName;
    }

    public String getEmailSubject() {
        return (EmailSubject == null) ? "" : EmailSubject;
    }

    public String getEmailIcon() {
        return (EmailIcon == null) ? "" : EmailIcon;
    }

    public String getEmailSendTime() {
        return (EmailSendTime == null) ? "" : EmailSendTime;
    }

    public String getFileUrl() {
        return (FileUrl == null) ? "" : FileUrl;
    }

    public String getStatusName() {
        return (StatusName == null) ? "" : StatusName;
    }

    public int getStatus() {
        return Status;
    }

    public int getShareStatus() {
        return ShareStatus;
    }

    public String getProjectId() {
        return (ProjectId == null) ? "" : ProjectId;
    }

    /**
     * Returns the field unchanged, so null passes through here, as it does for getValidateMessage,
     * unlike the empty-string getters.
     */
    public String getPersonChargeType() {
        return PersonChargeType;
    }

    public String getPersonChargeTypeName() {
        return PersonChargeTypeName;
    }

    public void setPersonChargeType(String personChargeType) {
        PersonChargeType = personChargeType;
    }

    public void setPersonChargeTypeName(String personChargeTypeName) {
        PersonChargeTypeName = personChargeTypeName;
    }

    public int getInvoiceValidate() {
        return InvoiceValidate;
    }

    public String getInvoiceValidateName() {
        // The validation names are read from the session cache on every call, and the list it
        // returns must not be null. The first entry whose Coded equals InvoiceValidate supplies
        // the name.
        List<EnumTypeModel> invoiceStatus = SessionCache.getInstance().getEnumTypes6();
        for (int i = 0; i < invoiceStatus.size(); i++) {
            EnumTypeModel model = invoiceStatus.get(i);
            if (InvoiceItem.this.getInvoiceValidate() == model.Coded) {
                return model.Name;
            }
        }
        // Reached when the list is empty or when no entry's code matches.
        return "未知状态";
    }

    public String getInvoicePropertyName() {
        return (InvoicePropertyName == null) ? "" : InvoicePropertyName;
    }

    public int getInvoiceProperty() {
        return InvoiceProperty;
    }

    public VehicleDetail getVehicleDetail() {
        return VehicleDetail;
    }

    public List<InvoiceProductInfo> getInvoiceProducts() {
        // When the field is null, a fresh empty list is returned on each call and is not stored,
        // so adding to it does not change the item.
        return (InvoiceProducts == null) ? new ArrayList<>() : InvoiceProducts;
    }

    public Boolean isEmptyAmount() {
        String amount = getAmount();
        // Returns true only when getAmount yields non-empty text other than the zero spellings
        // listed. Null, 0 and 0.00 all become "0" there and give false, while 0.5 gives true. The
        // result is boxed but is never null.
        return !(TextUtils.isEmpty(amount) || amount.equals("0") || amount.equals("0.") || amount.equals("0.0") || amount.equals("0.00"));
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Only the same reference, or an InvoiceItemModel whose getId equals this Id, counts as
        // equal; any object that is not an InvoiceItemModel gives false. Id must be non-null here,
        // since equals is called on it.
        if (obj instanceof InvoiceItemModel) {
            InvoiceItemModel other = (InvoiceItemModel) obj;
            return this.Id.equals(other.getId());
        }
        return false;
    }

    public boolean getIsAgency() {
        return this.IsAgency;
    }

    public void setIsAgency(boolean isAgency) {
        IsAgency = isAgency;
    }

    /**
     * 判断上传发票是否为纸质发票
     *
     * @return
     */
    public Boolean isPaperInvoice() {
        //不为空时进行判断，为空视为纸质发票
        if (!TextUtils.isEmpty(InvoiceCategoryCode)) {
            //10，20，906，899 为纸质发票，其余为电子发票
            if (!getInvoiceCategoryCode().equals("10") && !getInvoiceCategoryCode().equals("20")
                    && !getInvoiceCategoryCode().equals("906") && !getInvoiceCategoryCode().equals("899")) {
                // Any non-empty code other than 10, 20, 906 and 899 reaches this branch. For
                // example 900 counts as electronic, even though getInvoiceCompany also treats it
                // specially.
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    public String getBuyerTaxCode() {
        return BuyerTaxCode == null ? "" : BuyerTaxCode;
    }

    public void setInvoiceType(int invoiceType) {
        // The number is stored as decimal text, so 3 becomes "3", which getInvoiceType then
        // returns unchanged.
        InvoiceType = String.valueOf(invoiceType);
    }

    public boolean isHasPicture() {
        return HasPicture;
    }

    public void setHasPicture(boolean hasPicture) {
        HasPicture = hasPicture;
    }

    public boolean isHasPdf() {
        return HasPdf;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public void setRecordDate(String recordDate) {
        RecordDate = recordDate;
    }

    public void setShareStatus(int shareStatus) {
        ShareStatus = shareStatus;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setAmount(Float am) {
        // The value goes through String.valueOf and parseDouble so the float's short decimal text
        // is kept. For example 12.3f becomes 12.3, not the longer binary expansion that widening
        // the float straight to a double would carry.
        Amount = BigDecimal.valueOf(Double.parseDouble(String.valueOf(am)));
    }

    public void setAmount(String am) {
        try {
            // parseDouble throws NullPointerException for null and NumberFormatException for bad
            // text; both are caught, and Amount is set to zero rather than keeping its old value.
            // Parsing through double also limits the stored value to double precision.
            Amount = BigDecimal.valueOf(Double.parseDouble(am));
        } catch (Exception e) {
            e.printStackTrace();
            Amount = BigDecimal.valueOf(0);
        }
    }

    public void setProjectId(String projectId) {
        ProjectId = projectId;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }

    public void setInvoiceType(String invoiceType) {
        // String.valueOf on a String argument turns null into the text "null". After
        // setInvoiceType(null), getInvoiceType therefore returns "null" rather than the empty
        // string.
        InvoiceType = String.valueOf(invoiceType);
    }

    public void setInvoiceCategory(String invoiceCategory) {
        InvoiceCategory = invoiceCategory;
    }

    public void setPicture(String picture) {
        Picture = picture;
    }


    public void setInvoiceCategoryCode(String invoiceCategoryCode) {
        InvoiceCategoryCode = invoiceCategoryCode;
    }

    public void setInvoiceKind(String invoiceKind) {
        InvoiceKind = invoiceKind;
    }

    public void setInvoiceCategoryType(String invoiceCategoryType) {
        InvoiceCategoryType = invoiceCategoryType;
    }

    public void setInvoiceCompany(String invoiceCompany) {
        InvoiceCompany = invoiceCompany;
    }

    public void setInvoicePurpose(String invoicePurpose) {
        InvoicePurpose = invoicePurpose;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        InvoiceNumber = invoiceNumber;
    }

    public void setInvoiceDate(String invoiceDate) {
        InvoiceDate = invoiceDate;
    }

    public void setInvoiceCode(String invoiceCode) {
        InvoiceCode = invoiceCode;
    }

    public void setInvoiceCheckCode(String invoiceCheckCode) {
        InvoiceCheckCode = invoiceCheckCode;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setInvoiceComment(String invoiceComment) {
        InvoiceComment = invoiceComment;
    }

    public void setTrainUserName(String trainUserName) {
        TrainUserName = trainUserName;
    }

    public void setTrainCode(String trainCode) {
        TrainCode = trainCode;
    }

    public void setTrainNumber(String trainNumber) {
        TrainNumber = trainNumber;
    }

    public void setTrainDeparture(String trainDeparture) {
        TrainDeparture = trainDeparture;
    }

    public void setTrainDestination(String trainDestination) {
        TrainDestination = trainDestination;
    }

    public void setInvoiceShareId(String invoiceShareId) {
        InvoiceShareId = invoiceShareId;
    }

    public int getValidateStatus() {
        return ValidateStatus;
    }

    public void setValidateStatus(int validateStatus) {
        ValidateStatus = validateStatus;
    }

    public void setTotalTaxPrice(String totalTaxPrice) {
        try {
            // Double.valueOf parses just like parseDouble in the sibling setters, and any failure
            // falls back to zero the same way.
            TotalTaxPrice = BigDecimal.valueOf(Double.valueOf(totalTaxPrice));
        } catch (Exception e) {
            e.printStackTrace();
            TotalTaxPrice = BigDecimal.valueOf(0);
        }
    }

    public void setInvoicePropertyName(String invoicePropertyName) {
        InvoicePropertyName = invoicePropertyName;
    }

    public void setInvoiceProperty(int invoiceProperty) {
        InvoiceProperty = invoiceProperty;
    }

    public void setTotalPrice(String totalPrice) {
        try {
            TotalPrice = BigDecimal.valueOf(Double.parseDouble(totalPrice));
        } catch (Exception e) {
            e.printStackTrace();
            TotalPrice = BigDecimal.valueOf(0);
        }
    }

    public void setInvoiceValidate(int invoiceValidate) {
        InvoiceValidate = invoiceValidate;
    }

    public int getValidateCode() {
        return ValidateCode;
    }

    public void setValidateCode(int validateCode) {
        ValidateCode = validateCode;
    }

    public String getValidateMessage() {
        return ValidateMessage;
    }

    public void setValidateMessage(String validateMessage) {
        ValidateMessage = validateMessage;
    }

    public void setFileUrl(String fileUrl) {
        FileUrl = fileUrl;
    }

    public void setInvoiceProducts(List<InvoiceProductInfo> invoiceProducts) {
        InvoiceProducts = invoiceProducts;
    }

    public void setFAmount(String FAmount) {
        // Only the raw text field is stored here; getFAmount formats Amount and never reads this
        // field.
        this.FAmount = FAmount;
    }

    public void setVehicleDetail(VehicleDetail vehicleDetail) {
        VehicleDetail = vehicleDetail;
    }

    public void setEmailFromAddr(String emailFromAddr) {
        EmailFromAddr = emailFromAddr;
    }

    public void setEmailFromName(String emailFromName) {
        EmailFromName = emailFromName;
    }

    public void setEmailToAddr(String emailToAddr) {
        EmailToAddr = emailToAddr;
    }

    public void setEmailToName(String emailToName) {
        EmailToName = emailToName;
    }

    public void setEmailSubject(String emailSubject) {
        EmailSubject = emailSubject;
    }

    public void setEmailIcon(String emailIcon) {
        EmailIcon = emailIcon;
    }

    public void setEmailSendTime(String emailSendTime) {
        EmailSendTime = emailSendTime;
    }

    public void setHasCodeInfo(boolean hasCodeInfo) {
        HasCodeInfo = hasCodeInfo;
    }

    public boolean getHasCodeInfo() {
        return HasCodeInfo;
    }


    public void setHasPdf(boolean hasPdf) {
        HasPdf = hasPdf;
    }

    public boolean getDisableEditAmount() {
        return DisableEditAmount;
    }

    /**
     * These flags are only stored and returned. setAmount and the other setters here do not check
     * them before writing.
     */
    public void setDisableEditAmount(boolean disableEditAmount) {
        DisableEditAmount = disableEditAmount;
    }

    public boolean getDisableEditInvoiceNumber() {
        return DisableEditInvoiceNumber;
    }

    public boolean getDisableEditInvoiceDate() {
        return DisableEditInvoiceDate;
    }

    public boolean getDisableEditInvoiceCode() {
        return DisableEditInvoiceCode;
    }

    public void setDisableEditInvoiceNumber(boolean disableEditInvoiceNumber) {
        DisableEditInvoiceNumber = disableEditInvoiceNumber;
    }

    public void setDisableEditInvoiceDate(boolean disableEditInvoiceDate) {
        DisableEditInvoiceDate = disableEditInvoiceDate;
    }

    public void setDisableEditInvoiceCode(boolean disableEditInvoiceCode) {
        DisableEditInvoiceCode = disableEditInvoiceCode;
    }


}
