/*
 * Empty class that, unlike BindCrawlAccountRequest, does not extend BaseRequest.
 */
package ltd.deepblue.eip.http.request.spider;

public class GetSpiderProvidersRequest {

    //无需参数
}
