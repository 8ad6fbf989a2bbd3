/*
 * Holds the filters, sort order and paging values for an invoice list query, reachable three ways:
 * public fields, getter and setter pairs, and a nested Builder. The no-arg constructor keeps the
 * field initializers (InvoiceStatus -1, PageIndex 1, PageSize 50, HadPrint empty string).
 * Builder.build() instead passes every builder field through the private constructor, so any value
 * the builder never set arrives as 0 or null. Fields with no builder counterpart keep their
 * declared defaults on a built request and have to be assigned after build().
 */
package ltd.deepblue.eip.http.request.invoice;

import java.io.Serializable;
import java.math.BigDecimal;

public class GetInvoicesRequest implements Serializable {

    /**
     * The builder has a field for this but no method that sets it, so a built request always
     * carries 0 here; call setInvoiceDateGroup after build() to change it.
     */
    public  int InvoiceDateGroup;//发票日期分组
    public  int InvoiceType ;//发票类型
    /**
     * Stays -1 only on the no-arg constructor path; build() replaces it with the builder's value,
     * which is 0 unless InvoiceStatus(...) was called.
     */
    public  int InvoiceStatus =-1;//发票状态
    public  int InvoiceSource ;//发票来源
    public  String InvoiceProperty;
    public  int InvoiceCategory;//发票类别
    public  int InvoicePurpose;//发票用途
    public  int SortMode;//排序规则
    public  String DateMode;// 日期模式
    /**
     * StartDate and EndDate travel as plain text next to DateMode; nothing here parses them or
     * checks that the start comes before the end.
     */
    public  String StartDate;
    public  String EndDate;
    /**
     * The no-arg constructor gives page 1 of 50 rows, but a built request copies the builder's
     * values, so new Builder().PageIndex(2).build() ends up with PageSize 0.
     */
    public  int PageIndex= 1;
    public  int PageSize= 50;
    public  String Keyword;//关键字搜索
    public  String InvoiceFolderId;//文件夹id
    /**
     * Has no getter, setter or builder method, so only a direct write to this public field sets
     * it; built requests leave it null.
     */
    public  String InvoiceFolderType;//文件夹类型 (All, nofolder, noInvoiceMail, email)
    /**
     * Always held as text, even when supplied as a number through the int overload of
     * setInvoiceTypeByCategory.
     */
    public  String InvoiceTypeByCategory;
    public  String InvoiceKind;//发票种类
    /**
     * RecordStartDate, RecordEndDate and PersonChargeType have setters but no builder method, so a
     * built request leaves them null until they are set afterwards.
     */
    public  String RecordStartDate;//收录开始日期
    public  String RecordEndDate;//收录结束日期
    public String PersonChargeType;//应报销人筛选类型
    public String PageName;//页面名称
    /**
     * Empty string, not null, is the unset value here; UpdateInvoicePrintRecordRequest in this
     * package holds its own HadPrint as a boolean instead.
     */
    public String HadPrint= "";//是否已打印
    public String MaxSequence;      //加载更多请求参数
    /**
     * Either bound may be left null; nothing here requires MinAmount to be at most MaxAmount or
     * rejects negative amounts.
     */
    public BigDecimal MinAmount;      //发票金额范围筛选
    public BigDecimal MaxAmount;
    /**
     * Has a getter and setter but no builder field, so built requests carry 0 until
     * setThirdPartyType is called.
     */
    public int ThirdPartyType;    //发票夹管理类型过滤
    /**
     * KeywordType has no getter or setter, and the builder's field for it is never assigned, so
     * after build() it is 0 and only a direct write to this field changes it.
     */
    public int KeywordType;
    /**
     * Can be set through the builder or the public field, but this class has no getter or setter
     * for it.
     */
    public String KeywordTypeName;

    public String getInvoiceTypeByCategory() {
        return InvoiceTypeByCategory;
    }

    public void setInvoiceTypeByCategory(String invoiceTypeByCategory) {
        InvoiceTypeByCategory = invoiceTypeByCategory;
    }

    /**
     * Stores the number's decimal text, so 12 becomes "12" and -1 becomes "-1"; the builder
     * accepts only the String form.
     */
    public void setInvoiceTypeByCategory(int invoiceTypeByCategory) {
        InvoiceTypeByCategory = "" + invoiceTypeByCategory;
    }

    public String getDateMode() {
        return DateMode;
    }

