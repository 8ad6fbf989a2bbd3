/*
 * Declares the Retrofit endpoints under the Invoice path. Their paths cover creating invoices from
 * images, PDFs, files, text, short messages, emails, Alipay, URLs and codes, as well as listing,
 * fetching, updating, deleting, restoring, exporting and print records. getService() builds the
 * InvoiceService through ApiClient.createService on its first call and keeps it in a private
 * static field, so all callers share one instance. Each method maps one endpoint: the argument
 * becomes the body, except for the single GET, DownloadOriginalFile, which sends its invoiceIds as
 * one query String. The reply arrives as an RxJava Observable of the named response type. Some
 * endpoints share types; for example, updateInvoices and batchUpdateInvoice both take
 * UpdateInvoicesRequest.
 */
package ltd.deepblue.eip.api.service;

import io.reactivex.Observable;
import ltd.deepblue.eip.callback2.ApiClient;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.model.invoice.PhotoInvoiceItemModel;
import ltd.deepblue.eip.http.request.GetInvoicesByTopRequest;
import ltd.deepblue.eip.http.request.NewDeleteInvoicesRequest;
import ltd.deepblue.eip.http.request.invoice.CreateInvoiceByCodeRequest;
import ltd.deepblue.eip.http.request.invoice.CreateInvoiceByShortMessageRequest;
import ltd.deepblue.eip.http.request.invoice.CreateInvoiceFromAlipayRequest;
import ltd.deepblue.eip.http.request.invoice.DeleteInvoicePrintRecordRequest;
import ltd.deepblue.eip.http.request.invoice.ExportInvoiceByEmailRequest;
import ltd.deepblue.eip.http.request.invoice.GetAlipayReimInvoicesRequest;
import ltd.deepblue.eip.http.request.invoice.GetDeleteInvoicesRequest;
import ltd.deepblue.eip.http.request.invoice.GetInvoicePrintRecordsRequest;
import ltd.deepblue.eip.http.request.invoice.GetInvoicesByIdRequest;
import ltd.deepblue.eip.http.request.invoice.GetInvoicesRequest;
import ltd.deepblue.eip.http.request.invoice.MarkInvoiceReadRequest;
import ltd.deepblue.eip.http.request.invoice.PreviewInvoicePrintRequest;
import ltd.deepblue.eip.http.request.invoice.RestoreInvoicesRequest;
import ltd.deepblue.eip.http.request.invoice.SendInvoicePrintEmailRequest;
import ltd.deepblue.eip.http.request.invoice.UpdateInvoicePrintRecordRequest;
import ltd.deepblue.eip.http.request.invoice.UpdateInvoicesRequest;
import ltd.deepblue.eip.http.request.invoiceemail.CreateInvoiceByEmailsRequest;
import ltd.deepblue.eip.http.request.invoiceshare.ExportInvoiceRequest;
import ltd.deepblue.eip.http.request.pdfinvoice.CreateInvoiceByPdfUrlsRequest;
import ltd.deepblue.eip.http.requestmodel.CreateInvoiceByFileRequest;
import ltd.deepblue.eip.http.requestmodel.CreateInvoiceByPdfStreamRequest;
import ltd.deepblue.eip.http.requestmodel.CreateInvoiceByPdfStreamResponse;
import ltd.deepblue.eip.http.requestmodel.CreateInvoiceByPdfStreamsRequest;
import ltd.deepblue.eip.http.requestmodel.CreateInvoiceByPdfStreamsResponse;
import ltd.deepblue.eip.http.requestmodel.GetInvoiceDetailRequest;
import ltd.deepblue.eip.http.requestmodel.GetInvoiceSyncInfoResponse;
import ltd.deepblue.eip.http.requestmodel.SubmitInvoicesRequest;
import ltd.deepblue.eip.http.requestmodel.ValidateInvoiceByIdRequest;
import ltd.deepblue.eip.http.requestmodel.ValidateInvoiceByIdResponse;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.http.response.invoice.BatchCreateInvoiceResponse;
import ltd.deepblue.eip.http.response.invoice.BatchUpdateInvoiceResponse;
import ltd.deepblue.eip.http.response.invoice.CreateInvoiceByCodeResponse;
import ltd.deepblue.eip.http.response.invoice.CreateInvoiceFromAlipayResponse;
import ltd.deepblue.eip.http.response.invoice.CreateInvoiceResponse;
import ltd.deepblue.eip.http.response.invoice.CreateInvoiceResponse1;
import ltd.deepblue.eip.http.response.invoice.DeleteInvoicePrintRecordResponse;
import ltd.deepblue.eip.http.response.invoice.DownloadOriginalFileResponse;
import ltd.deepblue.eip.http.response.invoice.GetAlipayReimInvoicesResponse;
import ltd.deepblue.eip.http.response.invoice.GetInvoicePrintRecordsResponse;
import ltd.deepblue.eip.http.response.invoice.GetInvoicesByIdResponse;
import ltd.deepblue.eip.http.response.invoice.GetInvoicesByTopResponse;
import ltd.deepblue.eip.http.response.invoice.GetInvoicesResponse;
import ltd.deepblue.eip.http.response.invoice.PreviewInvoicePrintResponse;
import ltd.deepblue.eip.http.response.invoice.UpdateInvoiceResponse;
import ltd.deepblue.eip.http.response.invoice.UpdateInvoicesResponse;
import ltd.deepblue.eip.http.response.invoiceemail.CreateInvoiceByEmailsResponse;
import ltd.deepblue.eip.http.response.invoiceshare.ExportInvoiceResponse;
import ltd.deepblue.eip.http.response.pdfInvoice.CreateInvoiceByPdfUrlsResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Has only static members: the shared service field and its accessor.
 */
