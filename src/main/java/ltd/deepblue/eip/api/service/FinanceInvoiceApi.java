/*
 * Declares the Retrofit endpoints under the FinanceInvoice path and hands out one cached
 * implementation of them. getService() asks ApiClient.createService for a FinanceInvoiceService on
 * its first call and stores it in service. Each interface method posts its request object as the
 * body and returns an RxJava Observable of the typed response.
 */
package ltd.deepblue.eip.api.service;

import io.reactivex.Observable;
import ltd.deepblue.eip.callback2.ApiClient;
import ltd.deepblue.eip.http.request.invoice.PreviewInvoicePrintRequest;
import ltd.deepblue.eip.http.request.invoice.SubmitAgencyInvoicesRequest;
import ltd.deepblue.eip.http.request.invoice.UpdateInvoiceRequest;
import ltd.deepblue.eip.http.response.invoice.PreviewInvoicePrintResponse;
import ltd.deepblue.eip.http.response.invoice.SubmitAgencyInvoicesResponse;
import ltd.deepblue.eip.http.response.invoice.UpdateInvoiceResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 财务发票相关API
 */
public class FinanceInvoiceApi {
    
    /**
     * Null until the first getService() call. Because it is public and non-final, any assignment
     * to it changes what later getService() calls return.
     */
    public static FinanceInvoiceService service;
    
    public static FinanceInvoiceService getService() {
        if (service == null) {
            service = ApiClient.createService(FinanceInvoiceService.class);
        }
        return service;
    }
    
    /**
     * 财务发票服务接口
     */
    public interface FinanceInvoiceService {
        String PATH = "FinanceInvoice";

        /**
         * 修改发票
         */
        @POST(PATH + "/UpdateInvoice")
        Observable<UpdateInvoiceResponse> updateInvoice(@Body UpdateInvoiceRequest request);

        /**
         * 提交代理商发票
         */
        @POST(PATH + "/SubmitAgencyInvoices")
        Observable<SubmitAgencyInvoicesResponse> submitAgencyInvoices(@Body SubmitAgencyInvoicesRequest request);

        /**
         * 预览发票打印
         */
        @POST(PATH + "/PreviewInvoicePrint")
        Observable<PreviewInvoicePrintResponse> previewInvoicePrint(@Body PreviewInvoicePrintRequest request);
    }
}
