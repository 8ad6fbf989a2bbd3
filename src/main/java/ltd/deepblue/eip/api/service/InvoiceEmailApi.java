/*
 * Declares the Retrofit endpoints under the InvoiceEmail path, plus a lazily created shared
 * implementation of them. getService() calls ApiClient.createService while service is null and
 * then keeps returning the stored instance. Each interface method posts its request as the body
 * and yields an RxJava Observable of its response type.
 */
package ltd.deepblue.eip.api.service;

import io.reactivex.Observable;
import ltd.deepblue.eip.callback2.ApiClient;
import ltd.deepblue.eip.http.request.invoiceemail.CreateEmailAccountRequest;
import ltd.deepblue.eip.http.request.invoiceemail.DeleteEmailAccountRequest;
import ltd.deepblue.eip.http.request.invoiceemail.DeleteEmailsRequest;
import ltd.deepblue.eip.http.request.invoiceemail.GetEmailProvidersRequest;
import ltd.deepblue.eip.http.request.invoiceemail.MarkEmailReadRequest;
import ltd.deepblue.eip.http.request.invoiceemail.UpdateEmailAccountRequest;
import ltd.deepblue.eip.http.requestmodel.GetEmailSummaryRequest;
import ltd.deepblue.eip.http.requestmodel.GetEmailSummaryResponse;
import ltd.deepblue.eip.http.requestmodel.ReParseEmailInvoicesRequest;
import ltd.deepblue.eip.http.requestmodel.ReParseEmailInvoicesResponse;
import ltd.deepblue.eip.http.response.invoiceemail.CreateEmailAccountResponse;
import ltd.deepblue.eip.http.response.invoiceemail.DeleteEmailAccountResponse;
import ltd.deepblue.eip.http.response.invoiceemail.DeleteEmailsResponse;
import ltd.deepblue.eip.http.response.invoiceemail.GetEmailProvidersResponse;
import ltd.deepblue.eip.http.response.invoiceemail.MarkEmailReadResponse;
import ltd.deepblue.eip.http.response.invoiceemail.UpdateEmailAccountResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 发票邮箱相关API
 */
public class InvoiceEmailApi {

    /**
     * Public and non-final, and declared before the interface it refers to. It is null until
     * getService() first runs, and assigning it elsewhere replaces what getService() returns.
     */
    public static InvoiceEmailService service;

    /**
     * 邮箱相关服务接口
     */
    public interface InvoiceEmailService {
        String PATH = "InvoiceEmail";

        /**
         * The account endpoints for update, delete and create each take their own request type and
         * reply with a matching response type.
         */
        @POST(PATH + "/UpdateEmailAccount")
        Observable<UpdateEmailAccountResponse> updateEmailAccount(@Body UpdateEmailAccountRequest updateEmailAccountRequest);

        @POST(PATH + "/DeleteEmailAccount")
        Observable<DeleteEmailAccountResponse> deleteEmailAccount(@Body DeleteEmailAccountRequest deleteEmailAccountRequest);

        @POST(PATH + "/CreateEmailAccount")
        Observable<CreateEmailAccountResponse> createEmailAccount(@Body CreateEmailAccountRequest createEmailAccountRequest);

        @POST(PATH + "/DeleteEmails")
        Observable<DeleteEmailsResponse> deleteEmails(@Body DeleteEmailsRequest deleteEmailsRequest);

        /**
         * 标记邮件已读
         */
        @POST(PATH + "/MarkEmailRead")
        Observable<MarkEmailReadResponse> markEmailRead(@Body MarkEmailReadRequest markEmailReadRequest);

        /**
         * ReParseEmailInvoices and GetEmailSummary use types from the requestmodel package, unlike
         * the invoiceemail types used by the endpoints above.
         */
        @POST(PATH + "/ReParseEmailInvoices")
        Observable<ReParseEmailInvoicesResponse> reParseEmailInvoices(@Body ReParseEmailInvoicesRequest reParseEmailInvoicesRequest);

        @POST(PATH + "/GetEmailProviders")
        Observable<GetEmailProvidersResponse> getEmailProviders(@Body GetEmailProvidersRequest getEmailProvidersRequest);

        @POST(PATH + "/GetEmailSummary")
        Observable<GetEmailSummaryResponse> getEmailSummary(@Body GetEmailSummaryRequest getInvoiceEmailsRequestModel);
    }

    public static InvoiceEmailService getService() {
        // Only a call that finds the field null builds the service; later calls skip creation.
        if (service == null) {
            service = ApiClient.createService(InvoiceEmailService.class);
        }
        return service;
    }
}
