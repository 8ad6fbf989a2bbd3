/*
 * Fetches the user's personal and enterprise invoice titles, then opens the title detail screen if
 * any title is marked default, or the add/edit screen otherwise. loadTitles sends the request
 * through RxTransformers.ioToMainTransformer(), routes on success, and afterwards caches the
 * response as JSON under the key "InvoiceTitleActivity". On failure, onFailure replays the last
 * cached response through the same routeToTitles path. When the activity is a BasicAnimActivity,
 * the subscription is registered with it through addDisposable.
 */
package ltd.deepblue.eip.ui.activity.invoicetitle;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import api.ApiManager;

import entity.InvoiceTitleEntity;

import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.http.dao.CacheDao;
import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel;
import ltd.deepblue.eip.http.request.GetInvoiceTitlesRequest;
import ltd.deepblue.eip.http.response.invoicetitle.GetInvoiceTitlesResponse;
import ltd.deepblue.eip.ui.activity.base.BasicAnimActivity;
import ltd.deepblue.eip.util.GsonUtils;
import ltd.deepblue.eip.util.RxTransformers;

public class InvoiceTitleRouter {
    private final Activity activity;

    public InvoiceTitleRouter(Activity activity) {
        this.activity = activity;
    }


    /**
     * Runs from doAfterNext, so it saves only after onSuccess has already routed. The key must
     * match the one read back in onFailure.
     */
    private static void cacheResponse(GetInvoiceTitlesResponse response) throws Exception {
        // 缓存响应，请求失败时读取
        CacheDao.save("InvoiceTitleActivity",
                GsonUtils.toJson(response));
    }


    // 有默认抬头时进入详情页，否则进入新增页
    public void routeToTitles(List<InvoiceTitleModel> titles) {
        // Each entity carries its index in titles. For example, titles [A, B(default)] give
        // entities at 0 and 1, and the detail screen receives the whole list with position 0.
        List<InvoiceTitleEntity> mList = new ArrayList<>();
        boolean hasDefaultTitle = false;
        // Null or empty titles leave hasDefaultTitle false, which leads to the add/edit screen.
        if (titles != null && !titles.isEmpty()) {
            for (int i = 0; i < titles.size(); i++) {
                InvoiceTitleModel invoiceTitleModel = titles.get(i);
                mList.add(new InvoiceTitleEntity(invoiceTitleModel, i));
                if (invoiceTitleModel.IsDefault) {
                    hasDefaultTitle = true;
                }
            }
        }

        if (hasDefaultTitle) {
            ARouter.getInstance().build("/App/InvoiceTitle/Detail")
                    .withObject("mList", mList)
                    .withInt("position", 0)
                    .withBoolean("isByHome", true)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation(activity);
        } else {
            ARouter.getInstance().build("/App/InvoiceTitle/AddOrEdit")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation(activity);
        }
    }

    //加载当前用户可用的所有发票抬头
    public void loadTitles() {
        GetInvoiceTitlesRequest request = new GetInvoiceTitlesRequest.Builder()
                .LoadPerson(true)
                .LoadEnterprise(true)
                .build();

        ApiObserver<GetInvoiceTitlesResponse> observer = new ApiObserver<GetInvoiceTitlesResponse>() {
            @Override
            protected void onFailure(String msg) {
                super.onFailure(msg);
                // With no cached entry, or a cache that parses to null, no navigation happens on
                // failure.
                if (CacheDao.get("InvoiceTitleActivity") != null) {
                    GetInvoiceTitlesResponse response = GsonUtils.fromJson3(CacheDao.get("InvoiceTitleActivity"), GetInvoiceTitlesResponse.class);
                    if (response != null) {
                        routeToTitles(response.Titles);
                    }
                }
            }

            @Override
            public void onSuccess(GetInvoiceTitlesResponse response) {
                routeToTitles(response.Titles);
            }
        };

        // subscribeWith returns the observer it was given, and that observer is what is handed to
        // addDisposable.
        ApiObserver<GetInvoiceTitlesResponse> disposable = ApiManager.getService()
                .getInvoiceTitles(request)
                .compose(RxTransformers.ioToMainTransformer())
                .doOnSubscribe(InvoiceTitleRouter::onSubscribe)
                .doAfterNext(InvoiceTitleRouter::cacheResponse)
                .subscribeWith(observer);


        if (activity instanceof BasicAnimActivity) {
            ((BasicAnimActivity) activity).addDisposable(disposable);
        }

    }

    private static void onSubscribe(Disposable disposable) throws Exception {
    }
}
