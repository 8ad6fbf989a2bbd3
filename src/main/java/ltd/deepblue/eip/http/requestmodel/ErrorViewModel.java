/*
 * Serializable holder of a request id string and a separate boolean. The setters are independent,
 * so the flag may be true while the id is still null.
 */
package ltd.deepblue.eip.http.requestmodel;

import java.io.Serializable;

public class ErrorViewModel implements Serializable {
    public String RequestId;
    public boolean ShowRequestId;

    public String getRequestId() {
        return RequestId;
    }

    public boolean getShowRequestId() {
        return ShowRequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public void setShowRequestId(boolean showRequestId) {
        ShowRequestId = showRequestId;
    }
}