    public void setDateMode(String dateMode) {
        DateMode = dateMode;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public int getInvoiceCategory() {
        return InvoiceCategory;
    }

    public void setInvoiceCategory(int invoiceCategory) {
        InvoiceCategory = invoiceCategory;
    }

    public int getInvoiceDateGroup() {
        return InvoiceDateGroup;
    }

    public void setInvoiceDateGroup(int invoiceDateGroup) {
        InvoiceDateGroup = invoiceDateGroup;
    }

    public int getInvoicePurpose() {
        return InvoicePurpose;
    }

    public void setInvoicePurpose(int invoicePurpose) {
        InvoicePurpose = invoicePurpose;
    }

    public int getInvoiceSource() {
        return InvoiceSource;
    }

    public void setInvoiceSource(int invoiceSource) {
        InvoiceSource = invoiceSource;
    }

    public int getInvoiceStatus() {
        return InvoiceStatus;
    }

    public void setInvoiceStatus(int invoiceStatus) {
        InvoiceStatus = invoiceStatus;
    }

    public int getInvoiceType() {
        return InvoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        InvoiceType = invoiceType;
    }

    public String getInvoiceFolderId() {
        return InvoiceFolderId;
    }

    public void setInvoiceFolderId(String invoiceFolderId) {
        InvoiceFolderId = invoiceFolderId;
    }

    public String getInvoiceKind() {
        return InvoiceKind;
    }

    public void setInvoiceKind(String invoiceKind) {
        InvoiceKind = invoiceKind;
    }

    public String getInvoiceProperty() {
        return InvoiceProperty;
    }

    public void setInvoiceProperty(String invoiceProperty) {
        InvoiceProperty = invoiceProperty;
    }

    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public String getRecordEndDate() {
        return RecordEndDate;
    }

    public void setRecordEndDate(String recordEndDate) {
        RecordEndDate = recordEndDate;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getPageName() {
        return PageName;
    }

    public void setPageName(String pageName) {
        PageName = pageName;
    }

    public String getPersonChargeType() {
        return PersonChargeType;
    }

    public void setPersonChargeType(String personChargeType) {
        PersonChargeType = personChargeType;
    }

    public String getRecordStartDate() {
        return RecordStartDate;
    }

    public void setRecordStartDate(String recordStartDate) {
        RecordStartDate = recordStartDate;
    }

    public String getHadPrint() {
        return HadPrint;
    }

    public void setHadPrint(String hadPrint) {
        HadPrint = hadPrint;
    }
    public String getMaxSequence() {
        return MaxSequence;
    }

    public void setMaxSequence(String maxSequence) {
        MaxSequence = maxSequence;
    }
    public BigDecimal getMinAmount() {
        return MinAmount;
    }

    public void setMinAmount(BigDecimal minAmount) {
        MinAmount = minAmount;
    }

    public BigDecimal getMaxAmount() {
        return MaxAmount;
    }

    public void setMaxAmount(BigDecimal maxAmount) {
        MaxAmount = maxAmount;
    }

    public int getSortMode() {
        return SortMode;
    }

    public void setSortMode(int sortMode) {
        SortMode = sortMode;
    }

    public int getThirdPartyType() {
        return ThirdPartyType;
    }

    public void setThirdPartyType(int thirdPartyType) {
        ThirdPartyType = thirdPartyType;
    }

    /**
     * Copies each builder field, set or not, which is why unset builder ints override the field
     * initializers with 0. String and BigDecimal references are shared, not cloned, and both types
     * are immutable. InvoiceFolderType, RecordStartDate, RecordEndDate, PersonChargeType and
     * ThirdPartyType are not touched, so they keep their declared defaults.
     */
    private GetInvoicesRequest(Builder builder) {
        InvoiceDateGroup = builder.InvoiceDateGroup;
        InvoiceType = builder.InvoiceType;
        InvoiceStatus = builder.InvoiceStatus;
        InvoiceSource = builder.InvoiceSource;
        InvoiceProperty = builder.InvoiceProperty;
        InvoiceCategory = builder.InvoiceCategory;
        InvoicePurpose = builder.InvoicePurpose;
        SortMode = builder.SortMode;
        DateMode = builder.DateMode;
        StartDate = builder.StartDate;
        EndDate = builder.EndDate;
        PageIndex = builder.PageIndex;
        PageSize = builder.PageSize;
        Keyword = builder.Keyword;
        InvoiceFolderId = builder.InvoiceFolderId;
        InvoiceTypeByCategory = builder.InvoiceTypeByCategory;
        InvoiceKind = builder.InvoiceKind;
        PageName = builder.PageName;
        // keep the "" default unless the builder set a value
        if (builder.HadPrint != null) {
            HadPrint = builder.HadPrint;
        }
        MaxSequence = builder.MaxSequence;
        MinAmount=builder.MinAmount;
        MaxAmount=builder.MaxAmount;
        KeywordType=builder.KeywordType;
        KeywordTypeName=builder.KeywordTypeName;
    }

    /**
     * Leaves every field at its declared initializer, so this is the path that gives the -1 status
     * and the page 1 of 50 defaults.
     */
    public GetInvoicesRequest() {
    }

    /**
     * Each method stores one value and returns the same Builder so calls chain; build() may be
     * called more than once, and each call makes a separate request from the builder's current
     * values.
     */
    public static final class Builder {
        private int InvoiceDateGroup;
        private int InvoiceType;
        private int InvoiceStatus;
        private int InvoiceSource;
        private String InvoiceProperty;
        private int InvoiceCategory;
        private int InvoicePurpose;
        private int SortMode;
        private String DateMode;
        private String StartDate;
        private String EndDate;
        private int PageIndex;
        private int PageSize;
        private String Keyword;
        private String InvoiceFolderId;
        private String InvoiceTypeByCategory;
        private String InvoiceKind;
        private String PageName;
        private String HadPrint;
        private String MaxSequence;
        private BigDecimal MinAmount;
        private BigDecimal MaxAmount;
        private int KeywordType;
        private String KeywordTypeName;

        public Builder() {
        }

        public Builder InvoiceType(int InvoiceType) {
            this.InvoiceType = InvoiceType;
            return this;
        }

        public Builder InvoiceStatus(int InvoiceStatus) {
            this.InvoiceStatus = InvoiceStatus;
            return this;
        }

        public Builder InvoiceSource(int InvoiceSource) {
            this.InvoiceSource = InvoiceSource;
            return this;
        }

        public Builder InvoiceProperty(String InvoiceProperty) {
            this.InvoiceProperty = InvoiceProperty;
            return this;
        }

        public Builder InvoiceCategory(int InvoiceCategory) {
            this.InvoiceCategory = InvoiceCategory;
            return this;
        }

        public Builder InvoicePurpose(int InvoicePurpose) {
            this.InvoicePurpose = InvoicePurpose;
            return this;
        }

        public Builder SortMode(int SortMode) {
            this.SortMode = SortMode;
            return this;
        }

        public Builder DateMode(String DateMode) {
            this.DateMode = DateMode;
            return this;
        }

        public Builder StartDate(String StartDate) {
            this.StartDate = StartDate;
            return this;
        }

        public Builder EndDate(String EndDate) {
            this.EndDate = EndDate;
            return this;
        }

        public Builder PageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
            return this;
        }

        public Builder PageSize(int PageSize) {
            this.PageSize = PageSize;
            return this;
        }

        public Builder Keyword(String Keyword) {
            this.Keyword = Keyword;
            return this;
        }

        public Builder InvoiceFolderId(String InvoiceFolderId) {
            this.InvoiceFolderId = InvoiceFolderId;
            return this;
        }

        public Builder InvoiceTypeByCategory(String InvoiceTypeByCategory) {
            this.InvoiceTypeByCategory = InvoiceTypeByCategory;
            return this;
        }

        public Builder InvoiceKind(String InvoiceKind) {
            this.InvoiceKind = InvoiceKind;
            return this;
        }

        public Builder PageName(String PageName) {
            this.PageName = PageName;
            return this;
        }

        /**
         * Passing null has the same effect as never calling this: the built request keeps its
         * empty-string HadPrint.
         */
        public Builder HadPrint(String hadPrint) {
            this.HadPrint = hadPrint;
            return this;
        }

        public Builder MaxSequence(String MaxSequence) {
            this.MaxSequence = MaxSequence;
            return this;
        }
        public Builder MinAmount(BigDecimal MinAmount) {
            this.MinAmount = MinAmount;
            return this;
        }
        public Builder MaxAmount(BigDecimal MaxAmount) {
            this.MaxAmount = MaxAmount;
            return this;
        }
        public Builder KeywordTypeName(String keywordTypeName){
            this.KeywordTypeName=keywordTypeName;
            return this;
        }
        public GetInvoicesRequest build() {
            return new GetInvoicesRequest(this);
        }
    }

    /**
     * Not a Java enum: it has no values() or ordinal, and its two members are ordinary String
     * constants.
     */
    public static class InvoiceTypeNameEnum {

        public static final String SpecialInvoice = "专用发票";

        public static final String NoSpecialInvoice = "非专用发票";

    }
}
