/*
 * Holds one page of a paged query: the rows in Data plus the paging numbers, with no logic linking
 * them.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;
import java.util.List;

/**
 * 名称：分页查询结果模型
 */

public class PageQueryResponse<T> implements Serializable {
    /**
     * Java serialization of this object works only if the list and each T element are themselves
     * serializable.
     */
    public List<T> Data;
    public int PageIndex;
    public int PageSize;
    public long Total;
    /**
     * Stored as set and not derived here, so Total 45 with PageSize 20 does not become 3 unless
     * the sender fills it in.
     */
    public int TotalPage;

    public List<T> getData() {
        return Data;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public long getTotal() {
        return Total;
    }

    public int getTotalPage() {
        return TotalPage;
    }

    public void setData(List<T> data) {
        Data = data;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public void setTotal(long total) {
        Total = total;
    }

    public void setTotalPage(int totalPage) {
        TotalPage = totalPage;
    }
}
