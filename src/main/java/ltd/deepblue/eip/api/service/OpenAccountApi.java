/*
 * Declares the Retrofit endpoint for third-party OAuth login. getOpenAccountService returns one
 * implementation, created lazily and then cached.
 */
package ltd.deepblue.eip.api.service;

import io.reactivex.Observable;

import ltd.deepblue.eip.http.request.account.OpenOAuthLoginRequest;
import ltd.deepblue.eip.http.response.OpenOAuthLoginResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import ltd.deepblue.eip.callback2.ApiClient;

/**
 * 帐号相關介面
 */
public class OpenAccountApi {

    public interface OpenAccountService {
        /**
         * Contains a slash, so each endpoint here sits two path segments deep, as in
         * Open/Account/OpenOAuthLogin.
         */
        public static final String path = "Open/Account";

        /**
         * 第三方登入
         */
        @POST(path + "/OpenOAuthLogin")
        Observable<OpenOAuthLoginResponse> openOAuthLogin(@Body OpenOAuthLoginRequest request);
    }

    public static OpenAccountService openAccountService;

    public static OpenAccountService getOpenAccountService() {
        if (openAccountService == null) {
            openAccountService = ApiClient.createService(OpenAccountService.class);
        }
        return openAccountService;
    }
}
