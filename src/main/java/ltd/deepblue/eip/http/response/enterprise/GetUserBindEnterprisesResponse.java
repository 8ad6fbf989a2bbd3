/*
 * Returns two enterprise lists, the bound ones in Data and those awaiting confirmation in
 * ConfirmJoins, plus a NewToken string, on top of the inherited result fields. The three values
 * are independent. Nothing here checks that an item sits in only one list or that a token is
 * present.
 */
package ltd.deepblue.eip.http.response.enterprise;

import java.util.List;

import ltd.deepblue.eip.http.model.enterprise.UserBindEnterpriseItem;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

/**
 * 获取用户已绑定企业API
 */
public class GetUserBindEnterprisesResponse extends ApiResponseBase {
    /**
     * 确认加入列表
     */
    public List<UserBindEnterpriseItem> ConfirmJoins;

    /**
     * 绑定列表
     */
    public List<UserBindEnterpriseItem> Data;

    /**
     * Held as a plain string that this class neither reads nor checks; null until set.
     */
    public String NewToken;

    public List<UserBindEnterpriseItem> getConfirmJoins() {
        return ConfirmJoins;
    }

    public List<UserBindEnterpriseItem> getData() {
        return Data;
    }

    public String getNewToken() {
        return NewToken;
    }

    public void setConfirmJoins(List<UserBindEnterpriseItem> confirmJoins) {
        ConfirmJoins = confirmJoins;
    }

    public void setData(List<UserBindEnterpriseItem> data) {
        Data = data;
    }

    public void setNewToken(String newToken) {
        NewToken = newToken;
    }
}
