/*
 * Declares two Retrofit POST endpoints under the Medal path, one for a single user medal and one
 * for a list of them, each taking one request object as the body. getMedalService builds the
 * implementation through ApiClient on the first call and returns the stored instance after that.
 */
package ltd.deepblue.eip.api.service;

import io.reactivex.Observable;

import ltd.deepblue.eip.http.request.GetUserMedalRequest;
import ltd.deepblue.eip.http.request.GetUserMedalsRequest;
import ltd.deepblue.eip.http.response.GetUserMedalResponse;
import ltd.deepblue.eip.http.response.GetUserMedalsResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import ltd.deepblue.eip.callback2.ApiClient;

public class MedalApi {

    public interface MedalService {
        public static final String path = "Medal";

        /**
         * 獲取使用者的勳章
         */
        @POST(path + "/GetUserMedal")
        Observable<GetUserMedalResponse> getUserMedal(@Body GetUserMedalRequest request);

        /**
         * 獲取使用者的勳章列表
         */
        @POST(path + "/GetUserMedals")
        Observable<GetUserMedalsResponse> getUserMedals(@Body GetUserMedalsRequest request);
    }

    public static MedalService medalService;

    public static MedalService getMedalService() {
        // Later calls reuse the stored instance, including one assigned directly to the public
        // field.
        if(medalService == null) {
            medalService = ApiClient.createService(MedalService.class);
        }

        return medalService;
    }
}
