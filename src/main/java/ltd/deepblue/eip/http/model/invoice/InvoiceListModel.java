/*
 * One page of invoice list data: the items, the total record count and a newCount counter that
 * starts at zero.
 */
package ltd.deepblue.eip.http.model.invoice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @name 发票列表Model
 */
public class InvoiceListModel implements Serializable {
    private int TotalRecord;
    public int newCount = 0;

    public List<InvoiceItemModel> getDataList() {
        return DataList;
    }

    public void setDataList(List<InvoiceItemModel> dataList) {
        DataList = dataList;
    }

    /**
     * Starts as an empty ArrayList, so getDataList returns non-null until setDataList stores null;
     * setDataList keeps the caller's list itself, not a copy.
     */
    private List<InvoiceItemModel> DataList = new ArrayList<>();

    public int getTotalRecord() {
        return TotalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        TotalRecord = totalRecord;
    }

}
