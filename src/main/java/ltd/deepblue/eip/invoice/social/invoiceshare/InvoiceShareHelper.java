/*
 * Sends a share confirmation to the invoice-share API. confirmShare wraps the given share id in a
 * ConfirmInvoiceShareRequest and passes the call through loginResultTransformer. It then
 * subscribes with an ApiObserver whose success handler ignores the response. onShareCreated
 * accepts a creation response and performs no work with it.
 */
package ltd.deepblue.eip.invoice.social.invoiceshare;

import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.api.service.InvoiceShareApi;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.http.request.invoiceshare.ConfirmInvoiceShareRequest;
import ltd.deepblue.eip.http.response.invoiceshare.ConfirmInvoiceShareResponse;
import ltd.deepblue.eip.http.response.invoiceshare.CreateInvoiceShareResponse;

public class InvoiceShareHelper {
    /**
     * Fire-and-forget: returns at once without a result, so callers cannot learn whether the
     * confirmation succeeded.
     */
    public static void confirmShare(String shareId) {
        ConfirmInvoiceShareRequest request = new ConfirmInvoiceShareRequest();
        request.ShareId = shareId;
        InvoiceShareApi.getService()
                .confirmInvoiceShare(request)
                .compose(RxTransformers.loginResultTransformer())
                .subscribe(new ApiObserver<ConfirmInvoiceShareResponse>() {
                    @Override
                    public void onSuccess(ConfirmInvoiceShareResponse resp) {
                    }

                });
    }

    public static void onShareCreated(CreateInvoiceShareResponse resp) {
    }
}
