/*
 * Declares the account endpoints of the remote service as a Retrofit interface and hands out one
 * shared implementation of it. getService builds the implementation through ApiClient on its first
 * call and keeps it in a static field, so later callers get the cached object. Each method posts
 * its request object as the body to a path under "Account" and returns an RxJava Observable of the
 * typed response. OAuthLogin and PhoneBind both answer with LoginResult, and the three
 * cancellation calls each pair a dedicated request and response type.
 */
package ltd.deepblue.eip.api.service;

import io.reactivex.Observable;

import ltd.deepblue.eip.callback2.ApiClient;
import ltd.deepblue.eip.http.request.GetMemberInfoRequest;
import ltd.deepblue.eip.http.request.account.BindAuthRequest;
import ltd.deepblue.eip.http.request.account.ChangePhoneRequest;
import ltd.deepblue.eip.http.request.account.GetAuthsRequest;
import ltd.deepblue.eip.http.request.account.OAuthLoginRequest;
import ltd.deepblue.eip.http.request.account.PhoneBindRequest;
import ltd.deepblue.eip.http.request.account.UnBindAuthRequest;
import ltd.deepblue.eip.http.request.base.BaseRequest;
import ltd.deepblue.eip.http.requestmodel.CancelAccountRequest;
import ltd.deepblue.eip.http.requestmodel.CancelAccountResponse;
import ltd.deepblue.eip.http.requestmodel.CheckAccountCancellationRequest;
import ltd.deepblue.eip.http.requestmodel.CheckAccountCancellationResponse;
import ltd.deepblue.eip.http.requestmodel.UndoAccountCancellationRequest;
import ltd.deepblue.eip.http.requestmodel.UndoAccountCancellationResponse;
import ltd.deepblue.eip.http.response.GetMemberInfoResponse;
import ltd.deepblue.eip.http.response.LoginResult;
import ltd.deepblue.eip.http.response.account.BindAuthResponse;
import ltd.deepblue.eip.http.response.account.ChangePhoneResponse;
import ltd.deepblue.eip.http.response.account.GetAuthsResponse;
import ltd.deepblue.eip.http.response.account.UnBindAuthResponse;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class AccountApi {
    /**
     * Stays null until getService first runs, and because it is public, code that reads it
     * directly instead of calling getService can see null.
     */
    public static AccountService service;

    /**
     * Creates the service only while the field is null and returns the cached instance on every
     * later call.
     */
    public static AccountService getService() {
        if (service == null) {
            service = ApiClient.createService(AccountService.class);
        }
        return service;
    }

    public interface AccountService {
        String basePath = "Account";

        @POST(basePath + "/OAuthLogin")
        Observable<LoginResult> oAuthLogin(@Body OAuthLoginRequest requestModel);

        @POST(basePath + "/GetAuths")
        Observable<GetAuthsResponse> getAuths(@Body GetAuthsRequest requestModel);

        @POST(basePath + "/ChangePhone")
        Observable<ChangePhoneResponse> changePhone(@Body ChangePhoneRequest requestModel);

        @POST(basePath + "/UnBindAuth")
        Observable<UnBindAuthResponse> unBindAuth(@Body UnBindAuthRequest requestModel);

        @POST(basePath + "/BindAuth")
        Observable<BindAuthResponse> bindAuth(@Body BindAuthRequest requestModel);

        @POST(basePath + "/GetMemberInfo")
        Observable<GetMemberInfoResponse> getMemberInfo(@Body GetMemberInfoRequest requestModel);

        @POST(basePath + "/PhoneBind")
        Observable<LoginResult> phoneBind(@Body PhoneBindRequest requestModel);

        /**
         * Sends a plain BaseRequest and parses only the common ApiResponseBase, so callers get no
         * endpoint-specific fields back.
         */
        @POST(basePath + "/VerifySafeEmail")
        Observable<ApiResponseBase> verifySafeEmail(@Body BaseRequest requestModel);

        @POST(basePath + "/CheckAccountCancellation")
        Observable<CheckAccountCancellationResponse> checkAccountCancellation(@Body CheckAccountCancellationRequest requestModel);

        @POST(basePath + "/UndoAccountCancellation")
        Observable<UndoAccountCancellationResponse> undoAccountCancellation(@Body UndoAccountCancellationRequest requestModel);

        @POST(basePath + "/CancelAccount")
        Observable<CancelAccountResponse> cancelAccount(@Body CancelAccountRequest requestModel);
    }

}
