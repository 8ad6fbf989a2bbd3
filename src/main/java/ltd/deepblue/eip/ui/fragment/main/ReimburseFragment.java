/*
 * Shows the reimbursement tab for the user's enterprise. It switches between three panes in one
 * layout: a state panel for the not-joined and not-opened cases, an embedded WebView loaded from
 * the enterprise's configured URL, or a three-column grid of action items with an approval badge.
 * requestEnterprises drives the whole flow. It first renders from the cached enterprise list, then
 * fetches fresh data and stores each response as JSON in CacheStore under the key constants. It
 * then picks the default enterprise, or the only one. In the grid case a UI-config request is
 * followed by a count request; the count sets the badge and is posted through EventBus as a
 * PageRange2 together with this fragment's tab index. Without a token only cached data is used,
 * and the two EventBus refresh events rerun the whole flow.
 */
package ltd.deepblue.eip.ui.fragment.main;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.disposables.Disposable;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ltd.deepblue.eip.invoice.data.PageRange2;
import ltd.deepblue.eip.invoice.data.ReservedThree;
import ltd.deepblue.eip.event.user.LoginStateEvent;
import ltd.deepblue.eip.event.main.ReservedFour;
import ltd.deepblue.eip.util.GsonUtils;
import ltd.deepblue.eip.util.NetworkUtils2;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.util.ThreadUtils;
import ltd.deepblue.eip.util.UrlUtils;
import ltd.deepblue.eip.invoice.SafeClickListener;
import ltd.deepblue.eip.jsbridge.AppJsInterface;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.api.service.ConfigApi;
import ltd.deepblue.eip.api.service.EnterpriseApi;
import ltd.deepblue.eip.api.service.ReimburseApi;
import ltd.deepblue.eip.cache2.CacheStore;
import ltd.deepblue.eip.cache2.ContentDao;
import ltd.deepblue.eip.http.callback.BaseObserver;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.config.UIActionItem;
import ltd.deepblue.eip.http.model.enterprise.UserBindEnterpriseItem;
import ltd.deepblue.eip.http.request.base.BaseRequest;
import ltd.deepblue.eip.http.request.config.GetUIActionConfigsRequest;
import ltd.deepblue.eip.http.request.enterprise.GetUserBindEnterprisesRequest;
import ltd.deepblue.eip.http.response.config.GetUIActionConfigsTreeResponse;
import ltd.deepblue.eip.http.response.enterprise.GetUserBindEnterprisesResponse;
import ltd.deepblue.eip.http.response.reimburse.GetReimburseCountResponse;
import ltd.deepblue.eip.ui.activity.MainActivity;
import ltd.deepblue.eip.arouter.RoutePaths;
import ltd.deepblue.eip.ui.activity.ExternalWebViewActivity;
import ltd.deepblue.eip.ui.activity.ReimbursementManufacturersListActivity;
import ltd.deepblue.eip.ui.activity.WebViewActivity;
import ltd.deepblue.eip.ui.adapter.recyclerview.ReceiveInvoiceAdapter;
import ltd.deepblue.eip.ui.fragment.base.BaseFragment;
import ltd.deepblue.eip.view.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The pane views are looked up once in initView and reused. The selected enterprise's id and admin
 * flag are overwritten on every refresh that finds a match. The grid adapter and the approval cell
 * are created lazily and then kept for later refreshes.
 */
public class ReimburseFragment extends BaseFragment {
    private View rootView;
    private Button joinButton;
    private WebView webView;
    private RecyclerView recyclerView;
    /**
     * Empty until an enterprise is selected; it is passed to the manufacturers list when the tips
     * link is tapped.
     */
    private String enterpriseId = "";
    private boolean isAdmin = false;
    private String reimUrl;
    /**
     * userVisible and viewCreated only gate the loading dialog. initView runs inside onCreateView,
     * before onViewCreated sets viewCreated, so the first request after view creation never shows
     * the dialog.
     */
    private boolean userVisible = false;
    private boolean viewCreated = false;
    private ReceiveInvoiceAdapter reimburseAdapter;
    private View stateView;
    private View itemsView;
    /**
     * The grid child for the approval item. It is set the first time a grid is built and kept
     * after that, so later refreshes write the badge into the same child view.
     */
    private View approvalItemView;

