/*
 * Holds the criteria for an invoice list query as a mutable serializable bean: date ranges kept as
 * strings, text and code filters, paging and sorting numbers, flags, and a UsersInfo reference.
 * Every field is public, and each getter and setter only reads or writes its field, with no
 * checks, trimming or defaults. Callers can therefore set values either way, and nothing enforces
 * that a start date precedes its end date or that page numbers are positive.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;

public class FinanceInvoicesFilter implements Serializable {

    public String StartDate;
    public String EndDate;
    public String Type;
    public String Keyword;
    /**
     * PageIndex and PageSize are 0 on a new filter. Nothing here says whether the index counts
     * from 0 or 1, so a caller that leaves PageSize unset passes on a size of 0.
     */
    public int PageIndex;
    public int PageSize;
    /**
     * Only a reference is stored. Java serialization of this filter succeeds only if User is null
     * or the UsersInfo it points to is itself serializable; otherwise writeObject throws
     * NotSerializableException.
     */
    public UsersInfo User;
    public String SortColumn;
    /**
     * SortMode is an untyped int paired with SortColumn, which is a free-text column name, and 0
     * is both its default and a legal value.
     */
    public int SortMode;
    /**
     * A second date range, separate from StartDate and EndDate. The two pairs are independent
     * fields, so setting one pair leaves the other null.
     */
    public String StartRecordDate;
    public String EndRecordDate;
    public String VerifyEnterpriseId;
    public String VerifyUserId;
    public String BuyerCompany;
    public String InvoiceCategoryCode;
    public String InvoiceCode;
    public String InvoiceNumber;
    /**
     * Booleans start false, so a new filter has CodeNumberEqual, IsAgency and WithoutSortPaging
     * all false until set.
     */
    public boolean CodeNumberEqual;
    public String InvoiceCompany;
    public String InvoiceTypeByCategory;
    public String VendorId;
    public String VerifyUserName;
    public boolean IsAgency;
    public String TagId;
    public boolean WithoutSortPaging;
    /**
     * SubmitStatus and DeleteType default to 0, so an unset filter cannot be told apart from one
     * explicitly set to 0.
     */
    public int SubmitStatus;
    public int DeleteType;

    /**
     * Accessors give lower-camel property names such as buyerCompany, while the fields they wrap
     * are capitalized, such as BuyerCompany. A serializer that reads fields and one that reads
     * accessors therefore produce different key spellings.
     */
    public String getBuyerCompany() {
        return BuyerCompany;
    }

    /**
     * Boolean getters use the get prefix, and bean introspection derives property names from them.
     * This one yields codeNumberEqual and getIsAgency yields isAgency, while the public fields
     * keep CodeNumberEqual and IsAgency.
     */
    public boolean getCodeNumberEqual() {
        return CodeNumberEqual;
    }

    public int getDeleteType() {
        return DeleteType;
    }

    public String getEndDate() {
        return EndDate;
    }

    public String getEndRecordDate() {
        return EndRecordDate;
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

    public String getInvoiceNumber() {
        return InvoiceNumber;
    }

    public String getInvoiceTypeByCategory() {
        return InvoiceTypeByCategory;
    }

    public boolean getIsAgency() {
        return IsAgency;
    }

    public String getKeyword() {
        return Keyword;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public String getSortColumn() {
        return SortColumn;
    }

    public int getSortMode() {
        return SortMode;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getStartRecordDate() {
        return StartRecordDate;
    }

    public int getSubmitStatus() {
        return SubmitStatus;
    }

    public String getTagId() {
        return TagId;
    }

    public String getType() {
        return Type;
    }

    public UsersInfo getUser() {
        return User;
    }

    public String getVendorId() {
        return VendorId;
    }

    public String getVerifyEnterpriseId() {
        return VerifyEnterpriseId;
    }

    public String getVerifyUserId() {
        return VerifyUserId;
    }

    public String getVerifyUserName() {
        return VerifyUserName;
    }

    public boolean getWithoutSortPaging() {
        return WithoutSortPaging;
    }

    public void setBuyerCompany(String buyerCompany) {
        BuyerCompany = buyerCompany;
    }

    public void setCodeNumberEqual(boolean codeNumberEqual) {
        CodeNumberEqual = codeNumberEqual;
    }

    public void setDeleteType(int deleteType) {
        DeleteType = deleteType;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public void setEndRecordDate(String endRecordDate) {
        EndRecordDate = endRecordDate;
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

    public void setInvoiceNumber(String invoiceNumber) {
        InvoiceNumber = invoiceNumber;
    }

    public void setInvoiceTypeByCategory(String invoiceTypeByCategory) {
        InvoiceTypeByCategory = invoiceTypeByCategory;
    }

    public void setIsAgency(boolean isAgency) {
        IsAgency = isAgency;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public void setSortColumn(String sortColumn) {
        SortColumn = sortColumn;
    }

    public void setSortMode(int sortMode) {
        SortMode = sortMode;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public void setStartRecordDate(String startRecordDate) {
        StartRecordDate = startRecordDate;
    }

    public void setSubmitStatus(int submitStatus) {
        SubmitStatus = submitStatus;
    }

    public void setTagId(String tagId) {
        TagId = tagId;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setUser(UsersInfo user) {
        User = user;
    }

    public void setVendorId(String vendorId) {
        VendorId = vendorId;
    }

    public void setVerifyEnterpriseId(String verifyEnterpriseId) {
        VerifyEnterpriseId = verifyEnterpriseId;
    }

    public void setVerifyUserId(String verifyUserId) {
        VerifyUserId = verifyUserId;
    }

    public void setVerifyUserName(String verifyUserName) {
        VerifyUserName = verifyUserName;
    }

    public void setWithoutSortPaging(boolean withoutSortPaging) {
        WithoutSortPaging = withoutSortPaging;
    }
}
