/*
 * Carries a protection token and its timestamp, both as plain strings, with the inherited result
 * code. Nothing here parses the timestamp or links it to the token.
 */
package ltd.deepblue.eip.http.response.apiprotection;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

/**
 * 获取保护数据
 */
public class GetProtectionTokenResponse extends ApiResponseBase {
    /**
     * 令牌
     */
    public String ProtectionToken;
    /**
     * 时间戳
     */
    public String Timestamp;

    public String getProtectionToken() {
        return ProtectionToken;
    }

    public void setProtectionToken(String protectionToken) {
        ProtectionToken = protectionToken;
    }

    public String getTimestamp() {
        return Timestamp;
    }

    public void setTimestamp(String timestamp) {
        Timestamp = timestamp;
    }

}
