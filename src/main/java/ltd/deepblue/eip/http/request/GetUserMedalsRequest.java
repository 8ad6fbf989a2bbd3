package ltd.deepblue.eip.http.request;

import ltd.deepblue.eip.http.request.base.BaseRequest;

/**
 * Description:用户勋章列表
 */
public class GetUserMedalsRequest extends BaseRequest {
}
