/*
 * Declares two Retrofit POST endpoints, one submitting a sheet and one querying the user's
 * enterprise. A single ApiClient-built implementation is created on the first getOaService call
 * and stored in a private static field.
 */
package ltd.deepblue.eip.api.service;

import io.reactivex.Observable;

import ltd.deepblue.eip.http.request.QueryUserEnterpriseRequest;
import ltd.deepblue.eip.http.request.SubmitSheetRequest;
import ltd.deepblue.eip.http.response.SubmitSheetResult;
import ltd.deepblue.eip.http.response.UserEnterpriseResult;

import retrofit2.http.Body;
import retrofit2.http.POST;

import ltd.deepblue.eip.callback2.ApiClient;

public class OaApi {

    public interface OaService
    {
        /**
         * Paths are written out in full here instead of being built from a path constant.
         */
        @POST("Oa/SubmitSheet")
        Observable<SubmitSheetResult> submitSheet(@Body SubmitSheetRequest request);

        @POST("Oa/QueryUserEnterprise")
        Observable<UserEnterpriseResult> queryUserEnterprise(@Body QueryUserEnterpriseRequest request);
    }

    private static OaService oaService;

    public static OaService getOaService() {
        if (oaService == null) {
            oaService = ApiClient.createService(OaService.class);
        }
        return oaService;
    }
}
