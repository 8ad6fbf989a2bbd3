/*
 * Request to delete print records, holding an IsAll flag and a list of record Ids. The two are
 * kept independently with no check between them.
 */
package ltd.deepblue.eip.http.request.invoice;

import java.util.List;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class DeleteInvoicePrintRecordRequest extends BaseRequest {


    /**
     * 是否删除全部
     */
    public boolean IsAll;
    /**
     * 删除的记录ID集合
     */
    public List<String> Ids;

    public List<String> getIds() {
        return Ids;
    }

    public boolean getIsAll() {
        return IsAll;
    }

    public void setIds(List<String> ids) {
        Ids = ids;
    }

    public void setIsAll(boolean isAll) {
        IsAll = isAll;
    }
}
