/*
 * Returns the bound authorisations as an OAuthItem list in Data, beside the inherited result
 * fields. The getter hands back the stored list itself.
 */
package ltd.deepblue.eip.http.response.account;

import java.util.List;

import ltd.deepblue.eip.http.model.account.OAuthItem;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

/**
 * 获取绑定授权信息
 */
public class GetAuthsResponse extends ApiResponseBase {

    public List<OAuthItem> Data;

    public List<OAuthItem> getData() {
        return Data;
    }

    public void setData(List<OAuthItem> data) {
        Data = data;
    }
}
