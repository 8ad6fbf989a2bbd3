/*
 * Exposes "Crawl/StartCrawl", which posts a StartCrawlRequest and emits a StartCrawlResponse. It
 * goes through a Retrofit service that getService creates via ApiClient on first use and caches
 * statically.
 */
package ltd.deepblue.eip.api.service;

import io.reactivex.Observable;

import ltd.deepblue.eip.callback2.ApiClient;
import ltd.deepblue.eip.http.request.invoiceemail.StartCrawlRequest;
import ltd.deepblue.eip.http.response.invoiceemail.StartCrawlResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class CrawlApi {

    public static CrawlService service;

    public static CrawlService getService() {
        if (service == null) {
            service = ApiClient.createService(CrawlService.class);
        }
        return service;
    }

    public interface CrawlService {
        String basePath = "Crawl";

        @POST(basePath + "/StartCrawl")
        Observable<StartCrawlResponse> startCrawl(@Body StartCrawlRequest requestModel);
    }

}
