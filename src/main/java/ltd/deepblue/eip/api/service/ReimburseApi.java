/*
 * Declares the reimbursement workflow calls as Retrofit POST endpoints under a shared Reimburse
 * route prefix: count, start, restart, cancel, approve, detail, approvals list, list, image
 * preview and print email. getInstance creates the implementation lazily through
 * ApiClient.createService and caches it in a public static field. Each method serializes its
 * request object as the body and returns an Observable that sends nothing until it is subscribed.
 */
package ltd.deepblue.eip.api.service;

import io.reactivex.Observable;
import ltd.deepblue.eip.callback2.ApiClient;
import ltd.deepblue.eip.http.request.base.BaseRequest;
import ltd.deepblue.eip.http.request.reimburse.ApproveReimburseRequest;
import ltd.deepblue.eip.http.request.reimburse.CancelReimburseRequest;
import ltd.deepblue.eip.http.request.reimburse.GetReimburseApprovalsRequest;
import ltd.deepblue.eip.http.request.reimburse.GetReimburseDetailRequest;
import ltd.deepblue.eip.http.request.reimburse.GetReimbursesRequest;
import ltd.deepblue.eip.http.request.reimburse.PreviewReimburseImageRequest;
import ltd.deepblue.eip.http.request.reimburse.ReStartReimburseRequest;
import ltd.deepblue.eip.http.request.reimburse.SendReimbursePrintEmailRequest;
import ltd.deepblue.eip.http.request.reimburse.StartReimburseRequest;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.http.response.reimburse.ApproveReimburseResponse;
import ltd.deepblue.eip.http.response.reimburse.GetReimburseApprovalsResponse;
import ltd.deepblue.eip.http.response.reimburse.GetReimburseCountResponse;
import ltd.deepblue.eip.http.response.reimburse.GetReimburseDetailResponse;
import ltd.deepblue.eip.http.response.reimburse.GetReimbursesResponse;
import ltd.deepblue.eip.http.response.reimburse.PreviewReimburseImageResponse;
import ltd.deepblue.eip.http.response.reimburse.StartReimburseResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class ReimburseApi {
    /**
     * Public and assignable from elsewhere; getInstance builds a new service only while this is
     * null.
     */
    public static ReimburseService instance;


    public static ReimburseService getInstance() {
        if (instance == null) {
            instance = ApiClient.createService(ReimburseService.class);
        }
        return instance;
    }


    public interface ReimburseService {
        /**
         * Interface fields are implicitly static final, so this string is a compile-time constant
         * that can be joined into annotation values. For example, the count path becomes
         * "Reimburse/GetReimburseCount". Changing the value moves every endpoint below.
         */
        String routePrefix = "Reimburse";


        /**
         * Takes only the base request type, so the body carries just the fields BaseRequest
         * declares.
         */
        @POST(routePrefix + "/GetReimburseCount")
        Observable<GetReimburseCountResponse> getReimburseCount(@Body BaseRequest request);


        @POST(routePrefix + "/ApproveReimburse")
        Observable<ApproveReimburseResponse> approveReimburse(@Body ApproveReimburseRequest request);


        @POST(routePrefix + "/PreviewReimburseImage")
        Observable<PreviewReimburseImageResponse> previewReimburseImage(@Body PreviewReimburseImageRequest request);


        @POST(routePrefix + "/SendReimbursePrintEmail")
        Observable<ApiResponseBase> sendReimbursePrintEmail(@Body SendReimbursePrintEmailRequest request);


        /**
         * Restart and start share StartReimburseResponse, so the same reply handling serves both.
         */
        @POST(routePrefix + "/ReStartReimburse")
        Observable<StartReimburseResponse> reStartReimburse(@Body ReStartReimburseRequest request);

        @POST(routePrefix + "/StartReimburse")
        Observable<StartReimburseResponse> startReimburse(@Body StartReimburseRequest request);


        /**
         * Cancel is declared to return only the base response type, with no payload type of its
         * own.
         */
        @POST(routePrefix + "/CancelReimburse")
        Observable<ApiResponseBase> cancelReimburse(@Body CancelReimburseRequest request);


        @POST(routePrefix + "/GetReimburseDetail")
        Observable<GetReimburseDetailResponse> getReimburseDetail(@Body GetReimburseDetailRequest request);


        @POST(routePrefix + "/GetReimburseApprovals")
        Observable<GetReimburseApprovalsResponse> getReimburseApprovals(@Body GetReimburseApprovalsRequest request);


        @POST(routePrefix + "/GetReimburses")
        Observable<GetReimbursesResponse> getReimburses(@Body GetReimbursesRequest request);
    }
}
