package ltd.deepblue.eip.http.request.config;

import ltd.deepblue.eip.http.request.base.BaseRequest;

/**
 * 资讯列表 请求类
 */
public class MomentsRequest extends BaseRequest {
}
