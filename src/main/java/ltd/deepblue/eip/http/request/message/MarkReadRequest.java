/*
 * Lists message ids to mark read together with an UpdatedAt value.
 */
package ltd.deepblue.eip.http.request.message;

import java.util.List;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class MarkReadRequest extends BaseRequest {
    /**
     * Starts null, unlike the list in DeleteMessageRequest, so setIds is needed before adding ids.
     */
    public List<String> Ids;
    /**
     * A long with no unit or range check here; it reads 0 when never set.
     */
    public long UpdatedAt;

    public List<String> getIds() {
        return this.Ids;
    }

    public long getUpdatedAt() {
        return this.UpdatedAt;
    }

    public void setIds(List<String> ids) {
        this.Ids = ids;
    }

    public void setUpdatedAt(long updatedAt) {
        this.UpdatedAt = updatedAt;
    }
}
