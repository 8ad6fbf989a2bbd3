/*
 * Request adding an int task type code to what BaseRequest holds.
 */
package ltd.deepblue.eip.http.request;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class CompleteTaskRequest extends BaseRequest {
    public int TaskType;

    public int getTaskType() {
        return TaskType;
    }

    public void setTaskType(int taskType) {
        TaskType = taskType;
    }
}
