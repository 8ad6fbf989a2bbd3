/*
 * Declares WeChat-related calls: three app-server endpoints under the WeChat prefix, for invoice
 * selection data, invoice signatures and invoice verification, and two calls to the public WeChat
 * API for an access token and a JS-SDK ticket. The service is built lazily through
 * ApiClient.createService and cached privately.
 */
package ltd.deepblue.eip.api.service;

import io.reactivex.Observable;
import ltd.deepblue.eip.callback2.ApiClient;
import ltd.deepblue.eip.http.model.invoice.ChooseInvoiceResult;
import ltd.deepblue.eip.http.model.wechat.Access_token;
import ltd.deepblue.eip.http.model.wechat.InvoiceVerifyResult;
import ltd.deepblue.eip.http.model.wechat.SelectedInvoiceCollection;
import ltd.deepblue.eip.http.request.wechat.GetInvoicesSignatureRequest;
import ltd.deepblue.eip.http.response.wechat.GetInvoicesSignatureResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class WeChatApi {
    private static WeChatService instance = null;


    public static WeChatService getInstance() {
        if (instance == null) {
            instance = ApiClient.createService(WeChatService.class);
        }
        return instance;
    }

    public interface WeChatService {
        String routePrefix = "WeChat";

        /**
         * A GET with no parameters and no body.
         */
        @GET(routePrefix + "/GetJssdkChooseInvoices")
        Observable<ChooseInvoiceResult> getJssdkChooseInvoices();

        @POST(routePrefix + "/GetInvoicesSignature")
        Observable<GetInvoicesSignatureResponse> getInvoicesSignature(@Body GetInvoicesSignatureRequest request);

        /**
         * An absolute URL in the annotation replaces the configured base URL for this call, and
         * Retrofit appends access_token after the query parameter already in the URL. Both WeChat
         * API calls decode into Access_token.
         */
        @GET("https://api.weixin.qq.com/cgi-bin/ticket/getticket?type=jsapi")
        Observable<Access_token> getJsapiTicket(@Query("access_token") String requestAccessToken);

        /**
         * Uses the same absolute-URL handling, with appid and secret added as query parameters;
         * Retrofit drops a query parameter whose value is null.
         */
        @GET("https://api.weixin.qq.com/cgi-bin/token?grant_type=client_credential")
        Observable<Access_token> getAccessToken(@Query("appid") String appid, @Query("secret") String secret);

        @POST(routePrefix + "/VerifyInvoices")
        Observable<InvoiceVerifyResult> verifyInvoices(@Body SelectedInvoiceCollection requestModel);
    }
}
