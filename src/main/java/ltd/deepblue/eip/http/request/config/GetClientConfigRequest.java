package ltd.deepblue.eip.http.request.config;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.http.request.base.BaseRequest;

/**
 * 客户端配置 请求类：要取的配置键
 */
public class GetClientConfigRequest extends BaseRequest {
    public List<String> Types = new ArrayList<>();

    public List<String> getTypes() {
        return Types;
    }

    public void setTypes(List<String> types) {
        Types = types;
    }
}
