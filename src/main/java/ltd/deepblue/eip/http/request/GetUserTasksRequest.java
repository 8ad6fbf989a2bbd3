package ltd.deepblue.eip.http.request;

import ltd.deepblue.eip.http.request.base.BaseRequest;

/**
 * Description:用户所有任务及奖励接口
 */
public class GetUserTasksRequest extends BaseRequest {

}
