package ltd.deepblue.eip.http.model.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * Result of an Alipay AuthTask.authV2 call: resultStatus and the result string
 * ("success=true&result_code=200&auth_code=..."), whose values may be wrapped in quotes or braces.
 */
public class AliPayAuthResult {
    private String resultStatus;
    private String result;
    private String resultCode;
    private String authCode;

    public AliPayAuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            if (TextUtils.equals(entry.getKey(), "resultStatus")) {
                resultStatus = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "result")) {
                result = entry.getValue();
            }
        }
        if (result == null) {
            return;
        }
        for (String value : result.split("&")) {
            if (value.startsWith("auth_code=")) {
                authCode = removeBrackets(getValue("auth_code=", value), removeBrackets);
            } else if (value.startsWith("result_code=")) {
                resultCode = removeBrackets(getValue("result_code=", value), removeBrackets);
            }
        }
    }

    private static String removeBrackets(String str, boolean remove) {
        if (remove && !TextUtils.isEmpty(str)) {
            if (str.startsWith("\"")) {
                str = str.replaceFirst("\"", "");
            }
            if (str.endsWith("\"")) {
                str = str.substring(0, str.length() - 1);
            }
        }
        return str;
    }

    private static String getValue(String header, String data) {
        return data.substring(header.length());
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