public class InvoiceApi2 {

    /**
     * Private here, unlike the public service fields of the other API classes in this package. It
     * can therefore only be filled through getService(), and it stays null until then.
     */
    private static InvoiceService service;

    /**
     * Creates the service lazily on the first call and returns the stored instance on every later
     * call.
     */
    public static InvoiceService getService() {
        if (service == null) {
            service = ApiClient.createService(InvoiceService.class);
        }
        return service;
    }

    /**
     * 发票相关服务接口
     */
    public interface InvoiceService {
        /**
         * Prefix for every path below. As an interface constant it is static final, so each
         * concatenation in the annotations is a compile-time constant, such as
         * Invoice/GetInvoicesById.
         */
        String PATH = "Invoice";

        /**
         * 识别发票
         */
        @POST(PATH + "/CreateInvoiceByImage")
        Observable<CreateInvoiceResponse> createInvoiceByImage(@Body RequestBody image);

        /**
         * Posts to the same CreateInvoiceByImage endpoint as createInvoiceByImage but reads the
         * reply into CreateInvoiceResponse1 instead. A RequestBody parameter is sent as built and
         * bypasses Retrofit's converter, so the caller sets its content type.
         */
        @POST(PATH + "/CreateInvoiceByImage")
        Observable<CreateInvoiceResponse1> createInvoiceByImage2(@Body RequestBody image);

        /**
         * 保存发票
         */
        @POST(PATH + "/SubmitInvoices")
        Observable<ApiResponseBase> submitInvoices2(@Body SubmitInvoicesRequest submitInvoicesRequest);

        /**
         * 获取发票列表
         */
        @POST(PATH + "/GetInvoicesByLatest")
        Observable<GetInvoicesResponse> getInvoicesByLatest(@Body GetInvoicesRequest request);

        /**
         * Posts to GetDeleteInvoices. The reply uses GetInvoicesResponse, the same type as
         * getInvoicesByLatest, so both lists share one response class.
         */
        @POST(PATH + "/GetDeleteInvoices")
        Observable<GetInvoicesResponse> getDeleteInovce(@Body GetDeleteInvoicesRequest getDeleteInvoicesRequest);

        /**
         * Uses its own GetInvoicesByTopRequest and GetInvoicesByTopResponse types, separate from
         * the GetInvoicesRequest/GetInvoicesResponse pair used by the list calls above.
         */
        @POST(PATH + "/GetInvoicesByTop")
        Observable<GetInvoicesByTopResponse> getInvoicesByTop(@Body GetInvoicesByTopRequest request);

        /**
         * 修改发票
         */
        @POST(PATH + "/UpdateInvoice")
        Observable<UpdateInvoiceResponse> updateInvoice2(@Body InvoiceItemModel invoices);

        /**
         * 通过邮件导出发票
         */
        @POST(PATH + "/ExportInvoiceByEmail")
        Observable<ApiResponseBase> exportInvoiceByEmail(@Body ExportInvoiceByEmailRequest request);

