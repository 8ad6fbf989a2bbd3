/*
 * Holds one page of items of type T plus a total record count. Nothing ties TotalRecord to the
 * size of DataList, so a page of 10 items may report 250.
 */
package ltd.deepblue.eip.http.response.base;

import java.io.Serializable;
import java.util.List;

/**
 * 数据分页
 */
public class PageData<T> implements Serializable {

    public List<T> DataList;

    public int TotalRecord;

    public List<T> getDataList() {
        return DataList;
    }

    public int getTotalRecord() {
        return TotalRecord;
    }

    public void setDataList(List<T> dataList) {
        DataList = dataList;
    }

    public void setTotalRecord(int totalRecord) {
        TotalRecord = totalRecord;
    }
}
