/*
 * Request extending BaseRequest holding one list of ids, which stays null until setIds is called.
 */
package ltd.deepblue.eip.http.request.invoiceemail;

import java.util.List;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class MarkReadRequest extends BaseRequest {
    public List<String> getIds() {
        return Ids;
    }

    public void setIds(List<String> ids) {
        Ids = ids;
    }

    /**
     * 消息
     */
    public List<String> Ids;
}
