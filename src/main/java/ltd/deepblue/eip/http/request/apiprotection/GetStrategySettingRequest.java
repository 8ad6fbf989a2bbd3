package ltd.deepblue.eip.http.request.apiprotection;

import ltd.deepblue.eip.http.request.base.BaseRequest;

//获取api保护策略设置
public class GetStrategySettingRequest extends BaseRequest {

}
