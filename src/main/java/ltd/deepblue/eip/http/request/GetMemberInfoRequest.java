package ltd.deepblue.eip.http.request;

import ltd.deepblue.eip.http.request.base.BaseRequest;

/**
 * Description:会员信息
 */
public class GetMemberInfoRequest extends BaseRequest {
}
