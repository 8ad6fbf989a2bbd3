/*
 * Int codes for where crawling runs: on the client side, on the server side, or both combined.
 */
package ltd.deepblue.eip.http.model.crawl.invoiceemail;

public class CrawlType {
    public static final int Client = 0;//客户端
    public static final int Server = 1;//服务端
    public static final int ClientServer = 2;//客户端服务端结合
}
