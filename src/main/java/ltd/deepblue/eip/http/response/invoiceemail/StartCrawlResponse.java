/*
 * Response to starting a crawl; it adds one string identifier, TaskId.
 */
package ltd.deepblue.eip.http.response.invoiceemail;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class StartCrawlResponse extends ApiResponseBase {

    /**
     * Set only through the setter or direct assignment; no format is checked.
     */
    public String TaskId;

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }
}
