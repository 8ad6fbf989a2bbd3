/*
 * Lazily creates and caches one TicketOfflineApi through ServiceFactory, whose single POST
 * endpoint returns the raw HTTP body.
 */
package ltd.deepblue.eip.api.service;

import io.reactivex.Observable;

import ltd.deepblue.eip.api.ServiceFactory;
import ltd.deepblue.eip.http.request.ticketoffline.TicketOfflineRequest;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class TicketOfflineApiProvider {

    private static TicketOfflineApi api;

    public static TicketOfflineApi getApi() {
        if (api == null) api = ServiceFactory.create(TicketOfflineApi.class);
        return api;
    }

    public interface TicketOfflineApi {

        /**
         * The result is an untyped ResponseBody, so the caller must read and parse the payload
         * itself.
         */
        @POST("TicketOffline/GetTimespanDatas")
        Observable<ResponseBody> getTimespanDatas(@Body TicketOfflineRequest ticketOfflineRequest);
    }
}
