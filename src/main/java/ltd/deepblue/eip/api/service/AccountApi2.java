/*
 * Exposes account endpoints for registration, login, token refresh, password changes, member
 * details and a complaint form as a Retrofit service interface, with one implementation built
 * lazily and cached in a static field. Callers go through getInstance, which builds the
 * implementation with the secondary factory method of ApiClient on first use and then returns that
 * same object. Every endpoint is a POST whose body is serialized from the argument, and each
 * returns an Observable that sends its request only when subscribed.
 */
package ltd.deepblue.eip.api.service;

import io.reactivex.Observable;
import ltd.deepblue.eip.callback2.ApiClient;
import ltd.deepblue.eip.http.request.ChangePasswordRequest;
import ltd.deepblue.eip.http.request.GetUserInfoRequest;
import ltd.deepblue.eip.http.request.LoginRequest;
import ltd.deepblue.eip.http.request.RefreshTokenFm;
import ltd.deepblue.eip.http.request.RegisterFm;
import ltd.deepblue.eip.http.request.ResetPasswordRequest;
import ltd.deepblue.eip.http.request.SaveUserInfoRequest;
import ltd.deepblue.eip.http.request.SetPasswordRequest;
import ltd.deepblue.eip.http.response.GetUserInfoResult;
import ltd.deepblue.eip.http.response.LoginResult;
import ltd.deepblue.eip.http.response.MemberResult;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class AccountApi2 {
    /**
     * Null until the first getInstance call. Because the field is public, other code can also
     * replace or clear it, and a null value makes the next getInstance build a fresh service.
     */
    public static AccountService instance;


    public static AccountService getInstance() {
        if (instance == null) {
            instance = ApiClient.createSecondaryService(AccountService.class);
        }
        return instance;
    }

    public interface AccountService {

        /**
         * Register, refresh and login all reply with LoginResult, so the same handling can process
         * each of these replies.
         */
        @POST("Ticket/Register")
        Observable<LoginResult> register(@Body RegisterFm registerFm);

        @POST("Ticket/RefreshToken")
        Observable<LoginResult> refreshToken(@Body RefreshTokenFm base);

        @POST("Ticket/Login")
        Observable<LoginResult> login(@Body LoginRequest base);

        @POST("Ticket/SetPassword")
        Observable<ApiResponseBase> setPassword(@Body SetPasswordRequest request);




        @POST("Ticket/GetMemberDetail")
        Observable<GetUserInfoResult> getMemberDetail(@Body GetUserInfoRequest request);

        @POST("Ticket/SaveMembers")
        Observable<MemberResult> saveMembers(@Body SaveUserInfoRequest request);

        /**
         * The argument is a prebuilt okhttp RequestBody, so Retrofit sends it unchanged with its
         * own content type instead of converting an object; the caller must assemble the form.
         */
        @POST("Ticket/SaveMembersByForm")
        Observable<ApiResponseBase> saveMembersByForm(@Body RequestBody body);

        @POST("Ticket/ResetPassword")
        Observable<ApiResponseBase> resetPassword(@Body ResetPasswordRequest request);

        @POST("Ticket/ChangePassword")
        Observable<ApiResponseBase> changePassword(@Body ChangePasswordRequest request);



        @POST("Ticket/SaveComplaintSuggestionByForm")
        Observable<ApiResponseBase> saveComplaintSuggestionByForm(@Body RequestBody requestBody);
    }
}
