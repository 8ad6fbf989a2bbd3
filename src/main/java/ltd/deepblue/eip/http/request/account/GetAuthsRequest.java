package ltd.deepblue.eip.http.request.account;

import ltd.deepblue.eip.http.request.base.BaseRequest;

//获取所有授权
public class GetAuthsRequest extends BaseRequest {
}
