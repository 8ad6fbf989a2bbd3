/*
 * Declares one Retrofit POST endpoint, ReimVendor/GetReimVendors, which sends a
 * GetReimVendorsRequest body and yields a GetReimVendorsResponse. One implementation is created
 * through ApiClient on the first getReimVendorService call and cached.
 */
package ltd.deepblue.eip.api.service;

import io.reactivex.Observable;

import ltd.deepblue.eip.http.request.reimvendors.GetReimVendorsRequest;
import ltd.deepblue.eip.http.response.reimvendors.GetReimVendorsResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import ltd.deepblue.eip.callback2.ApiClient;

public class ReimVendorApi {

    public interface ReimVendorService {
        public static final String path = "ReimVendor";

        @POST(path + "/GetReimVendors")
        Observable<GetReimVendorsResponse> getReimVendors(@Body GetReimVendorsRequest request);
    }

    public static ReimVendorService reimVendorService;

    public static ReimVendorService getReimVendorService() {
        // Runs only while the field is null.
        if (reimVendorService == null) {
            reimVendorService = ApiClient.createService(ReimVendorService.class);
        }

        return reimVendorService;
    }
}
