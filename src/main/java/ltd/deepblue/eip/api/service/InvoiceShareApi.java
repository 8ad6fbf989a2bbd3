/*
 * Declares the Retrofit endpoints under the InvoiceShare path and a lazily created, cached
 * implementation of them. getService() builds the InvoiceShareService through
 * ApiClient.createService while service is null and returns the stored instance afterwards. Each
 * method posts its request object and returns an RxJava Observable of the response. Note that
 * cancelInvoiceShare posts to InvoiceShare/CancelShare, so its path differs from its method name.
 */
package ltd.deepblue.eip.api.service;

import io.reactivex.Observable;
import ltd.deepblue.eip.callback2.ApiClient;
import ltd.deepblue.eip.http.request.invoiceshare.CancelInvoiceShareRequest;
import ltd.deepblue.eip.http.request.invoiceshare.ConfirmInvoiceShareRequest;
import ltd.deepblue.eip.http.request.invoiceshare.CreateInvoiceShareRequest;
import ltd.deepblue.eip.http.request.invoiceshare.GetInvoiceShareRequest;
import ltd.deepblue.eip.http.request.invoiceshare.GetInvoiceSharesRequest;
import ltd.deepblue.eip.http.request.invoiceshare.ReceiveShareRequest;
import ltd.deepblue.eip.http.response.invoiceshare.CancelInvoiceShareResponse;
import ltd.deepblue.eip.http.response.invoiceshare.ConfirmInvoiceShareResponse;
import ltd.deepblue.eip.http.response.invoiceshare.CreateInvoiceShareResponse;
import ltd.deepblue.eip.http.response.invoiceshare.GetInvoiceShareResponse;
import ltd.deepblue.eip.http.response.invoiceshare.GetInvoiceSharesResponse;
import ltd.deepblue.eip.http.response.invoiceshare.ReceiveShareResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class InvoiceShareApi {

    /**
     * Null until getService() first runs. Because it is public, code outside this class can read
     * or replace the shared instance.
     */
    public static InvoiceShareService service;

    /**
     * 发票共享相关API
     */
    public interface InvoiceShareService {
        String PATH = "InvoiceShare";

        /**
         * 获取用户的共享信息
         */
        @POST(PATH + "/GetInvoiceShares")
        Observable<GetInvoiceSharesResponse> getInvoiceShares(@Body GetInvoiceSharesRequest request);

        /**
         * 获取单个共享信息
         */
        @POST(PATH + "/GetInvoiceShare")
        Observable<GetInvoiceShareResponse> getInvoiceShare(@Body GetInvoiceShareRequest request);

        /**
         * 接收共享
         */
        @POST(PATH + "/ReceiveShare")
        Observable<ReceiveShareResponse> receiveShare(@Body ReceiveShareRequest request);

        /**
         * 取消共享
         */
        @POST(PATH + "/CancelShare")
        Observable<CancelInvoiceShareResponse> cancelInvoiceShare(@Body CancelInvoiceShareRequest request);

        @POST(PATH + "/ConfirmInvoiceShare")
        Observable<ConfirmInvoiceShareResponse> confirmInvoiceShare(@Body ConfirmInvoiceShareRequest request);

        /**
         * 创建发票共享
         */
        @POST(PATH + "/CreateInvoiceShare")
        Observable<CreateInvoiceShareResponse> createInvoiceShare(@Body CreateInvoiceShareRequest request);
    }

    public static InvoiceShareService getService() {
        // Runs only while service is null, so the service is created once and then reused.
        if (service == null) {
            service = ApiClient.createService(InvoiceShareService.class);
        }
        return service;
    }

}
