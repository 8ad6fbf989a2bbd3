/*
 * Request extending BaseRequest carrying three strings: a crawl configuration id, a crawl user id
 * and a cookies string. Each is a public field with a getter and setter.
 */
package ltd.deepblue.eip.http.request.invoiceemail;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class StartCrawlRequest extends BaseRequest {
    public String getCookies() {
        return Cookies;
    }

    public String getCrawlConfigId() {
        return CrawlConfigId;
    }

    public String getCrawlUserId() {
        return CrawlUserId;
    }

    /**
     * Cookies is stored as one raw string, and nothing here parses or checks it.
     */
    public void setCookies(String cookies) {
        Cookies = cookies;
    }

    public void setCrawlConfigId(String crawlConfigId) {
        CrawlConfigId = crawlConfigId;
    }

    public void setCrawlUserId(String crawlUserId) {
        CrawlUserId = crawlUserId;
    }

    /**
     * 抓取配置编号
     */
    public String CrawlConfigId;
    /**
     * 登陆用户名
     */
    public String CrawlUserId;
    /**
     * Cookies
     */
    public String Cookies;
}
