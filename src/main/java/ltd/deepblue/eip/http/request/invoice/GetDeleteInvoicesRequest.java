/*
 * Paged query over deleted invoices with a page name, keyword, page index, page size and sort
 * mode.
 */
package ltd.deepblue.eip.http.request.invoice;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class GetDeleteInvoicesRequest extends BaseRequest {

    /**
     * 页面名称
     */
    public String PageName;
    /**
     * 关键字
     */
    public String Keyword;
    /**
     * 页码
     */
    public int PageIndex;
    /**
     * 每页大小
     */
    public int PageSize;
    /**
     * 排序方式
     */
    public int SortMode;

    /**
     * PageName has no accessors and is used only through its public field.
     */
    public String getKeyword() {
        return Keyword;
    }

    /**
     * PageIndex and PageSize are ints, so they read 0 until set.
     */
    public int getPageIndex() {
        return PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public int getSortMode() {
        return SortMode;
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

    public void setSortMode(int sortMode) {
        SortMode = sortMode;
    }
}
