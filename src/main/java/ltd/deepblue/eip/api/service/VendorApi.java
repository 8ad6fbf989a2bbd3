/*
 * Declares a single POST endpoint under the Vendor prefix that fetches the enterprises bound to
 * the user; the service is created lazily through ApiClient.createService and cached privately.
 */
package ltd.deepblue.eip.api.service;

import io.reactivex.Observable;
import ltd.deepblue.eip.callback2.ApiClient;
import ltd.deepblue.eip.http.request.base.BaseRequest;
import ltd.deepblue.eip.http.requestmodel.GetVendorUserBindEnterprisesResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class VendorApi {
    private static VendorService instance = null;


    public static VendorService getInstance() {
        if (instance == null) {
            instance = ApiClient.createService(VendorService.class);
        }
        return instance;
    }

    public interface VendorService {

        String routePrefix = "Vendor";

        /**
         * Sends only the fields of BaseRequest.
         */
        @POST(routePrefix + "/GetUserBindEnterprises")
        Observable<GetVendorUserBindEnterprisesResponse> getUserBindEnterprises(@Body BaseRequest requestModel);

    }
}
