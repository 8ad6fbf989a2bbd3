/*
 * Preview response whose Data is a list of strings; setData stores the given list and getData
 * returns that same list.
 */
package ltd.deepblue.eip.http.response.reimburse;

import java.util.List;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

/**
 * Description :预览
 */

public class PreviewReimburseImageResponse extends ApiResponseBase {

    public List<String> Data;

    public List<String> getData() {
        return Data;
    }

    public void setData(List<String> Data) {
        this.Data = Data;
    }
}
