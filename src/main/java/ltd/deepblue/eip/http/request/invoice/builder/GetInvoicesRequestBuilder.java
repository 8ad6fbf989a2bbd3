/*
 * Fluent builder for a GetInvoicesRequest query. Each of the seventeen setters stores one filter,
 * paging or sort value and returns the builder, so calls chain in any order. build() copies every
 * stored value onto a newly created request. Nothing is validated or converted on the way, so
 * dates and other strings pass through exactly as given. The builder holds no reference to the
 * requests it has produced.
 */
package ltd.deepblue.eip.http.request.invoice.builder;

import ltd.deepblue.eip.http.request.invoice.GetInvoicesRequest;

public final class GetInvoicesRequestBuilder {

    /**
     * String filters stay null until their setter is called, and build() passes that null straight
     * through.
     */
    private String DateMode;
    private String EndDate;
    /**
     * Integer filters default to 0 when never set, so the built request cannot tell an unset
     * filter from an explicit 0.
     */
    private int InvoiceCategory;
    private String InvoiceFolderId;
    private String InvoiceKind;
    private String InvoiceProperty;
    private int InvoicePurpose;
    private int InvoiceSource;
    private int InvoiceStatus;
    private int InvoiceType;
    private String InvoiceTypeByCategory;
    private String Keyword;
    private int PageIndex;
    private String PageName;
    private int PageSize;
    private int SortMode;
    private String StartDate;

    /**
     * DateMode, StartDate and EndDate are set separately and stored verbatim, so nothing here
     * checks that a date range is complete or in order.
     */
    public GetInvoicesRequestBuilder DateMode(String dateMode) {
        DateMode = dateMode;
        return this;
    }

    public GetInvoicesRequestBuilder EndDate(String endDate) {
        EndDate = endDate;
        return this;
    }

    public GetInvoicesRequestBuilder InvoiceCategory(int invoiceCategory) {
        InvoiceCategory = invoiceCategory;
        return this;
    }

    public GetInvoicesRequestBuilder InvoiceFolderId(String invoiceFolderId) {
        InvoiceFolderId = invoiceFolderId;
        return this;
    }

    public GetInvoicesRequestBuilder InvoiceKind(String invoiceKind) {
        InvoiceKind = invoiceKind;
        return this;
    }

    public GetInvoicesRequestBuilder InvoiceProperty(String invoiceProperty) {
        InvoiceProperty = invoiceProperty;
        return this;
    }

    public GetInvoicesRequestBuilder InvoicePurpose(int invoicePurpose) {
        InvoicePurpose = invoicePurpose;
        return this;
    }

    public GetInvoicesRequestBuilder InvoiceSource(int invoiceSource) {
        InvoiceSource = invoiceSource;
        return this;
    }

    public GetInvoicesRequestBuilder InvoiceStatus(int invoiceStatus) {
        InvoiceStatus = invoiceStatus;
        return this;
    }

    public GetInvoicesRequestBuilder InvoiceType(int invoiceType) {
        InvoiceType = invoiceType;
        return this;
    }

    public GetInvoicesRequestBuilder InvoiceTypeByCategory(String invoiceTypeByCategory) {
        InvoiceTypeByCategory = invoiceTypeByCategory;
        return this;
    }

    public GetInvoicesRequestBuilder Keyword(String keyword) {
        Keyword = keyword;
        return this;
    }

    /**
     * There is no bounds check: a zero or negative page index or page size is forwarded as given.
     */
    public GetInvoicesRequestBuilder PageIndex(int pageIndex) {
        PageIndex = pageIndex;
        return this;
    }

    public GetInvoicesRequestBuilder PageName(String pageName) {
        PageName = pageName;
        return this;
    }

    public GetInvoicesRequestBuilder PageSize(int pageSize) {
        PageSize = pageSize;
        return this;
    }

    public GetInvoicesRequestBuilder SortMode(int sortMode) {
        SortMode = sortMode;
        return this;
    }

    public GetInvoicesRequestBuilder StartDate(String startDate) {
        StartDate = startDate;
        return this;
    }

    /**
     * Fields are copied one by one, and the order does not matter because each target is distinct.
     * A new builder field needs a matching line here, or its value never reaches the request.
     */
    public GetInvoicesRequest build() {
        GetInvoicesRequest model = new GetInvoicesRequest();
        model.InvoiceType = InvoiceType;
        model.InvoiceStatus = InvoiceStatus;
        model.InvoiceSource = InvoiceSource;
        model.InvoiceProperty = InvoiceProperty;
        model.InvoiceCategory = InvoiceCategory;
        model.InvoicePurpose = InvoicePurpose;
        model.SortMode = SortMode;
        model.DateMode = DateMode;
        model.StartDate = StartDate;
        model.EndDate = EndDate;
        model.PageIndex = PageIndex;
        model.PageSize = PageSize;
        model.Keyword = Keyword;
        model.InvoiceFolderId = InvoiceFolderId;
        model.InvoiceTypeByCategory = InvoiceTypeByCategory;
        model.InvoiceKind = InvoiceKind;
        model.PageName = PageName;
        return model;
    }
}
