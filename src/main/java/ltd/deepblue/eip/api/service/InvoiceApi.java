/*
 * Declares the invoice endpoints as a Retrofit interface: listing, saving and deleting invoices
 * and invoice titles, fetching details, the charge type tree, third-party invoices and merchant
 * info. A single implementation is held privately and created on first access through
 * ApiClient.createService, not the secondary factory method that AccountApi2 uses. Each method
 * POSTs its argument as the request body and returns an Observable that performs the request only
 * on subscription. Relative paths resolve against the base URL the factory configures; most sit
 * under Ticket, while the charge type tree and merchant lookup use other route groups.
 */
package ltd.deepblue.eip.api.service;

import io.reactivex.Observable;
import ltd.deepblue.eip.callback2.ApiClient;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.model.invoice.MerchantFormModel;
import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel;
import ltd.deepblue.eip.http.request.DeleteInvoiceTitleRequest;
import ltd.deepblue.eip.http.request.FindInvoicesFm;
import ltd.deepblue.eip.http.request.GetInvoiceDetailRequest;
import ltd.deepblue.eip.http.request.GetInvoiceTitlesRequest;
import ltd.deepblue.eip.http.request.GetMerchantRequest;
import ltd.deepblue.eip.http.request.GetThirdPartyInvoicesRequest;
import ltd.deepblue.eip.http.request.InvoiceTitleRequest;
import ltd.deepblue.eip.http.request.SaveInvoicesResult;
import ltd.deepblue.eip.http.request.invoice.DeleteInvoicesRequest;
import ltd.deepblue.eip.http.response.GetInvoiceDetailResult;
import ltd.deepblue.eip.http.response.GetInvoiceTitlesResult;
import ltd.deepblue.eip.http.response.NewInvoiceTypesModel;
import ltd.deepblue.eip.http.response.SaveInvoiceResult;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.http.response.invoice.GetInvoicesResponse;
import ltd.deepblue.eip.http.response.invoice.GetInvoicesResult;
import ltd.deepblue.eip.http.response.invoice.InvoiceResult;
import ltd.deepblue.eip.http.response.invoicetitle.SaveInvoiceTitleResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class InvoiceApi {
    /**
     * Private, so only getInstance assigns it; once set, the same service is reused for every
     * later call.
     */
    private static InvoiceService instance = null;


    public static InvoiceService getInstance() {
        if (instance == null) {
            instance = ApiClient.createService(InvoiceService.class);
        }
        return instance;
    }

    public interface InvoiceService {

        @POST("Ticket/GetInvoices")
        Observable<GetInvoicesResult> getInvoices(@Body FindInvoicesFm fm);

        @POST("Ticket/GetInvoiceTitles")
        Observable<GetInvoiceTitlesResult> getInvoiceTitles(@Body GetInvoiceTitlesRequest request);

        /**
         * Takes a raw RequestBody, so the caller must handle form encoding and the content type.
         * The reply type, InvoiceResult, differs from the SaveInvoiceResult returned by
         * saveInvoice below.
         */
        @POST("Ticket/SaveInvoiceByForm")
        Observable<InvoiceResult> saveInvoiceByForm(@Body RequestBody requestBody);

        @POST("Ticket/DeleteInvoiceTitle")
        Observable<ApiResponseBase> deleteInvoiceTitle(@Body DeleteInvoiceTitleRequest request);

        @POST("Ticket/DeleteInvoices")
        Observable<ApiResponseBase> deleteInvoices(@Body DeleteInvoicesRequest request);

        /**
         * Sits under BasicData rather than Ticket, yet its body type is InvoiceTitleRequest.
         */
        @POST("BasicData/GetChargeTypeTree")
        Observable<NewInvoiceTypesModel> getChargeTypeTree(@Body InvoiceTitleRequest request);

        @POST("Ticket/SaveInvoiceTitle")
        Observable<SaveInvoiceTitleResponse> saveInvoiceTitle(@Body InvoiceTitleModel model);

        @POST("Ticket/GetInvoiceDetail")
        Observable<GetInvoiceDetailResult> getInvoiceDetail(@Body GetInvoiceDetailRequest fm);

        /**
         * Batch save: the argument type named SaveInvoicesResult is sent as the request body, and
         * the reply reuses GetInvoicesResult, the same type the listing call returns.
         */
        @POST("Ticket/SaveInvoices")
        Observable<GetInvoicesResult> saveInvoices(@Body SaveInvoicesResult result);

        @POST("Ticket/SaveInvoice")
        Observable<SaveInvoiceResult> saveInvoice(@Body InvoiceItemModel model);

        @POST("Ticket/GetThirdPartyInvoices")
        Observable<GetInvoicesResponse> getThirdPartyInvoices(@Body GetThirdPartyInvoicesRequest request);

        /**
         * The only call on the ScanMakeInvoice route group.
         */
        @POST("ScanMakeInvoice/GetMerchantInfo")
        Observable<MerchantFormModel> getMerchantInfo(@Body GetMerchantRequest request);
    }
}
