/*
 * Declares three "Enterprise" endpoints: listing the enterprises bound to the user, fetching
 * enterprise statistics and updating an enterprise. getService creates the Retrofit implementation
 * via ApiClient on its first call and returns the cached instance afterwards. The first two calls
 * post typed request models, while the update call takes a raw RequestBody.
 */
package ltd.deepblue.eip.api.service;

import io.reactivex.Observable;

import ltd.deepblue.eip.callback2.ApiClient;
import ltd.deepblue.eip.http.request.enterprise.GetEnterpriseStatisticsRequest;
import ltd.deepblue.eip.http.request.enterprise.GetUserBindEnterprisesRequest;
import ltd.deepblue.eip.http.response.enterprise.GetEnterpriseStatisticsResponse;
import ltd.deepblue.eip.http.response.enterprise.GetUserBindEnterprisesResponse;
import ltd.deepblue.eip.http.response.enterprise.UpdateEnterpriseResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class EnterpriseApi {

    public static EnterpriseService service;

    public static EnterpriseService getService() {
        if (service == null) {
            service = ApiClient.createService(EnterpriseService.class);
        }
        return service;
    }

    public interface EnterpriseService {
        String basePath = "Enterprise";

        @POST(basePath + "/GetUserBindEnterprises")
        Observable<GetUserBindEnterprisesResponse> getUserBindEnterprises(@Body GetUserBindEnterprisesRequest requestModel);

        @POST(basePath + "/GetEnterpriseStatistics")
        Observable<GetEnterpriseStatisticsResponse> getEnterpriseStatistics(@Body GetEnterpriseStatisticsRequest requestModel);

        /**
         * Retrofit sends the RequestBody unchanged, so the caller chooses its encoding and media
         * type; only the response is parsed, into UpdateEnterpriseResponse.
         */
        @POST(basePath + "/UpdateEnterprise")
        Observable<UpdateEnterpriseResponse> updateEnterprise(@Body RequestBody requestModel);
    }
}
