package ltd.deepblue.eip.util.alipay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the parameters of an Alipay app sign-in request ("auth info") and the text that the server signs.
 * The signature itself comes from the server (Alipay/GetSignature), so no key is held here.
 */
public class AlipaySigner {

    /**
     * The auth-info parameters of Alipay's quick sign-in for the partner pid and the app id; targetId tells
     * this request apart from others; rsa2 picks the RSA2 signature type.
     */
    public static Map<String, String> buildAuthParams(String pid, String appId, String targetId, boolean rsa2) {
        Map<String, String> params = new HashMap<>();
        params.put("apiname", "com.alipay.account.auth");
        params.put("method", "alipay.open.auth.sdk.code.get");
        params.put("app_id", appId);
        params.put("app_name", "mc");
        params.put("biz_type", "openservice");
        params.put("pid", pid);
        params.put("product_id", "APP_FAST_LOGIN");
        params.put("scope", "kuaijie");
        params.put("target_id", targetId);
        params.put("auth_type", "AUTHACCOUNT");
        params.put("sign_type", rsa2 ? "RSA2" : "RSA");
        return params;
    }

    /** The parameters as key=value pairs sorted by key and joined with '&' (the signed content). */
    public static String buildSignContent(Map<String, String> params) {
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        StringBuilder content = new StringBuilder();
        for (String key : keys) {
            if (content.length() > 0) {
                content.append('&');
            }
            content.append(key).append('=').append(params.get(key));
        }
        return content.toString();
    }
}
