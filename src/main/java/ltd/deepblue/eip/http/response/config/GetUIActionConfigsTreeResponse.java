package ltd.deepblue.eip.http.response.config;

import java.util.List;

import ltd.deepblue.eip.http.model.config.UIActionItem;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

/**
 * UI操作行为配置树，每个UIActionItem带其Childs
 */
public class GetUIActionConfigsTreeResponse extends ApiResponseBase {
    public List<UIActionItem> Data;
    /**
     * 功能开关项，按Code查找
     */
    public List<UIActionItem> Features;

    public List<UIActionItem> getData() {
        return Data;
    }

    public void setData(List<UIActionItem> data) {
        Data = data;
    }

    public List<UIActionItem> getFeatures() {
        return Features;
    }
}
