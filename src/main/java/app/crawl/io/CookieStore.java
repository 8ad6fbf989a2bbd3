/*
 * Keeps cookies for OkHttp in a concurrent map keyed by scheme, domain, path and name, so a newer
 * cookie with the same key replaces the older one. Cookies arrive from JSON records
 * (loadFromJson), raw header strings (addCookies), OkHttp lists (saveCookies) and responses
 * (saveFromResponse). exportRecords and exportJson write each entry back as a url plus cookie
 * string, the same shape loadFromJson reads. loadForRequest picks the entries that match a request
 * URL and have not expired.
 */
package app.crawl.io;

import app.entity.UrlCookie;
import app.entity.UrlWithCookie;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import base.util.log.Logger;

/**
 * 加载的 Cookie 都会被合并进来
 * 当向服务器请求时，会遍历所有 Cookie，选择合适的 cookie 提交到服务器上
 */
public class CookieStore implements CookieJar {
    /**
     * Each value keeps the URL its cookie came from, which exportRecords writes out and
     * loadFromJson later passes to HttpUrl.get.
     */
    public volatile Map<String, UrlWithCookie> cookies = new ConcurrentHashMap<>();

    /**
     * The key joins a scheme chosen by secure(), then domain() and path(), then "|" and
     * name(). baseKeyOf is the same without the "|" part.
     */
    private static String keyOf(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" +
                cookie.domain() + cookie.path() + "|" + cookie.name();
    }

    private static String baseKeyOf(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" +
                cookie.domain() + cookie.path();
    }
    
    /**
     * 从 json 字符串中读取并添加 Cookie
     * @return false 如果为空或解析失败
     */
    public boolean loadFromJson(String jsonStr) {
        // A null string yields an empty list and so false; any exception, such as invalid JSON or
        // a bad URL, also returns false, but records added before the failure stay in the map.
        try {
            List<UrlCookie> records = JsonUtils.parseJsonArray(jsonStr, UrlCookie.class);
            for (UrlCookie record : records) {
                Cookie cookie = Cookie.parse(HttpUrl.get(record.url), record.cookie);
                UrlWithCookie urlWithCookie = new UrlWithCookie();
                urlWithCookie.cookie = cookie;
                urlWithCookie.url = record.url;
                cookies.put(keyOf(cookie), urlWithCookie);
            }
            return !records.isEmpty();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public List<UrlCookie> exportRecords() {
        List<UrlCookie> records = new ArrayList<>();
        for (UrlWithCookie urlWithCookie : cookies.values()) {
            UrlCookie urlCookie = new UrlCookie();
            urlCookie.url = urlWithCookie.url;
            urlCookie.cookie = urlWithCookie.cookie.toString();
            records.add(urlCookie);
        }
        return records;
    }

    public void addCookies(String url, String cookiesStr) {
        // Each piece split on ";" is parsed as its own cookie, so "a=1;b=2" stores cookies a and
        // b; pieces that do not parse are skipped.
        String[] kvList = cookiesStr.split(";");
        for (String kv : kvList) {
            Cookie cookie = Cookie.parse(HttpUrl.get(url), kv);
            if (cookie == null) continue;
            cookies.put(keyOf(cookie), new UrlWithCookie(url, cookie));
        }
    }

    public String exportJson() {
        return JsonUtils.toJson2(exportRecords());
    }

    public synchronized void saveCookies(List<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            // The stored URL is the base key (scheme, domain, path) rather than a request URL, and
            // that is what exportRecords will write for these cookies.
            this.cookies.put(keyOf(cookie),
                    new UrlWithCookie(baseKeyOf(cookie), cookie));
        }
    }

    public void removeCookies(String url, String cookiesStr) {
        // Pieces are parsed the same way as in addCookies, so a cookie is removed only when its
        // derived key equals the stored key exactly.
        String[] kvList = cookiesStr.split(";");
        for (String kv : kvList) {
            Cookie cookie = Cookie.parse(HttpUrl.get(url), kv);
            if (cookie == null) continue;
            cookies.remove(keyOf(cookie));
        }
    }

    /**
     * A cookie with persistent() false is always sent. Otherwise it is sent only while expiresAt() is
     * at least the current time in milliseconds. Entries that fail this check stay in the map.
     */
    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (UrlWithCookie urlWithCookie : cookies.values()) {
            Cookie cookie = urlWithCookie.cookie;
            if (cookie.matches(url)) {
                if (!cookie.persistent() ||
                        cookie.expiresAt() >= Calendar.getInstance().getTimeInMillis()) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> setCookies) {
        // The response URL is kept as each cookie's URL; an existing entry with the same key is
        // replaced.
        for (Cookie cookie : setCookies) {
            UrlWithCookie urlWithCookie = new UrlWithCookie();
            urlWithCookie.cookie = cookie;
            urlWithCookie.url = url.toString();
            this.cookies.put(keyOf(cookie), urlWithCookie);
        }
        Logger.e("saveFromResponse", url.url().toString(), setCookies.size());
    }
}
