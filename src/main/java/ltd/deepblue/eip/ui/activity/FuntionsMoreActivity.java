/*
 * Shows a two-section screen of configurable actions, a tool grid and a receive-invoice view,
 * whose order comes from a server config tree. requestConfigs renders the cached copy stored under
 * a per-user key as soon as the request is subscribed, then renders the fresh response and caches
 * it again. When an OA URI extra is given, its query parameters supply the title, the vendor id, a
 * comma list of action codes to hide and a callback URL that the back button opens. Event-bus
 * subscribers refresh the invoice view and forward verification results.
 */
package ltd.deepblue.eip.ui.activity;

import base.util.log.Logger;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.disposables.Disposable;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.invoice.data.VerifyResult;
import ltd.deepblue.eip.holder.general.ExtraHolder;
import ltd.deepblue.eip.holder.general.LineHolder;
import ltd.deepblue.eip.util.GsonUtils;
import ltd.deepblue.eip.util.UrlUtils;
import ltd.deepblue.eip.util.AppRoute;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.util.ActivityUtils;
import ltd.deepblue.eip.api.service.ConfigApi;
import ltd.deepblue.eip.cache2.CacheStore;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.ActivityFuntionsMoreBinding;
import ltd.deepblue.eip.http.model.config.UIActionItem;
import ltd.deepblue.eip.http.request.config.GetUIActionConfigsRequest;
import ltd.deepblue.eip.http.response.config.GetUIActionConfigsTreeResponse;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.ui.adapter.entity.home.HomeNativeEntity2;
import ltd.deepblue.eip.ui.adapter.entity.home.TypedMultiItem;
import ltd.deepblue.eip.view.FunctionMoreReceiveInvoiceView;
import ltd.deepblue.eip.view.FunctionMoreToolView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 全部功能
 */

@Route(path = "/App/FuntionsMore")
public class FuntionsMoreActivity extends DataBindingActivity<ActivityFuntionsMoreBinding> {

    /**
     * Compared with the SOURCE_TYPE_EXTRA value in initView2 to set the session's other flag; any
     * other value, or a missing extra read as DEFAULT_SOURCE_TYPE, clears it.
     */
    public static int SOURCE_TYPE_OA = 1;
    public static int DEFAULT_SOURCE_TYPE = 0;
    public static String TITLE_EXTRA = "mTitle";
    /**
     * A non-empty value under this extra is what turns on OA mode; the source type extra plays no
     * part in that.
     */
    public static String OA_URI_EXTRA = "mOaUriStr";
    public static String SOURCE_TYPE_EXTRA = "mSourceType";
    /**
     * Per-user key, e.g. user id 42 gives "42_funtionsMore"; it is built once when the instance is
     * constructed.
     */
    private final String cacheKey = String.format("%s_funtionsMore", SessionCache.getInstance().getUserId());

    private String title, callbackUrl;
    /**
     * Set only in initView2, together with oaUri, so oaUri is non-null whenever this is true;
     * renderConfigs and onConfirmClick rely on that.
     */
    private boolean isFromOa;
    private Uri oaUri;
    /**
     * Sent with the config request; stays empty unless the OA URI supplies a decoded VendorId.
     */
    private String vendorId = "";

