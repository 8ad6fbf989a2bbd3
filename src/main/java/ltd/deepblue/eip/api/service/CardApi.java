/*
 * Offers one card endpoint through a Retrofit service that getService creates via ApiClient on
 * first use and caches in a private static field.
 */
package ltd.deepblue.eip.api.service;

import io.reactivex.Observable;

import ltd.deepblue.eip.callback2.ApiClient;
import ltd.deepblue.eip.http.requestmodel.GetUserCardRequest;
import ltd.deepblue.eip.http.requestmodel.GetUserCardResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 卡管理接口
 */
public class CardApi {

    private static CardService service;

    public static CardService getService() {
        if (service == null) {
            service = ApiClient.createService(CardService.class);
        }
        return service;
    }

    /**
     * The path begins with a slash, so Retrofit resolves it against the base URL's host and drops
     * any path the base URL carries.
     */
    public interface CardService {
        /**
         * 获取用户已绑定的卡
         */
        @POST("/api/Card/GetUserCard")
        Observable<GetUserCardResponse> getUserCard(@Body GetUserCardRequest requestModel);
    }

}
