/*
 * Declares three "BasicData" lookups, for charge types, the charge type tree and projects; each
 * posts a plain BaseRequest and emits its own response model. The service field is private here,
 * so getService is the only way in. It builds the implementation via ApiClient on its first call
 * and caches it.
 */
package ltd.deepblue.eip.api.service;

import io.reactivex.Observable;

import ltd.deepblue.eip.callback2.ApiClient;
import ltd.deepblue.eip.http.request.base.BaseRequest;
import ltd.deepblue.eip.http.response.GetChargeTypesResponse;
import ltd.deepblue.eip.http.response.GetProjectsResponse;
import ltd.deepblue.eip.http.response.NewInvoiceTypesModel;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class BasicDataApi {

    private static BasicDataService service;

    public static BasicDataService getService() {
        if (service == null) {
            service = ApiClient.createService(BasicDataService.class);
        }
        return service;
    }

    public interface BasicDataService {
        String basePath = "BasicData";


        @POST(basePath + "/GetChargeTypes")
        Observable<GetChargeTypesResponse> getChargeTypes(@Body BaseRequest requestModel);

        /**
         * Takes the same BaseRequest as GetChargeTypes, but the response is parsed into
         * NewInvoiceTypesModel instead of GetChargeTypesResponse.
         */
        @POST(basePath + "/GetChargeTypeTree")
        Observable<NewInvoiceTypesModel> getChargeTypeTree(@Body BaseRequest requestModel);

        @POST(basePath + "/GetProjects")
        Observable<GetProjectsResponse> getProjects(@Body BaseRequest requestModel);


    }

}
