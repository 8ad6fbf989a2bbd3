/*
 * Request carrying a single string code, null until set, through a public field or its accessors.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class ClearOrderCountRequest extends BaseRequest {
    public String Code;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }
}