    /**
     * Each key stores the Gson JSON of the last successful response of that kind.
     * loadCachedEnterprises reads them back to draw the tab before, or without, a network reply.
     */
    public static final String REIMBURSE_COUNT_KEY = "ReimburseCount";
    public static final String UI_ACTION_CONFIGS_KEY = "UIActionConfigsTreeResponse";
    public static final String USER_BIND_ENTERPRISES_KEY = "UserBindEnterprises";

    /**
     * Attaches an empty argument bundle; nothing in the fragment reads arguments.
     */
    public static ReimburseFragment newInstance() {
        ReimburseFragment fragment = new ReimburseFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView must be assigned before initView, because every lookup in initView goes through
        // it.
        rootView = inflater.inflate(R.layout.fragment_reimburse, container, false);

        // initView ends by starting requestEnterprises, so loading begins during view creation.
        initView();
        return rootView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only records visibility, for the loading-dialog check in requestEnterprises.
        userVisible = isVisibleToUser;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @SuppressLint("CheckResult")
    private void initView() {
        QMUITopBar mTopBar = rootView.findViewById(R.id.topbar);
        mTopBar.setVisibility(View.VISIBLE);
        mTopBar.setTitle(getString(R.string.eip_bottom_home_reimburse));
        mTopBar.setBottomDividerAlpha(0);

        // WebView setup happens once here; loadReimburseUrl loads pages into it later.
        webView = rootView.findViewById(R.id.web_view);
        if (webView != null) {
            initWebView();

        }
        stateView = rootView.findViewById(R.id.cl_fragment_state);
        itemsView = rootView.findViewById(R.id.cl_fragment_reimburse_items);
        joinButton = stateView.findViewById(R.id.btn_joinning_enterprise);
        // A user without a mobile phone is routed to phone binding with the joining flag set.
        // Otherwise the enterprise page URL from ContentDao is opened with its placeholders
        // filled.
        joinButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                String mMobilePhone = SessionCache.getInstance().getUserInfo().MobilePhone;
                if (TextUtils.isEmpty(mMobilePhone)) {
                    ARouter.getInstance().build("/App/BindPhone").withBoolean("mIsJoiningEnterprise", true).navigation();
                } else {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    String url = ContentDao.getMyEnterpriseUrl();
                    intent.putExtra("url", UrlUtils.fillPlaceholders(url));
                    startActivity(intent);
                }
            }
        });
        // shown while the enterprise has no reimbursement system: the systems it can take on
        stateView.findViewById(R.id.tv_joined_enterprise_tips).setOnClickListener(v -> ARouter.getInstance()
                .build(RoutePaths.REIMBURSEMENT_MANUFACTURERS_LIST)
                .withBoolean(ReimbursementManufacturersListActivity.IS_ADMIN_KEY, isAdmin)
                .withString(ReimbursementManufacturersListActivity.ENTERPRISE_ID_KEY, enterpriseId).navigation());
        // Runs last, because its callbacks toggle stateView, itemsView and webView, which must
        // already be found.
        requestEnterprises();
    }

    @SuppressLint("CheckResult")
    private void requestEnterprises() {
        // With no token, only cached data is shown. With a token, the cache is still drawn first
        // through doOnSubscribe, and the network reply then redraws the tab.
        if (TextUtils.isEmpty(SessionCache.getInstance().getToken())) {
            //是否在单位
            loadCachedEnterprises();
        } else {
            //是否在单位
            LoadingDialog loadingDialog = new LoadingDialog(getContext(), R.style.dialog_for_loading);
            if (userVisible && viewCreated) {
                loadingDialog.show();
            }
            GetUserBindEnterprisesRequest params = new GetUserBindEnterprisesRequest();
            // doOnSubscribe draws the cached state right away. doAfterNext writes the fresh
            // response to the cache only after the observer has handled it, so the next cached
            // render sees this reply.
            Disposable tuple = EnterpriseApi.getService()
                    .getUserBindEnterprises(params).compose(RxTransformers.ioToMainTransformer())
                    .doOnSubscribe(subscription -> {
                        onRequestSubscribe(subscription);
                    }).doAfterNext(getUserBindEnterprisesResponse -> {
                        CacheStore.putCache(USER_BIND_ENTERPRISES_KEY, GsonUtils.toJson(getUserBindEnterprisesResponse));
                    }).subscribeWith(new BaseObserver<GetUserBindEnterprisesResponse>() {
                        @Override
                        protected void showMessage(String msg) {
                            super.showMessage(msg);
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onSuccess(GetUserBindEnterprisesResponse enpResponse) {
                            // A non-empty NewToken means the login was renewed. The token is
                            // stored, a LoginStateEvent is posted, and the method returns without
                            // touching the panes or reading the list.
                            if (enpResponse != null && !TextUtils.isEmpty(enpResponse.NewToken)){
                                //后台登录已过期，返回最新的tocken
                                SessionCache.getInstance().setToken(enpResponse.NewToken);
                                LoginStateEvent event = new LoginStateEvent(true, "中山票税宝");
                                EventBus.getDefault().post(event);
                                loadingDialog.dismiss();
                                return;
                            }
                            // Selection rule: the first item marked default, or the sole item when
                            // the list has exactly one entry. For example, [A non-default, B
                            // default] picks B and [A non-default] picks A. Two non-default items
                            // pick nothing, and the cached render stays on screen.
                            List<UserBindEnterpriseItem> list = null;
                            list = enpResponse.getData();
                            if (list != null && list.size() > 0) {
                                for (UserBindEnterpriseItem item : list) {

                                    if (item.getIsDefault() || list.size() == 1) {
                                        enterpriseId = item.getEnterpriseId();
                                        isAdmin = item.getIsAdmin();
                                        // A ReimVendorId means reimbursement is opened. An empty
                                        // ReimCode then uses the web page, a non-empty one uses
                                        // the native grid, and a missing vendor id shows the
                                        // not-opened state.
                                        if (item.getConfig() != null && !TextUtils.isEmpty(item.getConfig().ReimVendorId)) {
                                            if (TextUtils.isEmpty(item.getConfig().ReimCode)) {
                                                loadReimburseUrl(item);
                                            } else {
                                                stateView.setVisibility(View.GONE);
                                                webView.setVisibility(View.GONE);
                                                itemsView.setVisibility(View.VISIBLE);
                                                if (recyclerView == null) {
                                                    recyclerView = itemsView.findViewById(R.id.rv_reimburse_items);
                                                }
                                                // The three-column layout manager is set again on
                                                // every refresh, not only when the view is first
                                                // found.
                                                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

                                                // Asks for the UI tree of type "reimburse"; only the
                                                // first top-level node's Childs feed the grid.
                                                GetUIActionConfigsRequest params = new GetUIActionConfigsRequest();
                                                ArrayList<String> arr = new ArrayList<>();
                                                arr.add("reimburse");
                                                params.setUiTypes(arr);
                                                addRequest(ConfigApi.getService().getUIActionConfigsTree(params)
                                                        .compose(RxTransformers.ioToMainTransformer())
                                                        .doAfterNext(response -> {
                                                            CacheStore.putCache(UI_ACTION_CONFIGS_KEY, GsonUtils.toJson(response));
                                                        })
                                                        .subscribeWith(new BaseObserver<GetUIActionConfigsTreeResponse>() {
                                                            @Override
                                                            public void onSuccess(GetUIActionConfigsTreeResponse response) {
                                                                if (response != null && !response.getData().isEmpty()) {
                                                                    List<UIActionItem> uiTreeItems = response.getData().get(0).Childs;
                                                                    // The adapter is created once and labelled; later
                                                                    // replies swap in new data via setNewData.
                                                                    if (reimburseAdapter == null) {
                                                                        reimburseAdapter = new ReceiveInvoiceAdapter(uiTreeItems);
                                                                        reimburseAdapter.setPageName("单位应用");
                                                                        recyclerView.setAdapter(reimburseAdapter);
                                                                    } else {
                                                                        reimburseAdapter.setNewData(uiTreeItems);
                                                                    }
                                                                    // Posted so the RecyclerView has laid out its
                                                                    // children before getChildAt runs. The index
                                                                    // defaults to 2, and the last item whose Code is
                                                                    // "myApproval" wins. Codes [a, myApproval, c] give
                                                                    // 1; with no match it stays 2.
                                                                    recyclerView.post(() -> {
                                                                        int index = 2;
                                                                        for (int i = 0; i < uiTreeItems.size(); i++) {
                                                                            if ("myApproval".equals(uiTreeItems.get(i).Code)) {
                                                                                index = i;
                                                                            }
                                                                        }
                                                                        // getChildAt counts only attached children and
                                                                        // returns null when the index is out of range. In
                                                                        // that case approvalItemView stays null and
                                                                        // updateApprovalCount skips the badge.
                                                                        if (approvalItemView == null) {
                                                                            approvalItemView = recyclerView.getChildAt(index);
                                                                        }

                                                                        // The count is fetched only after the grid is
                                                                        // posted, so the approval cell is already resolved
                                                                        // when the count arrives.
                                                                        addRequest(ReimburseApi.getInstance().getReimburseCount(new BaseRequest())
                                                                                .compose(RxTransformers.ioToMainTransformer())
                                                                                .doAfterNext(item -> {
                                                                                    CacheStore.putCache(REIMBURSE_COUNT_KEY, GsonUtils.toJson(item));
                                                                                })
                                                                                .subscribeWith(new BaseObserver<GetReimburseCountResponse>() {
                                                                                    @Override
                                                                                    public void onSuccess(GetReimburseCountResponse response) {
                                                                                        // Hands the count to onReimburseCountLoaded on the
                                                                                        // main thread, where badge views can be changed.
                                                                                        ThreadUtils.runOnMain(() -> onReimburseCountLoaded(response));
                                                                                    }
                                                                                }));
                                                                    });
                                                                }
                                                            }
                                                        }));
                                            }
                                        } else {
                                            showReimburseNotOpened();
                                        }
                                        // Stops after the first enterprise that passes the
                                        // selection rule.
                                        break;
                                    }
                                }
                                // Dismissed as soon as the selection is done; the grid's nested
                                // requests finish later without the dialog.
                                loadingDialog.dismiss();
                            } else {
                                // A null or empty list means the user is in no enterprise: the
                                // state panel shows the join prompt, and the manufacturers link is
                                // hidden.
                                stateView.setVisibility(View.VISIBLE);
                                webView.setVisibility(View.GONE);
                                itemsView.setVisibility(View.GONE);
                                TextView joinStatus = stateView.findViewById(R.id.tv_joined_enterprise);
                                joinStatus.setText("加入单位即可使用报销、个税抵扣等功能\n快联系单位管理员加入吧");
                                TextView joinStatusTips = stateView.findViewById(R.id.tv_joined_enterprise_tips);
                                joinStatusTips.setVisibility(View.GONE);
                                loadingDialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            loadingDialog.dismiss();
                        }
                    });
            addRequest(tuple);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRefresh(ReservedThree reservedThree) {
        requestEnterprises();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRefresh(ReservedFour reservedFour) {
        requestEnterprises();
    }


    /**
     * Thin hop so the network and cache paths share one badge update.
     */
    private void onReimburseCountLoaded(GetReimburseCountResponse response) {
        updateApprovalCount(response);
    }


    /**
     * A null response changes nothing and posts no event. A count above zero is shown as text (3
     * shows "3"), and zero or below hides the badge. The PageRange2 event is posted even when no
     * badge view was found.
     */
    private void updateApprovalCount(GetReimburseCountResponse response) {
        if (response != null) {
            int unReadTaskCount = response.getMyApprovalCount();
            if (approvalItemView != null) {
                TextView v_find = approvalItemView.findViewById(R.id.tv_unread_count);
                if (v_find != null) {
                    if (unReadTaskCount > 0) {
                        v_find.setText(unReadTaskCount + "");
                        v_find.setVisibility(View.VISIBLE);
                    } else {
                        v_find.setVisibility(View.GONE);
                    }
                }
            }
            // The cast requires the host activity to be MainActivity; any other host throws
            // ClassCastException here.
            MainActivity activity = (MainActivity) this.activity;
            int homePosition = activity.getMReimburseFragmentIndex();
            PageRange2 event2 = new PageRange2(homePosition, unReadTaskCount);
            EventBus.getDefault().post(event2);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // A scale of 0 leaves initial scaling to the WebView. Together with wide viewport and
        // overview mode below, pages are fitted to the screen width.
        webView.setInitialScale(0);
        webView.setVerticalScrollBarEnabled(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setDisplayZoomControls(false);
        // Replaces the whole default user agent with a fixed value, so pages see only that string.
        webSettings.setUserAgentString("Piaoshuibao");
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // The network is checked once, at setup. When offline, cached copies are preferred from
        // then on, even after the connection returns.
        if (!NetworkUtils2.isNetworkStateConnected(Objects.requireNonNull(getContext()))) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // Lets HTTPS pages load some HTTP subresources on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //不保存保存密码
        webSettings.setSaveFormData(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        //缓存设置
        String appCacheDir = getContext().getCacheDir().getAbsolutePath();
        webSettings.setDatabaseEnabled(false);
        webSettings.setDatabasePath(appCacheDir);
        webSettings.setGeolocationDatabasePath(appCacheDir);
        webSettings.setDomStorageEnabled(true);
        //开启地理定位
        webSettings.setGeolocationEnabled(true);

        webSettings.setAppCachePath(appCacheDir);
        //开启Application Cache功能
        webSettings.setAppCacheEnabled(true);
        //开启Js
        webView.addJavascriptInterface(AppJsInterface.getInstance().setWebView(webView), "eip");
        //设置webChromeClient
        webView.setWebChromeClient(new WebChromeClient() {
                                      @Override
                                      public void onProgressChanged(WebView view, int newProgress) {
                                          super.onProgressChanged(view, newProgress);
                                      }

                                      @Override
                                      public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                                          // Grants geolocation to every origin that asks, without
                                          // remembering the grant (third argument false), so later
                                          // requests call this again.
                                          callback.invoke(origin, true, false);
                                          super.onGeolocationPermissionsShowPrompt(origin, callback);
                                      }

                                      // Left empty, so requests for a full-screen custom view are
                                      // not shown.
                                      @Override
                                      public void onShowCustomView(View view, CustomViewCallback callback) {
                                      }

                                      @Override
                                      public boolean onJsAlert(WebView webView, String url, String message, final JsResult result) {
                                          AlertDialog.Builder alertDialog = new AlertDialog.Builder(webView.getContext());
                                          alertDialog.setTitle("");
                                          alertDialog.setMessage(message);
                                          alertDialog.setPositiveButton("确定",
                                                  (dialogInterface, i) -> {
                                                      result.confirm();
                                                      dialogInterface.dismiss();
                                                  });
                                          // Cancelling the dialog by back press or an outside tap
                                          // still completes the result, so the page is unblocked.
                                          alertDialog.setOnCancelListener(dialogInterface -> result.cancel());
                                          alertDialog.create();
                                          alertDialog.show();
                                          return true;
                                      }

                                      @Override
                                      public boolean onJsConfirm(WebView webView, String url, String message, final JsResult result) {
                                          AlertDialog.Builder alertDialog = new AlertDialog.Builder(webView.getContext());
                                          alertDialog.setTitle("");
                                          alertDialog.setMessage(message);
                                          alertDialog.setPositiveButton("确定",
                                                  (dialogInterface, i) -> {
                                                      result.confirm();
                                                      dialogInterface.dismiss();
                                                  });
                                          alertDialog.setNegativeButton("取消",
                                                  (dialogInterface, i) -> {
                                                      result.cancel();
                                                      dialogInterface.dismiss();
                                                  });
                                          alertDialog.setOnCancelListener(dialogInterface -> result.cancel());
                                          alertDialog.create();
                                          alertDialog.show();
                                          return true;
                                      }

                                      @Override
                                      public void onReceivedTitle(WebView view, String title) {
                                          super.onReceivedTitle(view, title);
                                      }
                                  }

        );
        //设置WebViewClient
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Turns automatic image loading on once a page finishes, if it was off.
                if (!view.getSettings().getLoadsImagesAutomatically()) {
                    view.getSettings().setLoadsImagesAutomatically(true);
                }
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                String regEx = "^(((file|gopher|news|nntp|telnet|http|ftp|https|ftps|sftp)://)|(www\\.))";
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(url);
                if (!m.find()) {
                    try {
                        // find() failed, so replaceAll has nothing to replace and returns the URL
                        // unchanged.
                        Uri uri = Uri.parse(m.replaceAll(""));
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    Intent intent = new Intent(view.getContext(), ExternalWebViewActivity.class);
                    // Placeholders are filled before the URL is passed to the external activity.
                    String encodedUrl = UrlUtils.fillPlaceholders(url);
                    intent.putExtra("url", encodedUrl);
                    startActivity(intent);
                }
                // Always true, so the embedded WebView itself never follows these URLs.
                return true;
            }


            /**
             * 错误捕获
             * @param view
             * @param request
             * @param error
             */
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            /**
             * SSL校验错误
             * @param view
             * @param handler
             * @param error
             */
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels that load; the user gets no prompt and the page does not
                // proceed.
                handler.cancel();
            }

        });


    }


    /**
     * Finishes the host activity.
     */
    private void onBackClick(View view) {
        activity.finish();
    }

    /**
     * Follows the same selection and branching as the network reply, but reads JSON from
     * CacheStore; a missing or unparsable entry comes back as null and is checked. The grid path
     * needs a cached UI config. The count may be null, in which case updateApprovalCount does
     * nothing.
     */
    private void loadCachedEnterprises() {
        GetUserBindEnterprisesResponse enpResponse = GsonUtils.fromJson3(CacheStore.getCache(USER_BIND_ENTERPRISES_KEY), GetUserBindEnterprisesResponse.class);
        List<UserBindEnterpriseItem> list = null;
        if (enpResponse != null && enpResponse.getData() != null && enpResponse.getData().size() > 0) {
            list = enpResponse.getData();
            for (UserBindEnterpriseItem item : list) {
                if (item.getIsDefault() || list.size() == 1) {
                    enterpriseId = item.getEnterpriseId();
                    isAdmin = item.getIsAdmin();
                    if (item.getConfig() != null && !TextUtils.isEmpty(item.getConfig().ReimVendorId)) {
                        if (TextUtils.isEmpty(item.getConfig().ReimCode)) {
                            loadReimburseUrl(item);
                        } else {
                            // Both cached replies are read together, because the grid and its
                            // badge are drawn in one pass.
                            GetUIActionConfigsTreeResponse uiResponse = GsonUtils.fromJson3(CacheStore.getCache(UI_ACTION_CONFIGS_KEY), GetUIActionConfigsTreeResponse.class);
                            GetReimburseCountResponse countResponse = GsonUtils.fromJson3(CacheStore.getCache(REIMBURSE_COUNT_KEY), GetReimburseCountResponse.class);
                            if (uiResponse != null) {
                                showReimburseItems(uiResponse, countResponse);
                            } else {
                                // Without a cached UI tree the state panel is shown, and its text
                                // is left as it was.
                                stateView.setVisibility(View.VISIBLE);
                                webView.setVisibility(View.GONE);
                                itemsView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        showReimburseNotOpened();
                    }
                    break;
                }
            }
        } else {
            // No usable cached list: the same join prompt as the empty network reply.
            stateView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            itemsView.setVisibility(View.GONE);
            TextView joinStatus = stateView.findViewById(R.id.tv_joined_enterprise);
            joinStatus.setText("加入单位即可使用报销、个税抵扣等功能\n快联系单位管理员加入吧");
            TextView joinStatusTips = stateView.findViewById(R.id.tv_joined_enterprise_tips);
            joinStatusTips.setVisibility(View.GONE);
        }
    }

    /**
     * Draws the grid from cached data the same way the network path does. getData().get(0)
     * requires at least one top-level node, and an empty list throws here.
     */
    private void showReimburseItems(GetUIActionConfigsTreeResponse uiResponse, GetReimburseCountResponse countResponse) {
        stateView.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        itemsView.setVisibility(View.VISIBLE);
        if (recyclerView == null) {
            recyclerView = itemsView.findViewById(R.id.rv_reimburse_items);
        }
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

        List<UIActionItem> uiTreeItems = uiResponse.getData().get(0).Childs;
        if (reimburseAdapter == null) {
            reimburseAdapter = new ReceiveInvoiceAdapter(uiTreeItems);
            reimburseAdapter.setPageName("单位应用");
            recyclerView.setAdapter(reimburseAdapter);
        } else {
            reimburseAdapter.setNewData(uiTreeItems);
        }
        // Posted so the children exist before attachApprovalBadge looks one up by index.
        recyclerView.post(() -> {
            attachApprovalBadge(uiTreeItems, countResponse);
        });

    }

    /**
     * Uses the same index rule as the network path (default 2, last "myApproval" match wins), then
     * applies the cached count.
     */
    private void attachApprovalBadge(List<UIActionItem> uiTreeItems, GetReimburseCountResponse countResponse) {
        int index_ = 2;
        for (int index = 0; index < uiTreeItems.size(); index++) {
            if ("myApproval".equals(uiTreeItems.get(index).Code)) {
                index_ = index;
            }
        }
        if (approvalItemView == null) {
            approvalItemView = recyclerView.getChildAt(index_);
        }
        ThreadUtils.runOnMain(() -> onReimburseCountLoaded(countResponse));
    }

    /**
     * Runs when the enterprise request is subscribed, so the last known state appears before the
     * reply. The throws clause fits the doOnSubscribe lambda that calls it.
     */
    private void onRequestSubscribe(Disposable subscription) throws Exception {
        loadCachedEnterprises();
    }

    private void loadReimburseUrl(UserBindEnterpriseItem item) {
        stateView.setVisibility(View.GONE);
        itemsView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        reimUrl = item.getConfig().getReimActionParameter();
        if (!TextUtils.isEmpty(reimUrl) && !reimUrl.startsWith("http://") && !reimUrl.startsWith("https://") && !reimUrl.startsWith("file://"))
            reimUrl = "https://" + reimUrl;
        reimUrl = UrlUtils.replacePlaceholders(reimUrl, false);
        if (!TextUtils.isEmpty(reimUrl))
            webView.loadUrl(reimUrl);
    }

    /**
     * Shows the state panel with the not-opened text, and makes the tips link visible; the link
     * opens the manufacturers list with isAdmin and enterpriseId.
     */
    private void showReimburseNotOpened() {
        stateView.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        itemsView.setVisibility(View.GONE);
        TextView joinStatus = stateView.findViewById(R.id.tv_joined_enterprise);
        joinStatus.setText("你的单位未开通报销、个税抵扣等功能");
        TextView joinStatusTips = stateView.findViewById(R.id.tv_joined_enterprise_tips);
        joinStatusTips.setVisibility(View.VISIBLE);
    }
}
