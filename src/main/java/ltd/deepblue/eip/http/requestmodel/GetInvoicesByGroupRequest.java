/*
 * Request body of filter and sort values: a date range with a DateMode, a list of FilledGroups,
 * GroupType, InvoiceKind, InvoicePurpose, InvoiceStatus, InvoiceTypeByCategory, an IsReim flag, a
 * Keyword and a SortMode. It only holds values and checks none of them, so any range or
 * combination passes through as set. Each field is public and has a plain getter and setter over
 * the same state.
 */
package ltd.deepblue.eip.http.requestmodel;

import java.util.List;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class GetInvoicesByGroupRequest extends BaseRequest {
    /**
     * Dates are plain strings; nothing here parses or compares them, so a StartDate later than
     * EndDate is accepted.
     */
    public String DateMode;
    public String EndDate;
    /**
     * Null unless set; the setter stores the caller's list reference, not a copy, so later changes
     * to that list show through here.
     */
    public List<String> FilledGroups;
    /**
     * Unset int fields read as 0, so a GroupType, InvoicePurpose, InvoiceStatus or SortMode never
     * set cannot be told from an explicit 0.
     */
    public int GroupType;
    public String InvoiceKind;
    public int InvoicePurpose;
    public int InvoiceStatus;
    public String InvoiceTypeByCategory;
    /**
     * Defaults to false when never set; its getter is named getIsReim.
     */
    public boolean IsReim;
    public String Keyword;
    public int SortMode;
    public String StartDate;

    public String getDateMode() {
        return DateMode;
    }

    public String getEndDate() {
        return EndDate;
    }

    public List<String> getFilledGroups() {
        return FilledGroups;
    }

    public int getGroupType() {
        return GroupType;
    }

    public String getInvoiceKind() {
        return InvoiceKind;
    }

    public int getInvoicePurpose() {
        return InvoicePurpose;
    }

    public int getInvoiceStatus() {
        return InvoiceStatus;
    }

    public String getInvoiceTypeByCategory() {
        return InvoiceTypeByCategory;
    }

    public boolean getIsReim() {
        return IsReim;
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
        this.DateMode = dateMode;
    }

    public void setEndDate(String endDate) {
        this.EndDate = endDate;
    }

    public void setFilledGroups(List<String> filledGroups) {
        this.FilledGroups = filledGroups;
    }

    public void setGroupType(int groupType) {
        this.GroupType = groupType;
    }

    public void setInvoiceKind(String invoiceKind) {
        this.InvoiceKind = invoiceKind;
    }

    public void setInvoicePurpose(int invoicePurpose) {
        this.InvoicePurpose = invoicePurpose;
    }

    public void setInvoiceStatus(int invoiceStatus) {
        this.InvoiceStatus = invoiceStatus;
    }

    public void setInvoiceTypeByCategory(String invoiceTypeByCategory) {
        this.InvoiceTypeByCategory = invoiceTypeByCategory;
    }

    public void setIsReim(boolean isReim) {
        this.IsReim = isReim;
    }

    public void setKeyword(String keyword) {
        this.Keyword = keyword;
    }

    public void setSortMode(int sortMode) {
        this.SortMode = sortMode;
    }

    public void setStartDate(String startDate) {
        this.StartDate = startDate;
    }

}
