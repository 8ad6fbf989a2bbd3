/*
 * Fluent builder for a GetDeleteInvoicesRequest. Each setter stores one paging, keyword or sort
 * value and returns the builder, and build() copies all five onto a new request.
 */
package ltd.deepblue.eip.http.request.invoice.builder;

import ltd.deepblue.eip.http.request.invoice.GetDeleteInvoicesRequest;

public final class GetDeleteInvoicesRequestBuilder {

    private String Keyword;
    private int PageIndex;
    private String PageName;
    private int PageSize;
    private int SortMode;

    public GetDeleteInvoicesRequestBuilder Keyword(String keyword) {
        Keyword = keyword;
        return this;
    }

    public GetDeleteInvoicesRequestBuilder PageIndex(int pageIndex) {
        PageIndex = pageIndex;
        return this;
    }

    public GetDeleteInvoicesRequestBuilder PageName(String pageName) {
        PageName = pageName;
        return this;
    }

    public GetDeleteInvoicesRequestBuilder PageSize(int pageSize) {
        PageSize = pageSize;
        return this;
    }

    public GetDeleteInvoicesRequestBuilder SortMode(int sortMode) {
        SortMode = sortMode;
        return this;
    }

    /**
     * Unset values keep Java defaults, so PageIndex, PageSize and SortMode go out as 0, and
     * Keyword or PageName as null. Each build() call returns a separate object.
     */
    public GetDeleteInvoicesRequest build() {
        GetDeleteInvoicesRequest model = new GetDeleteInvoicesRequest();
        model.PageIndex = PageIndex;
        model.PageSize = PageSize;
        model.Keyword = Keyword;
        model.SortMode = SortMode;
        model.PageName = PageName;
        return model;
    }
}
