/*
 * Response type adding an int FailedCount, which reads as 0 when never set, the same as a reported
 * zero.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class RestoreInvoicesResponse extends ApiResponseBase {

    public int FailedCount;

    public int getFailedCount() {
        return FailedCount;
    }

    public void setFailedCount(int failedCount) {
        this.FailedCount = failedCount;
    }

}
