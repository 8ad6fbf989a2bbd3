/*
 * Provides the "EnterpriseContact/GetDepartmentAndMemberTree" call, which posts a
 * GetDepartmentAndMemberTreeRequest and emits the department and member tree response. It goes
 * through a Retrofit service that getService creates through ApiClient on first use and then
 * reuses.
 */
package ltd.deepblue.eip.api.service;

import io.reactivex.Observable;

import ltd.deepblue.eip.callback2.ApiClient;
import ltd.deepblue.eip.http.requestmodel.GetDepartmentAndMemberTreeRequest;
import ltd.deepblue.eip.http.requestmodel.GetDepartmentAndMemberTreeResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class EnterpriseContactApi {
    public static EnterpriseContactService service;

    /**
     * Creates the service only when the public static field is null, otherwise returning the
     * existing instance.
     */
    public static EnterpriseContactService getService() {
        if (service == null) {
            service = ApiClient.createService(EnterpriseContactService.class);
        }
        return service;
    }

    public interface EnterpriseContactService {
        String basePath = "EnterpriseContact";

        @POST(basePath + "/GetDepartmentAndMemberTree")
        Observable<GetDepartmentAndMemberTreeResponse> getDepartmentAndMemberTree(@Body GetDepartmentAndMemberTreeRequest requestModel);

    }


}
