package app.entity;

/** A stored cookie: the url it came from and its Set-Cookie text (the crawl's cookie JSON). */
public class UrlCookie {
    public String url;
    public String cookie;
}
