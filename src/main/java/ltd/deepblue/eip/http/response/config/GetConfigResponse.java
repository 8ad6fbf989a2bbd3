/*
 * Returns configuration entries as a ConfigModel list in Data, beside the inherited result fields.
 * Data stays null until set, and the getter returns the same list.
 */
package ltd.deepblue.eip.http.response.config;

import java.util.List;

import ltd.deepblue.eip.http.model.config.ConfigModel;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

/**
 * 查询配置信息，返回配置项集合
 */
public class GetConfigResponse extends ApiResponseBase {

    public List<ConfigModel> Data;

    public List<ConfigModel> getData() {
        return Data;
    }

    public void setData(List<ConfigModel> data) {
        Data = data;
    }
}
