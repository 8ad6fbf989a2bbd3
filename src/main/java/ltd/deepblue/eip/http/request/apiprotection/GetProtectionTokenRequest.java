package ltd.deepblue.eip.http.request.apiprotection;

import ltd.deepblue.eip.http.request.base.BaseRequest;

//获取api保护凭证（accessToken）
public class GetProtectionTokenRequest extends BaseRequest {

}
