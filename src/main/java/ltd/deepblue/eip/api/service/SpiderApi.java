/*
 * Declares crawl-related calls as Retrofit POST endpoints under the Spider prefix: starting a
 * crawl, binding a crawl account, pushing, fetching and resending crawled invoices, clearing an
 * order count, listing providers and an RSA decrypt request. getInstance creates the
 * implementation through ApiClient.createService on the first call and keeps it in a public static
 * field. Each call posts its request object and returns an Observable that runs on subscription.
 */
package ltd.deepblue.eip.api.service;

import io.reactivex.Observable;
import ltd.deepblue.eip.callback2.ApiClient;
import ltd.deepblue.eip.http.request.invoiceemail.StartCrawlRequest;
import ltd.deepblue.eip.http.request.spider.BindCrawlAccountRequest;
import ltd.deepblue.eip.http.request.spider.GetSpiderProvidersRequest;
import ltd.deepblue.eip.http.requestmodel.ClearOrderCountRequest;
import ltd.deepblue.eip.http.requestmodel.ClearOrderCountResponse;
import ltd.deepblue.eip.http.requestmodel.GetCrawlInvoicesRequest;
import ltd.deepblue.eip.http.requestmodel.GetCrawlInvoicesResponse;
import ltd.deepblue.eip.http.requestmodel.GetRSADecryptRequest;
import ltd.deepblue.eip.http.requestmodel.PushCrawlInvoiceRequest;
import ltd.deepblue.eip.http.requestmodel.PushCrawlInvoiceResponse;
import ltd.deepblue.eip.http.requestmodel.ReSendCrawInvoiceRequest;
import ltd.deepblue.eip.http.requestmodel.ReSendCrawInvoiceResponse;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.http.response.invoiceemail.StartCrawlResponse;
import ltd.deepblue.eip.http.response.spider.BindCrawlAccountResponse;
import ltd.deepblue.eip.http.response.spider.GetSpiderProvidersResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class SpiderApi {
    /**
     * Stays null until getInstance runs; after that, the cached service is returned.
     */
    public static SpiderService instance;


    public static SpiderService getInstance() {
        if (instance == null) {
            instance = ApiClient.createService(SpiderService.class);
        }
        return instance;
    }


    public interface SpiderService {
        String routePrefix = "Spider";

        @POST(routePrefix + "/StartCrawl")
        Observable<StartCrawlResponse> startCrawl(@Body StartCrawlRequest request);

        @POST(routePrefix + "/BindCrawlAccount")
        Observable<BindCrawlAccountResponse> bindCrawlAccount(@Body BindCrawlAccountRequest request);


        @POST(routePrefix + "/PushCrawlInvoice")
        Observable<PushCrawlInvoiceResponse> pushCrawlInvoice(@Body PushCrawlInvoiceRequest request);


        /**
         * The server path reads GetCrawInvoices. Only this string sets the URL, so renaming the
         * Java method leaves the request unchanged.
         */
        @POST(routePrefix + "/GetCrawInvoices")
        Observable<GetCrawlInvoicesResponse> getCrawlInvoices(@Body GetCrawlInvoicesRequest crawlInvoicesRequest);

        @POST(routePrefix + "/ClearOrderCount")
        Observable<ClearOrderCountResponse> clearOrderCount(@Body ClearOrderCountRequest request);

        @POST(routePrefix + "/GetSpiderProviders")
        Observable<GetSpiderProvidersResponse> getSpiderProviders(@Body GetSpiderProvidersRequest request);


        @POST(routePrefix + "/ReSendCrawInvoice")
        Observable<ReSendCrawInvoiceResponse> reSendCrawInvoice(@Body ReSendCrawInvoiceRequest request);


        /**
         * Declared to return only the base response type, so no dedicated result type is decoded.
         */
        @POST(routePrefix + "/GetRSADecrypt")
        Observable<ApiResponseBase> getRsaDecrypt(@Body GetRSADecryptRequest request);

    }
}
