/*
 * Exposes the ad tracking endpoint "Ad/ClientTrack" through a lazily created, shared Retrofit
 * service that posts a ClientTrackRequest and emits a ClientTrackResponse.
 */
package ltd.deepblue.eip.api.service;

import io.reactivex.Observable;

import ltd.deepblue.eip.callback2.ApiClient;
import ltd.deepblue.eip.http.requestmodel.ClientTrackRequest;
import ltd.deepblue.eip.http.requestmodel.ClientTrackResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class AdApi {

    public static AdService service;

    /**
     * Asks ApiClient for an implementation only while the static field is null, then keeps
     * returning that instance.
     */
    public static AdService getService() {
        if (service == null) {
            service = ApiClient.createService(AdService.class);
        }
        return service;
    }

    public interface AdService {
        String basePath = "Ad";

        @POST(basePath + "/ClientTrack")
        Observable<ClientTrackResponse> clientTrack(@Body ClientTrackRequest requestModel);
    }

}
