/*
 * Request holding a list of Ids; the setter keeps the caller's list reference rather than copying
 * it, and the field is null until set.
 */
package ltd.deepblue.eip.http.request.invoice;

import java.util.List;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class RestoreInvoicesRequest extends BaseRequest {
    public List<String> Ids;

    public List<String> getIds() {
        return Ids;
    }

    public void setIds(List<String> ids) {
        Ids = ids;
    }
}
