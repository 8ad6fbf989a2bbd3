/*
 * Fetches the user's person and enterprise invoice titles, then opens either the title detail
 * screen or the add-or-edit screen. open() sends the request through
 * RxTransformers.ioToMainTransformer() and stores each response as JSON in CacheStore under
 * "InvoiceTitleActivity". If the request reports an error, open() parses that cached copy instead.
 * Either path ends in navigateByTitles, which picks the screen. The subscription is handed to the
 * activity through addSubscription only when the activity is a BasicAnimActivity.
 */
package ltd.deepblue.eip.ui.activity.invoicetitle;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.api.service.InvoiceTitleApi;
import ltd.deepblue.eip.cache2.CacheStore;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel;
import ltd.deepblue.eip.http.request.GetInvoiceTitlesRequest;
import ltd.deepblue.eip.http.response.invoicetitle.GetInvoiceTitlesResponse;
import ltd.deepblue.eip.ui.activity.base.BasicAnimActivity;
import ltd.deepblue.eip.ui.adapter.entity.invoicetitle.InvoiceTitleModelItem;
import ltd.deepblue.eip.util.GsonUtils;
import ltd.deepblue.eip.util.RxTransformers;

public class InvoiceTitleLauncher {

    private final Activity activity;

    public InvoiceTitleLauncher(Activity activity) {
        this.activity = activity;
    }

    public void open() {
        GetInvoiceTitlesRequest request = new GetInvoiceTitlesRequest.Builder()
                .LoadPerson(true).LoadEnterprise(true).build();
        ApiObserver<GetInvoiceTitlesResponse> subscriber = InvoiceTitleApi.getInvoiceTitleService().getInvoiceTitles(request)
                .compose(RxTransformers.ioToMainTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .doAfterNext(new Consumer<GetInvoiceTitlesResponse>() {
                    @Override
                    public void accept(GetInvoiceTitlesResponse getInvoiceTitlesResponse) {
                        // doAfterNext runs after onSuccess has already started navigation, so the
                        // cache is written afterwards. InvoiceTitleListActivity reads and writes
                        // the same key.
                        CacheStore.putCache("InvoiceTitleActivity", GsonUtils.toJson3(getInvoiceTitlesResponse));
                    }
                })
                .subscribeWith(new ApiObserver<GetInvoiceTitlesResponse>() {

                    @Override
                    protected void showMessage(String s) {
                        // The cache is read twice, once to test for it and once to parse it. A
                        // null parse result skips navigation, so a failure with no usable cache
                        // leaves the user on the current screen.
                        super.showMessage(s);
                        // Fall back to the cached titles when the request fails
                        if (CacheStore.getCache("InvoiceTitleActivity") != null) {
                            GetInvoiceTitlesResponse getInvoiceTitlesResponse = GsonUtils.fromJson3(CacheStore.getCache("InvoiceTitleActivity"), GetInvoiceTitlesResponse.class);
                            if (getInvoiceTitlesResponse != null) {
                                navigateByTitles(getInvoiceTitlesResponse.Titles);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(GetInvoiceTitlesResponse response) {
                        navigateByTitles(response.Titles);
                    }
                });
        // For any other Activity type the subscription is not registered with anything.
        if (activity instanceof BasicAnimActivity) {
            ((BasicAnimActivity) activity).addSubscription(subscriber);
        }
    }

    /**
     * Wraps each title with its index and opens Detail only when at least one title has IsDefault
     * set. A null list, an empty list, or titles with no default all lead to AddOrEdit. Example:
     * [A, B(default)] becomes items (A,0),(B,1) and opens Detail with both items.
     */
    public void navigateByTitles(List<InvoiceTitleModel> titles) {
        boolean hasValidTitles = false;
        List<InvoiceTitleModelItem> titleItems = new ArrayList<>();
        if (titles != null && titles.size() > 0) {
            for (int i = 0; i < titles.size(); i++) {
                InvoiceTitleModel model = titles.get(i);
                titleItems.add(new InvoiceTitleModelItem(model, i));
                if (model.IsDefault) {
                    hasValidTitles = true;
                }
            }
        }

        if (hasValidTitles) {
            // position is always 0, whichever title is the default one.
            ARouter.getInstance().build("/App/InvoiceTitle/Detail")
                    .withObject("mList", titleItems).withInt("position",0)
                    .withBoolean("isByHome", true).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation(activity);

        } else {
            ARouter.getInstance().build("/App/InvoiceTitle/AddOrEdit")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation(activity);
        }
    }

}
