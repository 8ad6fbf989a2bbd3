/*
 * Query for invoices within one group, chosen by an int GroupType and a String GroupValue. It is
 * narrowed by kind, status, keyword, date range, date mode, purpose and category, and ordered by
 * SortMode. All fields are public with plain accessors, and no check ties GroupValue to GroupType
 * or StartDate to EndDate.
 */
package ltd.deepblue.eip.http.request.invoice;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class GetGroupInvoicesRequest extends BaseRequest {
    /**
     * 分组条件
     */
    public int GroupType;
    /**
     * 分组值
     */
    public String GroupValue;
    /**
     * 开票类型
     */
    public String InvoiceKind;

    /**
     * 发票状态
     */
    public int InvoiceStatus;
    /**
     * 关键字
     */
    public String Keyword;
    /**
     * 排序方式
     */
    public int SortMode;
    /**
     * 开始时间
     */
    public String StartDate;
    /**
     * 结束时间
     */
    public String EndDate;
    /**
     * 日期类型
     */
    public String DateMode;

    /**
     * 发票用途
     */
    public int InvoicePurpose;

    /**
     * 发票类别
     */
    public int InvoiceTypeByCategory;

    /**
     * StartDate, EndDate and DateMode are Strings, so nothing here parses them or checks their
     * format or order.
     */
    public String getDateMode() {
        return DateMode;
    }

    public String getEndDate() {
        return EndDate;
    }

    public int getGroupType() {
        return GroupType;
    }

    public String getGroupValue() {
        return GroupValue;
    }

    public String getInvoiceKind() {
        return InvoiceKind;
    }

    /**
     * InvoicePurpose here is an int code, unlike the String InvoicePurpose in
     * CreateInvoiceByTextRequest.
     */
    public int getInvoicePurpose() {
        return InvoicePurpose;
    }

    /**
     * InvoiceStatus, GroupType, SortMode and InvoiceTypeByCategory read 0 when never set, while
     * unset String fields read null.
     */
    public int getInvoiceStatus() {
        return InvoiceStatus;
    }

    public int getInvoiceTypeByCategory() {
        return InvoiceTypeByCategory;
    }

    public String getKeyword() {
        return Keyword;
    }

    public int getSortMode() {
        return SortMode;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setDateMode(String dateMode) {
        DateMode = dateMode;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public void setGroupType(int groupType) {
        GroupType = groupType;
    }

    public void setGroupValue(String groupValue) {
        GroupValue = groupValue;
    }

    public void setInvoiceKind(String invoiceKind) {
        InvoiceKind = invoiceKind;
    }

    public void setInvoicePurpose(int invoicePurpose) {
        InvoicePurpose = invoicePurpose;
    }

    public void setInvoiceStatus(int invoiceStatus) {
        InvoiceStatus = invoiceStatus;
    }

    public void setInvoiceTypeByCategory(int invoiceTypeByCategory) {
        InvoiceTypeByCategory = invoiceTypeByCategory;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public void setSortMode(int sortMode) {
        SortMode = sortMode;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }
}
