/*
 * Response holding one GetUserPackagInfo in Data, plus further entries in OtherDatas keyed by
 * string.
 */
package ltd.deepblue.eip.http.model;

import java.util.HashMap;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetCostDisplayResponse extends ApiResponseBase {

    /**
     * Both the map and any lookup of a missing key give null, so check both before use.
     */
    public HashMap<String, GetUserPackagInfo> OtherDatas;

    public GetUserPackagInfo Data;

    public HashMap<String, GetUserPackagInfo> getOtherDatas() {
        return OtherDatas;
    }

    public GetUserPackagInfo getData() {
        return Data;
    }

    public void setOtherDatas(HashMap<String, GetUserPackagInfo> otherDatas) {
        OtherDatas = otherDatas;
    }

    public void setData(GetUserPackagInfo data) {
        Data = data;
    }
}
