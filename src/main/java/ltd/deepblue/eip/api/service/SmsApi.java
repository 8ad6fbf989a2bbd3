/*
 * Declares three Retrofit POST endpoints, for SMS sending, an invoice ticket submission and image
 * captcha creation; the service is built once through ApiClient.createService and cached
 * privately.
 */
package ltd.deepblue.eip.api.service;

import io.reactivex.Observable;
import ltd.deepblue.eip.callback2.ApiClient;
import ltd.deepblue.eip.http.request.SmsFm;
import ltd.deepblue.eip.http.request.base.BaseRequest;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.http.response.sms.CreateImageCaptchaResponse;
import ltd.deepblue.eip.http.response.sms.SendSmsResponse;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class SmsApi {
    private static SmsService instance = null;


    public static SmsService getInstance() {
        if (instance == null) {
            instance = ApiClient.createService(SmsService.class);
        }
        return instance;
    }

    public interface SmsService {
        String routePrefix = "Sms";


        /**
         * This path does not use the Sms prefix; it is written out in full.
         */
        @POST("Ticket/Invoice")
        Observable<ApiResponseBase> submitInvoiceTicket(@Body BaseRequest request);


        /**
         * The second argument is sent as the Protection request header, and Retrofit leaves the
         * header out when the value is null.
         */
        @POST(routePrefix + "/SendSms")
        Observable<SendSmsResponse> sendSms(@Body SmsFm requestModel, @Header("Protection") String protection);

        @POST("Captcha/CreateImageCaptcha")
        Observable<CreateImageCaptchaResponse> createImageCaptcha(@Body BaseRequest requestModel);
    }
}
