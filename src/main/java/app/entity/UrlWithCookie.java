package app.entity;

import okhttp3.Cookie;

/** A cookie of the crawl's cookie store with the url it was set for. */
public class UrlWithCookie {
    public String url;
    public Cookie cookie;

    public UrlWithCookie() {
    }

    public UrlWithCookie(String url, Cookie cookie) {
        this.url = url;
        this.cookie = cookie;
    }
}
