/*
 * Wraps two "ApiProtection" endpoints, one returning a protection token and one returning strategy
 * settings, in a Retrofit interface. getService builds the implementation once via ApiClient and
 * then reuses it from a static field. Both calls post a typed request body and emit the typed
 * response as an Observable.
 */
package ltd.deepblue.eip.api.service;

import io.reactivex.Observable;

import ltd.deepblue.eip.callback2.ApiClient;
import ltd.deepblue.eip.http.request.apiprotection.GetProtectionTokenRequest;
import ltd.deepblue.eip.http.request.apiprotection.GetStrategySettingRequest;
import ltd.deepblue.eip.http.response.apiprotection.GetProtectionTokenResponse;
import ltd.deepblue.eip.http.response.apiprotection.GetStrategySettingResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class ApiProtectionApi {
    public static ApiProtectionService service;

    /**
     * Returns the cached service, creating it through ApiClient only when the field is still null.
     */
    public static ApiProtectionService getService() {
        if (service == null) {
            service = ApiClient.createService(ApiProtectionService.class);
        }
        return service;
    }

    public interface ApiProtectionService {
        String basePath = "ApiProtection";

        //获取请求判定
        @POST(basePath + "/GetProtectionToken")
        Observable<GetProtectionTokenResponse> getProtectionToken(@Body GetProtectionTokenRequest requestModel);

        @POST(basePath + "/GetStrategySetting")
        Observable<GetStrategySettingResponse> getStrategySetting(@Body GetStrategySettingRequest requestModel);
    }


}
