/*
 * Request body adding PageIndex and PageSize to BaseRequest; both default to 0 and are stored
 * without any range check, so negatives pass through.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class PageRequest extends BaseRequest {

    public int PageIndex;
    public int PageSize;

    public int getPageIndex() {
        return PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageIndex(int pageIndex) {
        this.PageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.PageSize = pageSize;
    }

}