    /**
     * Null until the first render and replaced by each later render; refresh() checks for null.
     */
    private FunctionMoreReceiveInvoiceView receiveInvoiceView;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected boolean isStatusBarTinted() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_funtions_more;
    }

    /**
     * 缓存菜单
     */
    private void cacheResponse(GetUIActionConfigsTreeResponse resultEntity) throws Exception {
        // Runs from doAfterNext, so the response is serialized under cacheKey only after onSuccess
        // has rendered it.
        CacheStore.putCache(cacheKey, GsonUtils.toJson3(resultEntity));
    }

    /**
     * Chooses the layout from the first section under the first root node: code "receiveInvoice"
     * puts the invoice view on top and takes the tool items from section 1; otherwise the tools go
     * on top from section 0. Both layouts read sections 0 and 1. Null or empty data renders
     * nothing and leaves any earlier render in place.
     */
    private void renderConfigs(GetUIActionConfigsTreeResponse resultEntity) {
        if (resultEntity != null && resultEntity.getData().size() > 0) {
            ArrayList<TypedMultiItem> rows = new ArrayList<>();
            List<String> arrHiddenCode = new ArrayList<>();
            if (isFromOa) {
                // Parameter names are lowercased before lookup, so the OA URI must use keys such
                // as hiddencollectfeatures; a value "a,b" hides the items whose codes are a and b.
                String value = UrlUtils.urlDecode(oaUri.getQueryParameter("HiddenCollectFeatures".toLowerCase()));
                if (!TextUtils.isEmpty(value)) {
                    // Codes are matched exactly and are not trimmed, so "a, b" yields "a" and "
                    // b".
                    arrHiddenCode = Arrays.asList(value.split(","));
                }
            }
            if ("receiveInvoice".equals(resultEntity.getData().get(0).Childs.get(0).Code)) {


                // The labeled continue skips an item as soon as its code matches any hidden code;
                // items that survive keep their order.
                loop:for (UIActionItem item : resultEntity.getData().get(0).Childs.get(1).Childs) {
                    if (!arrHiddenCode.isEmpty()) {
                        for (String hiddenStr : arrHiddenCode) {
                            if (hiddenStr.equals(item.Code)) {
                                continue loop;
                            }
                        }
                    }
                    rows.add(new HomeNativeEntity2(item));
                }

                renderInvoiceFirstLayout(resultEntity, rows);
            } else {
                // Same filter as in the invoice-first branch, applied to the items of section 0.
                loop:for (UIActionItem item : resultEntity.getData().get(0).Childs.get(0).Childs) {
                    if (!arrHiddenCode.isEmpty()) {
                        for (String hiddenStr : arrHiddenCode) {
                            if (hiddenStr.equals(item.Code)) {
                                continue loop;
                            }
                        }
                    }
                    rows.add(new HomeNativeEntity2(item));
                }
                renderToolFirstLayout(resultEntity, rows);
            }


        }
    }

    /**
     * Called from doOnSubscribe, so the cached menu is drawn before the network answer arrives;
     * the Disposable argument is not used.
     */
    private void loadCachedConfigs(Disposable subscription) throws Exception {
        renderConfigs(GsonUtils.fromJson3(CacheStore.getCache(cacheKey), GetUIActionConfigsTreeResponse.class));
    }

    private void requestConfigs() {
        GetUIActionConfigsRequest request = new GetUIActionConfigsRequest();
        ArrayList<String> uiTypes = new ArrayList<>();
        uiTypes.add("ReceiveInvoicePage");
        request.setVendorId(vendorId);
        request.setUiTypes(uiTypes);
        // The login transformer comes first, the cache hooks follow it, and the subscription is
        // registered through addSubscription.
        addSubscription(ConfigApi.getService().getUIActionConfigsTree(request)
                .compose(RxTransformers.loginResultTransformer())
                .doOnSubscribe(this::loadCachedConfigs)
                .doAfterNext(this::cacheResponse)
                .subscribeWith(new ApiObserver<GetUIActionConfigsTreeResponse>() {
                    @Override
                    public void onSuccess(GetUIActionConfigsTreeResponse response) {
                        renderConfigs(response);
                    }
                }));
    }


    /**
     * The tool view is placed only when filtering left at least one item; if every item was
     * hidden, the top frame keeps whatever an earlier render put there. The invoice view is given
     * the unfiltered children of section 1, because hidden codes apply only to the tool items.
     */
    private void renderToolFirstLayout(GetUIActionConfigsTreeResponse resultEntity, ArrayList<TypedMultiItem> itemsList) {

        if (!itemsList.isEmpty()) {
            String title = resultEntity.getData().get(0).Childs.get(0).Name;
            int nameAlignment = resultEntity.getData().get(0).Childs.get(0).NameAlignment;
            int column = resultEntity.getData().get(0).Childs.get(0).Column;
            FunctionMoreToolView functionMoreToolView = new FunctionMoreToolView(FuntionsMoreActivity.this, itemsList, title, column, nameAlignment);
            binding.topFrame.removeAllViews();
            binding.topFrame.addView(functionMoreToolView);
        }

        String invoiceTitle = resultEntity.getData().get(0).Childs.get(1).Name;
        int IinvoiceNameAlignment = resultEntity.getData().get(0).Childs.get(1).NameAlignment;
        List<UIActionItem> childs = resultEntity.getData().get(0).Childs.get(1).Childs;

        receiveInvoiceView = new FunctionMoreReceiveInvoiceView(FuntionsMoreActivity.this, invoiceTitle, getSupportFragmentManager(),
                childs, IinvoiceNameAlignment);
        binding.bottomFrame.removeAllViews();
        binding.bottomFrame.addView(receiveInvoiceView);
    }

    /**
     * Mirrors renderToolFirstLayout with the sections swapped: the invoice view from section 0
     * goes on top and the tools from section 1 go below.
     */
    private void renderInvoiceFirstLayout(GetUIActionConfigsTreeResponse resultEntity, ArrayList<TypedMultiItem> itemsList) {

        String invoiceTitle = resultEntity.getData().get(0).Childs.get(0).Name;
        int IinvoiceNameAlignment = resultEntity.getData().get(0).Childs.get(0).NameAlignment;
        List<UIActionItem> childs = resultEntity.getData().get(0).Childs.get(0).Childs;

        receiveInvoiceView = new FunctionMoreReceiveInvoiceView(FuntionsMoreActivity.this, invoiceTitle,
                getSupportFragmentManager(), childs, IinvoiceNameAlignment);
        binding.topFrame.removeAllViews();
        binding.topFrame.addView(receiveInvoiceView);

        if (!itemsList.isEmpty()) {
            String title = resultEntity.getData().get(0).Childs.get(1).Name;
            int nameAlignment = resultEntity.getData().get(0).Childs.get(1).NameAlignment;
            int column = resultEntity.getData().get(0).Childs.get(1).Column;
            FunctionMoreToolView functionMoreToolView = new FunctionMoreToolView(FuntionsMoreActivity.this, itemsList, title, column, nameAlignment);
            binding.bottomFrame.removeAllViews();
            binding.bottomFrame.addView(functionMoreToolView);
        }
    }


    /**
     * In OA mode this does not finish the activity. It stops tracking and, if a callback URL is
     * present, opens it with the result appended after '&', so a callback x?a=1 becomes
     * x?a=1&Result=success. With an empty callback the screen simply stays open.
     */
    private void onConfirmClick(View v) {
        // Clears the flag that initView2 may have set from the source type.
        SessionCache.getInstance().setOtherFlag(false);
        if (isFromOa) {
            App.getInstance().stopTracking();
            String url = UrlUtils.urlDecode(oaUri.getQueryParameter("CallbackUrl".toLowerCase()));

            if (!TextUtils.isEmpty(url)) {
                Uri callbackUri = Uri.parse(String.format("%s&Result=%s", url, UrlUtils.urlEncode("success")));
                Intent intent = new Intent();
                intent.setData(callbackUri);
                startActivity(intent);
            }
        } else {
            finish();
        }
    }

    @Override
    public void initView2() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.thirty_percent_trans_white), 0);
        // A missing extra reads as DEFAULT_SOURCE_TYPE, which clears the flag.
        int type = getIntent().getIntExtra(SOURCE_TYPE_EXTRA, DEFAULT_SOURCE_TYPE);
        SessionCache.getInstance().setOtherFlag(type == SOURCE_TYPE_OA);
        binding.backButton.setOnClickListener(this::onConfirmClick);
        binding.searchLayout.setOnClickListener(v -> {
            ARouter.getInstance().build("/App/Search").navigation();
        });
        if (!TextUtils.isEmpty(getIntent().getStringExtra(OA_URI_EXTRA))) {
            isFromOa = true;
            Logger.d("mOaUri", getIntent().getStringExtra(OA_URI_EXTRA));
            oaUri = Uri.parse(getIntent().getStringExtra(OA_URI_EXTRA));
            // The decoded title replaces the header text only in OA mode.
            String title = UrlUtils.urlDecode(oaUri.getQueryParameter("Title".toLowerCase()));
            vendorId = UrlUtils.urlDecode(oaUri.getQueryParameter("VendorId".toLowerCase()));
            binding.titleText.setText(title);
        }

        // Must come after the OA fields are set: vendorId goes into the request, and isFromOa and
        // oaUri drive the hidden-code filter when the result is rendered.
        requestConfigs();
    }

    /**
     * 微信收到发票刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VerifyResult verifyResult) {
        // Re-posts the result on AppRoute.eventBus when MainActivity is not alive, or when
        // opened from OA. Otherwise nothing is forwarded.
        Logger.d("FuntionsMoreActivity", "wechatCardInput通知" + verifyResult.getVerifyInfos().toString());
        if (!ActivityUtils.isActivityExists(this, MainActivity.class.getName())) {
            AppRoute.eventBus.post(verifyResult);
        } else if (isFromOa) {
            AppRoute.eventBus.post(verifyResult);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(ExtraHolder holder) {
        // Only LineHolder payloads refresh the invoice view, and only once either layout render
        // has created it.
        if (holder.value instanceof LineHolder) {
            if (receiveInvoiceView != null) {
                receiveInvoiceView.refresh();
            }
        }
    }

    /**
     * 响应系统返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In OA mode the back key is consumed after tracking stops, so the activity stays open;
        // otherwise the flag is cleared and default handling runs.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                SessionCache.getInstance().setOtherFlag(false);
                if (isFromOa) {
                    App.getInstance().stopTracking();
                    return true;
                }
                break;

        }
        return super.onKeyDown(keyCode, event);
    }

}
