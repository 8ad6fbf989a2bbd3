/*
 * Declares two offline-data endpoints under the TicketOffline prefix whose replies come back as
 * raw response bodies; the service is built once through ApiClient.createService.
 */
package ltd.deepblue.eip.api.service;

import io.reactivex.Observable;
import ltd.deepblue.eip.callback2.ApiClient;
import ltd.deepblue.eip.http.request.base.BaseRequest;
import ltd.deepblue.eip.http.request.ticketoffline.TicketOfflineRequest;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class TicketOfflineApi {
    private static TicketOfflineService instance = null;


    public static TicketOfflineService getInstance() {
        if (instance == null) {
            instance = ApiClient.createService(TicketOfflineService.class);
        }
        return instance;
    }

    public interface TicketOfflineService {

        String routePrefix = "TicketOffline";

        /**
         * A ResponseBody return type bypasses the converter, so the subscriber gets undecoded
         * content and must read and close the body itself.
         */
        @POST(routePrefix + "/GetAllTableDatasByUserId")
        Observable<ResponseBody> getAllTableDatasByUserId(@Body BaseRequest requestModel);

        @POST(routePrefix + "/GetTimespanDatas")
        Observable<ResponseBody> getTimespanDatas(@Body TicketOfflineRequest fm);
    }
}
