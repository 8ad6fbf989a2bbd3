/*
 * Provider listing response: Data is a List of SpiderProvider held by reference, so changing the
 * returned list changes this response.
 */
package ltd.deepblue.eip.http.response.spider;

import java.util.List;

import ltd.deepblue.eip.http.model.crawl.spider.SpiderProvider;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

/**
 * Description : 查询爬虫提供者列表
 */

public class GetSpiderProvidersResponse extends ApiResponseBase {

    public List<SpiderProvider> Data;

    public List<SpiderProvider> getData() {
        return Data;
    }

    public void setData(List<SpiderProvider> Data) {
        this.Data = Data;
    }
}
