/*
 * Holds the account, passwords, status code and extra parameters for a JavaScript-driven crawl,
 * with Gson keys equal to the field names. getMap builds a fresh map of fixed default parameters
 * plus the session user's LastDays, and StatusEnum lists the integer codes that status takes.
 */
package ltd.deepblue.eip.http.model.web;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

import ltd.deepblue.eip.http.response.UserItem;
import ltd.deepblue.eip.session.SessionCache;

/**
 * Description: JavaScript 抓取 Bean
 */
public class JavaScriptCrawlBean {

    @SerializedName("otherParam")
    public Map<String, Object> otherParam;
    @SerializedName("account")
    public String account;
    @SerializedName("password")
    public String password;
    @SerializedName("password2")
    public String password2;
    @SerializedName("status")
    public int status = 0;

    public static Map<String, Object> getMap() {
        // item must be non-null here, or reading LastDays below throws NullPointerException.
        UserItem item = SessionCache.getInstance().getUserInfo();
        // A new HashMap on each call, so a caller can change its copy without affecting others.
        Map<String, Object> map = new HashMap<>();
        map.put("rememberAccount", 1);
        map.put("useType", 0);
        map.put("name", "");
        map.put("taxpayerCode", "");
        map.put("bankName", "");
        map.put("bankAccount", "");
        map.put("mobilePhone", "");
        map.put("telPhone", "");
        map.put("address", "");
        map.put("receiveEmail", "");
        map.put("needSimplify", 0);
        // The only entry not fixed in code; it follows the cached user's LastDays.
        map.put("GetDays", item.LastDays);
        return map;
    }

    public static class StatusEnum {
        public static final int Logining = 0;          // JavaScript 抓取进行中 （未登录）
        public static final int LoginFailed = -1;      // JavaScript 抓取失败 - 登录失败
        public static final int Login = 1;             // 登录成功
        public static final int LoginProgress = 2;     // 登录成功，开始抓取
    }
}
