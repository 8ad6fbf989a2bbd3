/*
 * Request body combining a Keyword with PageIndex and PageSize, the same paging pair PageRequest
 * has, though it declares them itself rather than extending PageRequest.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class SearchInvoicesAndFoldersRequest extends BaseRequest {

    public String Keyword;
    /**
     * Both ints default to 0 and are not range-checked here.
     */
    public int PageIndex;
    public int PageSize;

    public String getKeyword() {
        return Keyword;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setKeyword(String keyword) {
        this.Keyword = keyword;
    }

    public void setPageIndex(int pageIndex) {
        this.PageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.PageSize = pageSize;
    }

}
