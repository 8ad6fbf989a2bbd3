/*
 * Provides a shared Retrofit service whose single call posts a GetAlipaySignatureRequest to
 * "Alipay/GetSignature" and emits the parsed GetAlipaySignatureResponse. getService creates it
 * through ApiClient on first use and caches it statically.
 */
package ltd.deepblue.eip.api.service;

import io.reactivex.Observable;

import ltd.deepblue.eip.callback2.ApiClient;
import ltd.deepblue.eip.http.request.alipay.GetAlipaySignatureRequest;
import ltd.deepblue.eip.http.response.alipay.GetAlipaySignatureResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class AlipayApi {

    public static AlipayService service;

    public static AlipayService getService() {
        if (service == null) {
            service = ApiClient.createService(AlipayService.class);
        }
        return service;
    }

    public interface AlipayService {
        String basePath = "Alipay";

        @POST(basePath + "/GetSignature")
        Observable<GetAlipaySignatureResponse> getSignature(@Body GetAlipaySignatureRequest requestModel);
    }

}
