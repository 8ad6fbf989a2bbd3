/*
 * Request body carrying a list of config type strings in Types, on top of whatever BaseRequest
 * holds.
 */
package ltd.deepblue.eip.http.request.config;

import java.util.List;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class GetConfigRequest extends BaseRequest {
    public List<String> Types;

    public List<String> getTypes() {
        return Types;
    }

    public void setTypes(List<String> types) {
        Types = types;
    }
}
