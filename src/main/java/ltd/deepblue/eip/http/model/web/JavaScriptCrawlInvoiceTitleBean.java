/*
 * Carries account, password, status code and extra parameters for a crawl of invoice titles; its
 * StatusEnum stops at Login, with no progress code.
 */
package ltd.deepblue.eip.http.model.web;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class JavaScriptCrawlInvoiceTitleBean {

    @SerializedName("account")
    public String account;

    @SerializedName("password")
    public String password;

    @SerializedName("status")
    public int status;

    @SerializedName("otherParam")
    public Map<String, Object> otherParam;

    public static class StatusEnum {
        public static final int Logining = 0;
        public static final int LoginFailed = -1;
        public static final int Login = 1;
    }
}
