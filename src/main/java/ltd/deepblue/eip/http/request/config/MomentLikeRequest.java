package ltd.deepblue.eip.http.request.config;

import ltd.deepblue.eip.http.request.base.BaseRequest;

/**
 * 资讯点赞 请求类
 */
public class MomentLikeRequest extends BaseRequest {
    public String Id;

    public MomentLikeRequest(String id) {
        Id = id;
    }
}
