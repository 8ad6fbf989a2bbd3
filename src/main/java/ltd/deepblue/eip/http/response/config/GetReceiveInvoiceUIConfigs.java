/*
 * Carries a UIActionItem list in a public Data field with no accessors, on top of the inherited
 * result fields.
 */
package ltd.deepblue.eip.http.response.config;

import java.util.List;

import ltd.deepblue.eip.http.model.config.UIActionItem;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

/**
 * 获取接收发票UI配置，返回UIActionItem集合
 */
public class GetReceiveInvoiceUIConfigs extends ApiResponseBase {
    public List<UIActionItem> Data;
}