        /**
         * 根据ID获取发票
         */
        @POST(PATH + "/GetInvoicesById")
        Observable<GetInvoicesByIdResponse> getInvoicesById(@Body GetInvoicesByIdRequest getInvoicesByIdRequest);

        /**
         * 获取下载的原始文件
         */
        @GET(PATH + "/DownloadOriginalFile")
        Observable<DownloadOriginalFileResponse> downloadOriginalFile(@Query("invoiceIds") String ids);

        /**
         * 标记发票已读
         */
        @POST(PATH + "/MarkInvoiceRead")
        Observable<ApiResponseBase> getEmailDetail(@Body MarkInvoiceReadRequest markInvoiceReadRequest);

        /**
         * 识别文件发票
         */
        @POST(PATH + "/CreateInvoiceByPdf")
        Observable<CreateInvoiceResponse> createInvoiceByPdf(@Body RequestBody pdfBase64);

        /**
         * Unlike createInvoiceByPdf, which sends a raw RequestBody, this sends a typed
         * CreateInvoiceByFileRequest that Retrofit's configured converter serialises. The reply
         * type is the same CreateInvoiceResponse.
         */
        @POST(PATH + "/CreateInvoiceByFile")
        Observable<CreateInvoiceResponse> createInvoiceByFile(@Body CreateInvoiceByFileRequest createInvoiceByFileRequest);

        /**
         * Also takes a prebuilt RequestBody and answers with CreateInvoiceResponse, so a
         * validation result is read with the same type as a recognition result.
         */
        @POST(PATH + "/ValidateInvoice")
        Observable<CreateInvoiceResponse> validateInvoice(@Body RequestBody pdfBase64);

        /**
         * 根据图片或PDF流识别发票（单个）
         */
        @POST(PATH + "/CreateInvoiceByPdfStream")
        Observable<CreateInvoiceByPdfStreamResponse> createInvoiceByPdfStream(@Body CreateInvoiceByPdfStreamRequest createInvoiceByPdfStreamRequest);

        /**
         * 根据图片或PDF流识别发票
         */
        @POST(PATH + "/CreateInvoiceByPdfStreams")
        Observable<CreateInvoiceByPdfStreamsResponse> createInvoiceByPdfStreams(@Body CreateInvoiceByPdfStreamsRequest createInvoiceByPdfStreamsRequest);

        /**
         * 根据ID校验发票
         */
        @POST(PATH + "/ValidateInvoiceById")
        Observable<ValidateInvoiceByIdResponse> validateInvoiceById(@Body ValidateInvoiceByIdRequest validateInvoiceByIdRequest);

        /**
         * 根据文本数据创建发票
         */
        @POST(PATH + "/CreateInvoiceByText")
        Observable<CreateInvoiceResponse> createInvoiceByText(@Body PhotoInvoiceItemModel photoInvoiceItemModel);

        /**
         * The reply is read only as ApiResponseBase rather than a dedicated response type, so no
         * endpoint-specific fields are mapped.
         */
        @POST(PATH + "/DeleteInvoices")
        Observable<ApiResponseBase> deleteInvoices(@Body NewDeleteInvoicesRequest deleteInvoicesRequest);

        /**
         * 发送发票打印邮件
         */
        @POST(PATH + "/SendInvoicePrintEmail")
        Observable<ApiResponseBase> sendInvoicePrintEmail(@Body SendInvoicePrintEmailRequest sendInvoicePrintEmailRequest);

        /**
         * Resolves to Invoice/PreviewInvoicePrint, a different URL from FinanceInvoiceApi's
         * FinanceInvoice/PreviewInvoicePrint, although both use the same request and response
         * types.
         */
        @POST(PATH + "/PreviewInvoicePrint")
        Observable<PreviewInvoicePrintResponse> previewInvoicePrint(@Body PreviewInvoicePrintRequest previewInvoicePrintRequest);

        /**
         * GetInvoicePrintRecords, UpdateInvoicePrintRecord and DeleteInvoicePrintRecord work on
         * print records. Only the delete has its own response type; the update reads
         * ApiResponseBase.
         */
        @POST(PATH + "/GetInvoicePrintRecords")
        Observable<GetInvoicePrintRecordsResponse> getInvoicePrintRecords(@Body GetInvoicePrintRecordsRequest getInvoicePrintRecordsRequest);

