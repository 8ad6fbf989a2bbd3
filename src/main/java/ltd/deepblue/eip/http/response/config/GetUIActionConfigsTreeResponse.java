package ltd.deepblue.eip.http.response.config;

import java.util.List;

import ltd.deepblue.eip.http.model.config.UIActionItem;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

/**
 * UI操作行为配置树，每个UIActionItem带其Childs
 */
public class GetUIActionConfigsTreeResponse extends ApiResponseBase {
    public List<UIActionItem> Data;

    public List<UIActionItem> getData() {
        return Data;
    }

    public void setData(List<UIActionItem> data) {
        Data = data;
    }
}
