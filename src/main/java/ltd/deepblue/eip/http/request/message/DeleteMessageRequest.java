/*
 * Lists the message ids to delete.
 */
package ltd.deepblue.eip.http.request.message;

import java.util.ArrayList;
import java.util.List;

/**
 * Does not extend BaseRequest, unlike most request classes here.
 */
public class DeleteMessageRequest {
    /**
     * Starts as an empty list, so ids can be added at once.
     */
    public List<String> Ids = new ArrayList<>();

    public List<String> getIds() {
        return this.Ids;
    }

    public void setIds(List<String> ids) {
        this.Ids = ids;
    }
}
