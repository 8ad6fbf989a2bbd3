package api;

import io.reactivex.Observable;
import ltd.deepblue.eip.callback2.ApiClient;
import ltd.deepblue.eip.http.requestmodel.GetNotInvoiceOrderListRequest;
import ltd.deepblue.eip.http.requestmodel.GetUserPaymentInvoicesResponse;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Membership billing requests (the member invoice history), on the app's primary client.
 */
public class ApiManager {
    private static ApiService instance = null;

    public static ApiService getInstance() {
        if (instance == null) {
            instance = ApiClient.createService(ApiService.class);
        }
        return instance;
    }

    public interface ApiService {
        String routePrefix = "Payment";

        /**
         * One page of the account's membership invoices.
         */
        @POST(routePrefix + "/GetNotInvoiceOrderList")
        Observable<GetUserPaymentInvoicesResponse> getNotInvoiceOrderList(@Body GetNotInvoiceOrderListRequest request);
    }
}