        @POST(PATH + "/UpdateInvoicePrintRecord")
        Observable<ApiResponseBase> updateInvoicePrintRecord(@Body UpdateInvoicePrintRecordRequest updateInvoicePrintRecordRequest);

        @POST(PATH + "/DeleteInvoicePrintRecord")
        Observable<DeleteInvoicePrintRecordResponse> deleteInvoicePrintRecord(@Body DeleteInvoicePrintRecordRequest deleteInvoicePrintRecordRequest);

        /**
         * Creation from a short message replies with BatchCreateInvoiceResponse, while the
         * email-based call below has its own CreateInvoiceByEmailsResponse.
         */
        @POST(PATH + "/CreateInvoiceByShortMessage")
        Observable<BatchCreateInvoiceResponse> createInvoiceByShortMessage(@Body CreateInvoiceByShortMessageRequest createInvoiceByShortMessageRequest);

        /**
         * The request and response types come from the invoiceemail packages, which
         * InvoiceEmailApi also draws on, but the path is under Invoice.
         */
        @POST(PATH + "/CreateInvoiceByEmails")
        Observable<CreateInvoiceByEmailsResponse> createInvoiceByEmails(@Body CreateInvoiceByEmailsRequest createInvoiceByEmailsRequest);

        /**
         * 批量修改发票
         */
        @POST(PATH + "/UpdateInvoices")
        Observable<UpdateInvoicesResponse> updateInvoices(@Body UpdateInvoicesRequest updateInvoicesRequest);

        /**
         * createInvoiceFromAlipay, further down, posts to a separate CreateInvoiceFromAlipay
         * endpoint with its own request and response types.
         */
        @POST(PATH + "/GetAlipayReimInvoices")
        Observable<GetAlipayReimInvoicesResponse> getAlipayReimInvoices(@Body GetAlipayReimInvoicesRequest getAlipayReimInvoicesRequest);

        /**
         * The request type is GetInvoiceDetailRequest, while the endpoint and the response type
         * refer to sync info.
         */
        @POST(PATH + "/GetInvoiceSyncInfo")
        Observable<GetInvoiceSyncInfoResponse> getInvoiceSyncInfo(@Body GetInvoiceDetailRequest getInvoiceSyncInfoRequest);

        /**
         * Like deleteInvoices, restoring replies with ApiResponseBase only.
         */
        @POST(PATH + "/RestoreInvoices")
        Observable<ApiResponseBase> restoreInvoices(@Body RestoreInvoicesRequest restoreInvoicesRequest);

        @POST(PATH + "/CreateInvoiceFromAlipay")
        Observable<CreateInvoiceFromAlipayResponse> createInvoiceFromAlipay(@Body CreateInvoiceFromAlipayRequest createInvoiceFromAlipayRequest);

        /**
         * The request and response types come from the invoiceshare packages, yet the path is
         * under Invoice, not InvoiceShare.
         */
        @POST(PATH + "/ExportInvoice")
        Observable<ExportInvoiceResponse> exportInvoice(@Body ExportInvoiceRequest exportInvoiceRequest);

        /**
         * Sends a typed CreateInvoiceByPdfUrlsRequest rather than a raw RequestBody, unlike
         * createInvoiceByPdf.
         */
        @POST(PATH + "/CreateInvoiceByPdfUrls")
        Observable<CreateInvoiceByPdfUrlsResponse> createInvoiceByPdfUrls(@Body CreateInvoiceByPdfUrlsRequest createInvoiceByPdfUrlsRequest);

        /**
         * The method after this one, batchUpdateInvoice, reuses UpdateInvoicesRequest from
         * updateInvoices. It posts to BatchUpdateInvoice and reads BatchUpdateInvoiceResponse
         * instead.
         */
        @POST(PATH + "/CreateInvoiceByCode")
        Observable<CreateInvoiceByCodeResponse> createInvoiceByCode(@Body CreateInvoiceByCodeRequest createInvoiceByCodeRequest);

        /**
         * 批量修改发票
         */
        @POST(PATH + "/BatchUpdateInvoice")
        Observable<BatchUpdateInvoiceResponse> batchUpdateInvoice(@Body UpdateInvoicesRequest batchUpdateInvoiceRequest);

    }
}
