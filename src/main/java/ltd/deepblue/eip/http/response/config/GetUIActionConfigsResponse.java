/*
 * Holds UI action configuration as a UIActionItem list in Data, read and written through plain
 * accessors that neither copy nor check the list.
 */
package ltd.deepblue.eip.http.response.config;

import java.util.List;

import ltd.deepblue.eip.http.model.config.UIActionItem;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

/**
 * UI操作行为配置，返回UIActionItem集合
 */
public class GetUIActionConfigsResponse extends ApiResponseBase {

    public List<UIActionItem> Data;

    public List<UIActionItem> getData() {
        return Data;
    }

    public void setData(List<UIActionItem> data) {
        Data = data;
    }
}
