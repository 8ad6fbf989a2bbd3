/*
 * Supplies the "ChargeType/GetPersonChargeTypes" call, which posts a plain BaseRequest and emits a
 * GetPersonChargeTypesResponse. It goes through a Retrofit service built lazily by ApiClient and
 * cached in a public static field.
 */
package ltd.deepblue.eip.api.service;

import io.reactivex.Observable;

import ltd.deepblue.eip.callback2.ApiClient;
import ltd.deepblue.eip.http.request.base.BaseRequest;
import ltd.deepblue.eip.http.requestmodel.GetPersonChargeTypesResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class ChargeTypeApi {

    public static ChargeTypeService service;

    /**
     * The first call creates the service, and later calls return the same cached object.
     */
    public static ChargeTypeService getService() {
        if (service == null) {
            service = ApiClient.createService(ChargeTypeService.class);
        }
        return service;
    }

    public interface ChargeTypeService {
        String basePath = "ChargeType";

        @POST(basePath + "/GetPersonChargeTypes")
        Observable<GetPersonChargeTypesResponse> getPersonChargeTypes(@Body BaseRequest requestModel);

    }

}
