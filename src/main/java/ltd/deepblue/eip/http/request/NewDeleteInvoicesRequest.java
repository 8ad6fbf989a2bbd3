/*
 * Delete request listing invoice ids with a delete type, an enterprise id and an IsClear flag.
 */
package ltd.deepblue.eip.http.request;

import java.util.List;

public class NewDeleteInvoicesRequest {
    public int DeleteType;
    public List<String> Ids;
    public String VerifyEnterpriseId;
    /**
     * Boxed, so it is null when never set, unlike the int DeleteType, which defaults to 0.
     */
    public Boolean IsClear;

    public int getDeleteType() {
        return DeleteType;
    }

    public List<String> getIds() {
        return Ids;
    }

    public void setDeleteType(int deleteType) {
        DeleteType = deleteType;
    }

    public void setIds(List<String> ids) {
        Ids = ids;
    }
}
