/*
 * Request naming one user task by String id, alongside what BaseRequest holds, with plain
 * accessors.
 */
package ltd.deepblue.eip.http.request;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class PickupTaskRewardRequest extends BaseRequest {
    /**
     * 用户任务id
     */
    public String UserTaskId;

    public String getUserTaskId() {
        return UserTaskId;
    }

    public void setUserTaskId(String userTaskId) {
        UserTaskId = userTaskId;
    }

}
