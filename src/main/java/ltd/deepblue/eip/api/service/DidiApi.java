/*
 * Declares the "Didi" endpoints that return page URLs for authorising, cancelling, invoice history
 * and invoicing, behind a Retrofit service that getService builds once through ApiClient and
 * caches. The first two post a BaseRequest and emit typed URL responses. The last two take a raw
 * OkHttp RequestBody and emit the response as a String.
 */
package ltd.deepblue.eip.api.service;

import io.reactivex.Observable;

import ltd.deepblue.eip.callback2.ApiClient;
import ltd.deepblue.eip.http.request.base.BaseRequest;
import ltd.deepblue.eip.http.requestmodel.GetDidiAuthoriseUrlResponse;
import ltd.deepblue.eip.http.requestmodel.GetDidiCancelUrlResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class DidiApi {

    /**
     * Null until getService first runs, and because it is public it can also be read or replaced
     * directly.
     */
    public static DidiService service;

    public static DidiService getService() {
        if (service == null) {
            service = ApiClient.createService(DidiService.class);
        }
        return service;
    }

    /**
     * Retrofit sends an okhttp3.RequestBody argument unconverted, so callers of the last two
     * methods must build its content and media type. Their String results need the client to
     * register a converter able to produce String.
     */
    public interface DidiService {
        String basePath = "Didi";

        /**
         * 获取用户的滴滴取消授权页面URL
         */
        @POST(basePath + "/GetDidiCancelUrl")
        Observable<GetDidiCancelUrlResponse> getDidiCancelUrl(@Body BaseRequest requestModel);

        /**
         * 获取用户的滴滴电子发票授权页面
         */
        @POST(basePath + "/GetDidiAuthoriseUrl")
        Observable<GetDidiAuthoriseUrlResponse> getDidiAuthoriseUrl(@Body BaseRequest requestModel);

        /**
         * 获取用户的滴滴发票历史页面
         */
        @POST(basePath + "/GetInvoiceHistoryUrl")
        Observable<String> getInvoiceHistoryUrl(@Body RequestBody requestModel);

        /**
         * 获取滴滴开票页面
         */
        @POST(basePath + "/GetInvoicingUrl")
        Observable<String> getInvoicingUrl(@Body RequestBody requestModel);


    }

}
