package ltd.deepblue.eip.http.request.config;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.http.request.base.BaseRequest;

/**
 * UI操作行为配置 请求类：要取的UI类型，及可选的厂商ID
 */
public class GetUIActionConfigsRequest extends BaseRequest {
    public String VendorId;
    public List<String> UiTypes = new ArrayList<>();

    public String getVendorId() {
        return VendorId;
    }

    public void setVendorId(String vendorId) {
        VendorId = vendorId;
    }

    public List<String> getUiTypes() {
        return UiTypes;
    }

    public void setUiTypes(List<String> uiTypes) {
        UiTypes = uiTypes;
    }
}
