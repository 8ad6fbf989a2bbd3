package ltd.deepblue.eip.api.service;

import OooOO0o.OooO00o.o0OO00O;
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

/**
 * Unlike the other service holders here, this one builds its service with createSecondaryService.
 * Moving an endpoint into or out of this interface changes which ApiClient factory configures it.
 */
public class AccountApi2 {
    /**
     * Public and non-final. Assigning it replaces the service that later getInstance calls return,
     * and null forces a rebuild on the next call.
     */
    public static AccountService instance;


    public static AccountService getInstance() {
        if (instance == null) {
            instance = ApiClient.createSecondaryService(AccountService.class);
        }
        return instance;
    }

    public interface AccountService {

        @POST("Ticket/Register")
        o0OO00O<LoginResult> register(@Body RegisterFm registerFm);

        @POST("Ticket/RefreshToken")
        o0OO00O<LoginResult> refreshToken(@Body RefreshTokenFm base);

        @POST("Ticket/Login")
        o0OO00O<LoginResult> login(@Body LoginRequest base);

        @POST("Ticket/SetPassword")
        o0OO00O<ApiResponseBase> setPassword(@Body SetPasswordRequest request);




        @POST("Ticket/GetMemberDetail")
        o0OO00O<GetUserInfoResult> getMemberDetail(@Body GetUserInfoRequest request);

        @POST("Ticket/SaveMembers")
        o0OO00O<MemberResult> saveMembers(@Body SaveUserInfoRequest request);

        /**
         * The RequestBody is sent as built, so the caller supplies its content type;
         * saveComplaintSuggestionByForm works the same way.
         */
        @POST("Ticket/SaveMembersByForm")
        o0OO00O<ApiResponseBase> saveMembersByForm(@Body RequestBody body);

        @POST("Ticket/ResetPassword")
        o0OO00O<ApiResponseBase> resetPassword(@Body ResetPasswordRequest request);

        @POST("Ticket/ChangePassword")
        o0OO00O<ApiResponseBase> changePassword(@Body ChangePasswordRequest request);



        @POST("Ticket/SaveComplaintSuggestionByForm")
        o0OO00O<ApiResponseBase> saveComplaintSuggestionByForm(@Body RequestBody requestBody);
    }
}
