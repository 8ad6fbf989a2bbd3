/*
 * Declares the Retrofit POST endpoints under Ticket for account work: password login,
 * registration, changing, resetting and setting a password, saving and reading member data,
 * refreshing a token, and two form submissions. Most take a typed request object as the body, but
 * the two ByForm calls take a raw OkHttp RequestBody instead. getTicketService creates the
 * implementation with ApiClient on first use and reuses it afterwards.
 */
package ltd.deepblue.eip.api.service;

import io.reactivex.Observable;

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

import ltd.deepblue.eip.callback2.ApiClient;

public class TicketApi {

    public interface TicketService {
        /**
         * Login, register and refreshToken all share the LoginResult reply type.
         */
        @POST("Ticket/Login")
        Observable<LoginResult> loginByPassword(@Body LoginRequest request);

        @POST("Ticket/Register")
        Observable<LoginResult> register(@Body RegisterFm request);

        @POST("Ticket/ChangePassword")
        Observable<ApiResponseBase> changePassword(@Body ChangePasswordRequest request);

        @POST("Ticket/ResetPassword")
        Observable<ApiResponseBase> resetPassword(@Body ResetPasswordRequest request);

        @POST("Ticket/SetPassword")
        Observable<ApiResponseBase> setPassword(@Body SetPasswordRequest request);

        @POST("Ticket/SaveMembers")
        Observable<MemberResult> saveMembers(@Body SaveUserInfoRequest request);

        @POST("Ticket/GetMemberDetail")
        Observable<GetUserInfoResult> getMemberDetail(@Body GetUserInfoRequest request);

        @POST("Ticket/RefreshToken")
        Observable<LoginResult> refreshToken(@Body RefreshTokenFm request);

        /**
         * A RequestBody is sent as given, without passing through a converter, so the caller sets
         * both the content and its media type.
         */
        @POST("Ticket/SaveMembersByForm")
        Observable<ApiResponseBase> saveMembersByForm(@Body RequestBody request);

        /**
         * Uses the same raw-body approach as saveMembersByForm.
         */
        @POST("Ticket/SaveComplaintSuggestionByForm")
        Observable<ApiResponseBase> saveComplaintSuggestionByForm(@Body RequestBody request);
    }

    public static TicketService ticketService;

    public static TicketService getTicketService() {
        if (ticketService == null) {
                ticketService = ApiClient.createService(TicketService.class);
        }
        return ticketService;
    }
}
