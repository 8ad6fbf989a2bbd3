/*
 * Request body adding one string, DataCode, to BaseRequest; it is null until set.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class GetLoginedUrlRequest extends BaseRequest {
    public String DataCode;

    public String getDataCode() {
        return DataCode;
    }

    public void setDataCode(String dataCode) {
        this.DataCode = dataCode;
    }
}
