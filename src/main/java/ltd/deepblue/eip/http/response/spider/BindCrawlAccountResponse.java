/*
 * Account-binding response whose Data holds a CrawlAccount, read and written through the public
 * field or its accessor pair.
 */
package ltd.deepblue.eip.http.response.spider;

import ltd.deepblue.eip.http.model.crawl.spider.CrawlAccount;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

/**
 * Description : 绑定官网账号
 */

public class BindCrawlAccountResponse extends ApiResponseBase {

    public CrawlAccount Data;

    public CrawlAccount getData() {
        return Data;
    }

    public void setData(CrawlAccount Data) {
        this.Data = Data;
    }
}
