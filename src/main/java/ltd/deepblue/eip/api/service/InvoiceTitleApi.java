/*
 * Declares the Retrofit endpoints for invoice titles under the InvoiceTitle path: creating,
 * editing and remarking them, listing, fetching details, choosing a default, searching and getting
 * share info. Each call POSTs one request object as the body, and the two search calls also carry
 * a header. getInvoiceTitleService creates the implementation through ApiClient on first use and
 * keeps it in a static field for later calls.
 */
package ltd.deepblue.eip.api.service;

import io.reactivex.Observable;

import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel;
import ltd.deepblue.eip.http.request.GetInvoiceTitlesRequest;
import ltd.deepblue.eip.http.request.invoicetitle.GetInvoiceTitleDetailRequest;
import ltd.deepblue.eip.http.request.invoicetitle.GetInvoiceTitleShareInfoRequest;
import ltd.deepblue.eip.http.request.invoicetitle.SearchInvoiceTitleDetailRequest;
import ltd.deepblue.eip.http.request.invoicetitle.SearchInvoiceTitlesRequest;
import ltd.deepblue.eip.http.request.invoicetitle.SetDefaultInvoiceTitleRequest;
import ltd.deepblue.eip.http.request.invoicetitle.UpdateInvoiceTitleRemarkRequest;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.http.response.invoicetitle.CreateInvoiceTitleResponse;
import ltd.deepblue.eip.http.response.invoicetitle.GetInvoiceTitleDetailResponse;
import ltd.deepblue.eip.http.response.invoicetitle.GetInvoiceTitleShareInfoResponse;
import ltd.deepblue.eip.http.response.invoicetitle.GetInvoiceTitlesResponse;
import ltd.deepblue.eip.http.response.invoicetitle.SearchInvoiceTitleDetailResponse;
import ltd.deepblue.eip.http.response.invoicetitle.SearchInvoiceTitlesResponse;
import ltd.deepblue.eip.http.response.invoicetitle.UpdateInvoiceTitleRemarkResponse;
import ltd.deepblue.eip.http.response.invoicetitle.UpdateInvoiceTitleResponse;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import ltd.deepblue.eip.callback2.ApiClient;

public class InvoiceTitleApi {

    public interface InvoiceTitleService {
        public static final String path = "InvoiceTitle";

        /**
         * Create and update send the same InvoiceTitleModel as the body; only the endpoint and the
         * response type differ, so a caller builds the model the same way for both.
         */
        @POST(path + "/CreateInvoiceTitle")
        Observable<CreateInvoiceTitleResponse> createInvoiceTitle(@Body InvoiceTitleModel request);

        @POST(path + "/UpdateInvoiceTitle")
        Observable<UpdateInvoiceTitleResponse> updateInvoiceTitle(@Body InvoiceTitleModel request);

        @POST(path + "/UpdateInvoiceTitleRemark")
        Observable<UpdateInvoiceTitleRemarkResponse> updateInvoiceTitleRemark(@Body UpdateInvoiceTitleRemarkRequest request);

        @POST(path + "/GetInvoiceTitles")
        Observable<GetInvoiceTitlesResponse> getInvoiceTitles(@Body GetInvoiceTitlesRequest request);

        @POST(path + "/GetInvoiceTitleDetail")
        Observable<GetInvoiceTitleDetailResponse> getInvoiceTitleDetail(@Body GetInvoiceTitleDetailRequest request);

        /**
         * Typed with the shared base response rather than an endpoint-specific one.
         */
        @POST(path + "/SetDefaultInvoiceTitle")
        Observable<ApiResponseBase> setDefaultInvoiceTitle(@Body SetDefaultInvoiceTitleRequest request);

        /**
         * The protection argument goes out as the Protection HTTP header next to the body, and
         * Retrofit leaves that header out when the value is null.
         */
        @POST(path + "/SearchInvoiceTitles")
        Observable<SearchInvoiceTitlesResponse> searchInvoiceTitles(@Body SearchInvoiceTitlesRequest request,
                                                                       @Header("Protection") String protection);

        /**
         * Takes the same Protection header as searchInvoiceTitles, so a caller needs that value
         * for the detail lookup as well.
         */
        @POST(path + "/SearchInvoiceTitleDetail")
        Observable<SearchInvoiceTitleDetailResponse> searchInvoiceTitleDetail(@Body SearchInvoiceTitleDetailRequest request,
                                                                                 @Header("Protection") String protection);

        @POST(path+"/GetInvoiceTitleShareInfo")
        Observable<GetInvoiceTitleShareInfoResponse>getInvoiceTitleShareInfo(@Body GetInvoiceTitleShareInfoRequest request);
    }

    /**
     * Public, so other code can read or set it directly. The getter builds a service only while
     * this is null and otherwise returns whatever the field holds.
     */
    public static InvoiceTitleService invoiceTitleService;

    public static InvoiceTitleService getInvoiceTitleService() {
        if (invoiceTitleService == null) {
            invoiceTitleService = ApiClient.createService(InvoiceTitleService.class);
        }
        return invoiceTitleService;
    }
}
