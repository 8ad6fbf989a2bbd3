/*
 * Shows the one-key invoice collection screen. It builds a four-column grid of platforms from a
 * per-user cached server config tree, attaches each platform's saved credentials, and starts batch
 * or single crawl tasks through the shared OneKeyCollectionCrawlTaskManager singleton. The bottom
 * panels are redrawn from that manager's process state. EventBus events update single rows, run
 * fly and badge animations, and trigger reloads. The items list and codeNames map are rebuilt
 * together by populateActions, and the result summaries read codeNames, so names only appear once
 * the config has been loaded.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import base.util.log.Logger;

import io.reactivex.disposables.Disposable;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaeger.library.StatusBarUtil;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.permission.PermissionUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ltd.deepblue.eip.crawl.OneKeyCollectionCrawlTaskManager;
import ltd.deepblue.eip.holder.general.ExtraHolder;
import ltd.deepblue.eip.holder.general.LineHolder;
import ltd.deepblue.eip.holder.general.RecordHolder;
import ltd.deepblue.eip.util.GsonUtils;
import ltd.deepblue.eip.util.SpanUtils;
import ltd.deepblue.eip.invoice.config.SystemConfig;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.api.service.ConfigApi;
import ltd.deepblue.eip.api.service.AccountApi2;
import ltd.deepblue.eip.cache2.CrawlAccountStore;
import ltd.deepblue.eip.cache2.CacheStore;
import ltd.deepblue.eip.cache2.InvoiceEmailAccountDao;
import app.entity.AddressPair;
import app.entity.CrawlDate;
import app.entity.CrawlProgressEvent;
import app.entity.CrawlStateInfo;
import flow.types.CrawlAction;
import flow.types.CrawlProcess;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.ActivityAutomaticTicketCollectionBinding;
import ltd.deepblue.eip.http.model.config.UIActionItem;
import ltd.deepblue.eip.http.model.crawl.invoiceemail.CrawlAccountParamModel;
import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailAccount;
import ltd.deepblue.eip.http.model.invoice.CrawlResultInvoiceItem;
import ltd.deepblue.eip.http.model.web.JavaScriptCrawlBean;
import ltd.deepblue.eip.http.request.SaveUserInfoRequest;
import ltd.deepblue.eip.http.request.config.GetUIActionConfigsRequest;
import ltd.deepblue.eip.http.response.UserItem;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.http.response.config.GetUIActionConfigsTreeResponse;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.http.callback.LoadingObserver;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.ui.adapter.AutomaticTicketAdapter;
import ltd.deepblue.eip.ui.adapter.TypeListAdapter;
import ltd.deepblue.eip.ui.adapter.invoice.section.InvoiceGroup;
import ltd.deepblue.eip.ui.adapter.invoice.section.InvoiceItemSection;
import ltd.deepblue.eip.ui.adapter.invoice.section.AccountSection;
import ltd.deepblue.eip.view.ActionSheetDialog;
import ltd.deepblue.eip.view.dialog.DialogBuilder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This is the same ARouter path the float window's tap navigates to, so tapping the floating
 * window brings the user back to this screen.
 */
@Route(path = "/App/AutomaticTicketCollectionActivity")
public class AutomaticTicketCollectionActivity extends DataBindingActivity<ActivityAutomaticTicketCollectionBinding> {
    /**
     * Computed on each call, so it follows the user who is signed in now.
     */
    public static String currentOneClickCacheKey() {
        // For example, a user id of "42" yields the cache key "42_oneClick".
        return String.format("%s_%s", SessionCache.getInstance().getUserId(), "oneClick");
    }
    /**
     * Flat adapter list in display order: a header section for each group, followed by its option
     * sections. Its indices are the adapter positions used by onItemClick, onDataChanged and the
     * badge animation.
     */
    private final List<AccountSection> items = new ArrayList<>();
    private Button settingButton;
    private AutomaticTicketAdapter adapter;
    /**
     * Maps a platform Code to its display Name and is refilled by populateActions.
     * buildResultSummary reads it to label counts, and a code that is not in the map is formatted
     * as "null".
     */
    private final HashMap<String, String> codeNames = new HashMap<>();

    @Override
    protected void initTopBarWithTitle() {
        super.initTopBarWithTitle();
        // The button is only created here, and bindListeners attaches its click handler later, so
        // this method has to have run before bindListeners.
        settingButton = topBar.addRightTextButton("设置", QMUIViewHelper.generateViewId());

        topBar.addLeftBackImageButton().setOnClickListener(this::onExitClick);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.qmui_topbar_normal), 0);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    public void initView2() {
        ARouter.getInstance().inject(this);
        // The guide overlay stays visible while this flag is true; tapping it clears the flag in
        // onHideBannerClick, so the guide is not shown again.
        if (SystemConfig.getInstance().getAutomaticTicketCollectionGuide()) {
            binding.imgGuideBg.setVisibility(View.VISIBLE);
        } else {
            binding.imgGuideBg.setVisibility(View.GONE);
        }

        UserItem user = SessionCache.getInstance().getUserInfo();
        // The user's email is inserted into the tip, and the same email string is then passed to
        // highlightSubstring so only that part is highlighted.
        String tips = String.format("提示:若需收取发票的APP未在上方列表中，请您开票时填入专属收票邮箱%s,发票即可自动收到票税宝中", user.getEmail());
        SpannableString spannableString = SpanUtils.highlightSubstring(this, tips, user.getEmail());
        binding.tvTips.setText(spannableString);

        // Fills the grid from the cache first and then from the network; see loadActionConfigs.
        loadActionConfigs();

        bindListeners();
    }

    private void bindListeners() {
        binding.btnReceiveInvoice.setOnClickListener(this::onStartClick);
        settingButton.setOnClickListener(this::onSettingClick);
        // The flag is set to true by onCloseBannerClick, so a banner the user closed stays hidden
        // on later visits.
        if (SystemConfig.getInstance().getTaoBaoGuide()) {
            binding.llTips.setVisibility(View.GONE);
        }

        binding.imgClose.setOnClickListener(this::onCloseBannerClick);
        binding.llTips.setOnClickListener(v -> {
            // Task state is reset before leaving for the other platform screen, in the same way as
            // the settings and back paths.
            OneKeyCollectionCrawlTaskManager.Companion.getInstance().needResetAllTaskState();
            ARouter.getInstance().build("/App/Invoice/AliDepartmentAppActivity").navigation();
        });
        binding.imgGuideBg.setOnClickListener(this::onHideBannerClick);
        binding.tvSelectDate.setOnClickListener(this::showLastDaysDialog);
        // The stored LastDays value on the user info is formatted for the date label.
        binding.tvTime.setText(CrawlDate.INSTANCE.formatMonths(SessionCache.getInstance().getUserInfo().LastDays));
        binding.cbAutomatic.setChecked(SystemConfig.getInstance().isAutomaticTicketCollection());
        // The auto-collection switch is saved to SystemConfig as soon as it is toggled, with no
        // confirmation step.
        binding.cbAutomatic.setOnCheckedChangeListener((buttonView, isCheck) -> {
            SystemConfig.getInstance().setAutomaticTicketCollection(isCheck);
        });
    }

    private void showLastDaysDialog(View ignoredView) {
        // The range picker is refused with the busy toast while the whole process is crawling or
        // while any single task is in an active state.
        if (isCrawling() || hasActiveCrawl()) {
            toaster.show(getBusyMessage());
            return;
        }

        List<AddressPair> lastDaysItems = AddressPair.all();
        int selectedIndex = AddressPair.indexOfLastDays();
        ActionSheetDialog sheet = new ActionSheetDialog(this, R.style.dialog);
        sheet.show();
        // The sheet is shown before its adapter is set. The callback receives the chosen label
        // text and row position, together with the preselected index captured when the sheet
        // opened.
        sheet.setAdapter(new TypeListAdapter(this, (textMonths, position) ->
                onLastDaysSelected(sheet, lastDaysItems, selectedIndex, textMonths, position), selectedIndex, lastDaysItems));
    }

    private void onLastDaysSelected(ActionSheetDialog sheet, List<AddressPair> lastDaysItems, int selectedIndex,
            String textMonths, int position) {
        if (sheet.isShowing()) {
            sheet.dismiss();
        }
        String lastDays = lastDaysItems.get(position).lastDays;
        // A save request is sent only when a different row is picked. Re-picking the current row
        // just closes the sheet and rewrites the label.
        if (selectedIndex != position) {
            SaveUserInfoRequest request = new SaveUserInfoRequest.Builder().LastDays(lastDays).OperationType(5).build();
            addSubscription(AccountApi2.getInstance().saveMembers(request)
                    .compose(RxTransformers.ioToMainTransformer())
                    .subscribeWith(new LoadingObserver<ApiResponseBase>(this) {
                        @Override
                        public void onSuccess(ApiResponseBase response) {
                            AutomaticTicketCollectionActivity.this.toaster.showResShort(R.string.eip_success);
                            // The session's LastDays is updated only after the server confirms the
                            // save.
                            SessionCache.getInstance().getUserInfo().LastDays = lastDays;
                        }
                    }));
        }
        // The label changes right away, without waiting for the save request to finish.
        binding.tvTime.setText(textMonths);
    }

    /**
     * Returns true if any task in the manager's state map is in one of the five in-progress
     * states. An empty map returns false.
     */
    private boolean hasActiveCrawl() {
        OneKeyCollectionCrawlTaskManager manager = OneKeyCollectionCrawlTaskManager.Companion.getInstance();
        boolean isCrawl = false;
        // 判断是否存在 startCrawl、loggingIn、loginWaitting、crawling、crawlWaitting 状态的任务
        HashMap<String, CrawlStateInfo> items = manager.getTaskCrawlStateMap();
        if (items.size() > 0) {
            for (Map.Entry<String, CrawlStateInfo> stringCrawlStateEntry : items.entrySet()) {
                CrawlStateInfo item = stringCrawlStateEntry.getValue();
                if (item.getCrawlState() == CrawlAction.startCrawl || item.getCrawlState() == CrawlAction.loggingIn || item.getCrawlState() == CrawlAction.loginWaitting || item.getCrawlState() == CrawlAction.crawling || item.getCrawlState() == CrawlAction.crawlWaitting) {
                    isCrawl = true;
                }
            }
        }
        return isCrawl;
    }

    /**
     * Checks the overall batch process state, which is separate from the per-task states that
     * hasActiveCrawl inspects.
     */
    private boolean isCrawling() {
        OneKeyCollectionCrawlTaskManager manager = OneKeyCollectionCrawlTaskManager.Companion.getInstance();
        return manager.getCrawlProcessState() == CrawlProcess.crawlProcessCrawling;
    }

    private static String getBusyMessage() {
        return "一键收票中，请勿做其他操作";
    }

    /**
     * Header rows are ignored. A task that is in progress shows the busy toast, and a finished
     * task opens its results. Any other row starts a single crawl for that platform.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (isCrawling()) {
            toaster.show(getBusyMessage());
            return;
        }

        AccountSection item = items.get(position);
        if (item.isHeader) {
            return;
        }
        CrawlStateInfo optionState = item.getOptionItem();
        if (optionState != null) {
            if (optionState.getCrawlState() == CrawlAction.startCrawl
                    || optionState.getCrawlState() == CrawlAction.loginWaitting || optionState.getCrawlState() == CrawlAction.loggingIn
                    || optionState.getCrawlState() == CrawlAction.crawling || optionState.getCrawlState() == CrawlAction.crawlWaitting) {
                toaster.show(getBusyMessage());
                return;
            }

            // Only a single task keeps its crawlEnd state on a row, because populateActions drops
            // ended batch states. This branch therefore opens the results for one platform.
            if (optionState.getCrawlState() == CrawlAction.crawlEnd) {
                InvoiceGroup group = buildResultForCode(optionState.getPlatformCode());
                OneKeyCollectionCrawlTaskManager.Companion.getInstance().needResetAllTaskState();
                ARouter.getInstance().build("/App/CrawlResultActivity")
                        .withObject("mCrawlResultList", group.getItems())
                        .withInt("mCount", group.getType())
                        .navigation(this, new NavCallback() {
                            @Override
                            public void onArrival(Postcard result) {
                                // Once the result page arrives, this platform's task state is
                                // removed and the list is reloaded, so the row goes back to idle.
                                OneKeyCollectionCrawlTaskManager.Companion.getInstance().removeSingleCrawlTaskState(optionState.getPlatformCode());
                                EasyFloat.dismissAppFloat();
                                loadActionConfigs();
                            }
                        });
                return;
            }
        }

        // Platforms whose name contains 邮箱 go to the email crawl task, which receives the whole
        // section including its email account. Every other platform starts by code alone.
        if (items.get(position).t.Name.contains("邮箱")) {
            OneKeyCollectionCrawlTaskManager.Companion.getInstance().startSingleCrawlEmailTask(item.t.Code, item);
        } else {
            OneKeyCollectionCrawlTaskManager.Companion.getInstance().startSingleThirdPlatformCrawlTask(item.t.Code);
        }
    }

    /**
     * This is the dialog's confirm path. It starts all tasks like onSkipFloatWindowClick does, but
     * also tries to show the float window.
     */
    private void onOpenFloatWindowClick(View view) {
        binding.btnReceiveInvoice.setVisibility(View.GONE);
        binding.relativeTotalProgress.setVisibility(View.VISIBLE);
        binding.customerProgress.setProgress(0);
        OneKeyCollectionCrawlTaskManager.Companion.getInstance().startAllCrawlTask(false);
        showFloatWindow();
    }

    private void onSkipFloatWindowClick(View view) {
        binding.btnReceiveInvoice.setVisibility(View.GONE);
        binding.relativeTotalProgress.setVisibility(View.VISIBLE);
        binding.customerProgress.setProgress(0);
        OneKeyCollectionCrawlTaskManager.Companion.getInstance().startAllCrawlTask(false);
    }

    private void onStartClick(View view) {
        if (isCrawling()) {
            toaster.show(getBusyMessage());
            return;
        }

        // With EasyFloat's overlay permission already granted, the float window is shown and the
        // batch starts straight away. Without it, a dialog asks first, and both of its buttons
        // start the batch.
        if (PermissionUtils.checkPermission(this)) {
            showFloatWindow();
            binding.btnReceiveInvoice.setVisibility(View.GONE);
            binding.relativeTotalProgress.setVisibility(View.VISIBLE);
            binding.customerProgress.setProgress(0);
            OneKeyCollectionCrawlTaskManager.Companion.getInstance().startAllCrawlTask(false);
        } else {
            DialogBuilder openWindowDialog = new DialogBuilder(this).setTitle("是否开启悬浮窗查看收票进度").setRightListener(this::onOpenFloatWindowClick).setRightButtonStyle(R.string.eip_open, R.color.dialog_right_1);
            openWindowDialog.setLeftListener(this::onSkipFloatWindowClick)
                    .createDialog()
                    .show();
        }
    }

    private void onSettingClick(View view) {
        // Settings can only be opened when no batch process and no single task is running.
        if (isCrawling() || hasActiveCrawl()) {
            toaster.show(getBusyMessage());
        } else {
            OneKeyCollectionCrawlTaskManager.Companion.getInstance().needResetAllTaskState();
            ARouter.getInstance().build("/App/Setting/NewReceiveInvoiceSetting").navigation();
        }
    }

    private void onExitClick(View ignoredView) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Both the system back button and the top-bar back button reach this method, so task state
        // is always reset before the screen closes.
        OneKeyCollectionCrawlTaskManager.Companion.getInstance().needResetAllTaskState();
        finish();
    }

    private void onCloseBannerClick(View view) {
        binding.llTips.setVisibility(View.GONE);
        // The TaoBaoGuide flag records that the banner was closed, and bindListeners checks it on
        // later visits.
        SystemConfig.getInstance().setTaoBaoGuide(true);
    }

    private void onHideBannerClick(View view) {
        SystemConfig.getInstance().setAutomaticTicketCollectionGuide(Boolean.FALSE);
        binding.imgGuideBg.setVisibility(View.GONE);
    }

    /**
     * Used while crawling, and it leaves the task state unchanged.
     */
    private void openResultPage(InvoiceGroup mData, View ignoredView) {
        ARouter.getInstance().build("/App/CrawlResultActivity")
                .withObject("mCrawlResultList", mData.getItems())
                .withInt("mCount", mData.getType())
                .navigation(this);
    }

    /**
     * Used from the end panel. On arrival it resets the whole task state and reloads, so
     * refreshState falls back to the initialized panel with the start button.
     */
    private void openResultPageAndRefresh(InvoiceGroup mData, View ignoredView) {
        ARouter.getInstance().build("/App/CrawlResultActivity")
                .withObject("mCrawlResultList", mData.getItems())
                .withInt("mCount", mData.getType())
                .navigation(this, new NavCallback() {
                    @Override
                    public void onArrival(Postcard result) {
                        EasyFloat.dismissAppFloat();
                        OneKeyCollectionCrawlTaskManager.Companion.getInstance().resetTaskState();
                        loadActionConfigs();
                        refreshState();
                    }
                });
    }

    private static final String LOG_TAG = "一键收票";

    /**
     * Requests the "oneclick" UI config tree with an empty vendor id. doOnSubscribe fills the grid
     * from the cache before the request goes out. Because doAfterNext runs after the observer's
     * onNext, the network response is rendered first and only then written to the cache under the
     * current user's key.
     */
    private void loadActionConfigs() {
        GetUIActionConfigsRequest request = new GetUIActionConfigsRequest();
        ArrayList<String> types = new ArrayList<>();
        types.add("oneclick");
        request.setVendorId("");
        request.setUiTypes(types);
        addSubscription(ConfigApi.getService().getUIActionConfigsTree(request)
                .compose(RxTransformers.loginResultTransformer())
                .doOnSubscribe(this::loadFromCache)
                .doAfterNext(uiActionItems -> {
                    String json = GsonUtils.toJson3(uiActionItems);
                    CacheStore.putCache(currentOneClickCacheKey(), json);
                })
                .subscribeWith(
                        new ApiObserver<GetUIActionConfigsTreeResponse>() {
                            @Override
                            public void onSuccess(GetUIActionConfigsTreeResponse result) {
                                populateActions(result);
                            }
                        }
                )
        );
    }

    /**
     * The cache may not have an entry yet. If parsing yields null, populateActions treats it as no
     * data, which leaves an empty grid and a disabled start button.
     */
    private void loadFromCache(Disposable ignoredSubscription) throws Exception {
        String cacheJson = CacheStore.getCache(currentOneClickCacheKey());
        GetUIActionConfigsTreeResponse cacheResponse = GsonUtils.fromJson3(cacheJson, GetUIActionConfigsTreeResponse.class);
        populateActions(cacheResponse);
    }

    /**
     * Rebuilds items and codeNames from the first root node only. Each child of that root becomes
     * a header, and each grandchild becomes an option. For example, groups A with two options and
     * B with one give items [A, A1, A2, B, B1] at positions 0 to 4.
     */
    private void populateActions(GetUIActionConfigsTreeResponse result) {
        boolean assigned = false;
        items.clear();
        codeNames.clear();
        HashMap<String, CrawlStateInfo> taskCrawlStateItems = OneKeyCollectionCrawlTaskManager.Companion.getInstance().getTaskCrawlStateMap();
        if (result != null && result.getData().size() > 0) {
            List<UIActionItem> data = result.getData();
            for (int i = 0; i < data.get(0).Childs.size(); i++) {
                items.add(new AccountSection(true, data.get(0).Childs.get(i).Name));
                for (int j = 0; j < data.get(0).Childs.get(i).Childs.size(); j++) {
                    UIActionItem childItem = data.get(0).Childs.get(i).Childs.get(j);
                    AccountSection optionItem = new AccountSection(childItem);
                    codeNames.put(data.get(0).Childs.get(i).Childs.get(j).Code, data.get(0).Childs.get(i).Childs.get(j).Name);
                    if (taskCrawlStateItems.size() > 0) {
                        CrawlStateInfo state = taskCrawlStateItems.get(data.get(0).Childs.get(i).Childs.get(j).Code);
                        // A task's state is attached to its row when it belongs to a single task,
                        // or when it has not ended yet. Ended batch states are left off, so those
                        // rows show no result.
                        if (state != null && (state.getSingleTask() || state.getCrawlState() != CrawlAction.crawlEnd)) {
                            optionItem.setOptionItem(state);
                        }
                    }
                    items.add(optionItem);
                }
            }

            // Second pass that attaches credentials. Email rows are matched to stored email
            // accounts whose provider name equals the row name, and other rows load account params
            // by code. In both cases, the account and password are copied out of the OtherParam
            // JSON.
            for (int i = 0; i < items.size(); i++) {
                if (!items.get(i).isHeader) {
                    if (items.get(i).t.Name.contains("邮箱")) {
                        // The email account table is queried once for each email row, not once per
                        // rebuild.
                        List<InvoiceEmailAccount> accounts = InvoiceEmailAccountDao.queryAll();
                        if (accounts.size() > 0) {
                            for (InvoiceEmailAccount account : accounts) {
                                if (account.InvoiceEmailProvider.Name.equals(items.get(i).t.Name)) {
                                    JavaScriptCrawlBean jsCrawlBean = GsonUtils.fromJson3(account.AccountParam.getOtherParam(), JavaScriptCrawlBean.class);
                                    if (jsCrawlBean != null) {
                                        account.AccountParam.setAccount(jsCrawlBean.account);
                                        account.AccountParam.setPassword(jsCrawlBean.password);
                                        items.get(i).setEmailAccount(account);
                                        // Set once any row gets credentials. The start button is
                                        // enabled only when at least one platform has credentials.
                                        assigned = true;
                                    }
                                }
                            }
                        }
                    } else {
                        CrawlAccountParamModel param = CrawlAccountStore.loadAccountParam(items.get(i).t.Code);
                        if (param != null && !TextUtils.isEmpty(param.getOtherParam())) {
                            JavaScriptCrawlBean jsCrawlBean = GsonUtils.fromJson3(param.getOtherParam(), JavaScriptCrawlBean.class);
                            if (jsCrawlBean != null) {
                                param.setAccount(jsCrawlBean.account);
                                param.setPassword(jsCrawlBean.password);
                                items.get(i).setAccountParams(param);
                                assigned = true;
                            }
                        }
                    }
                }
            }
        }
        binding.btnReceiveInvoice.setEnabled(assigned);
        // A new adapter is created on every rebuild. onDataChanged and onFlyAnimationEnd use the
        // field, so they always work with the latest adapter.
        adapter = new AutomaticTicketAdapter(R.layout.recycler_view_automatic_ticket_item, R.layout.recycler_view_automatic_ticket_title, items);
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        refreshState();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_automatic_ticket_collection;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void crawlAccountChanged(ExtraHolder extraHolder) {
        // Both holder types only trigger a reload of the config list and credentials.
        if (extraHolder.value instanceof LineHolder) {
            loadActionConfigs();
        } else if (extraHolder.value instanceof RecordHolder) {
            loadActionConfigs();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataChanged(CrawlStateInfo event) {
        // After the loop, position holds the index of the matching row, and the animations below
        // use it.
        int position = 0;
        //01 更新在Adapter 中
        for (Object item : items) {
            AccountSection section = (AccountSection) item;
            if (!section.isHeader) {
                if (section.t.Code.equals(event.getPlatformCode())) {
                    position = items.indexOf(section);
                    items.get(position).setOptionItem(event);
                    adapter.notifyItemChanged(position);
                }
            }
        }

        // 02 单次任务：登录失败或收票出错时清除任务状态，不做其他处理
        if (event.getSingleTask()) {
            if (event.getCrawlState() == CrawlAction.loginFailure || event.getCrawlState() == CrawlAction.crawlError) {
                //清除任务
                OneKeyCollectionCrawlTaskManager.Companion.getInstance().removeSingleCrawlTaskState(event.getPlatformCode());
            }
            return;
        }

        // 03 运行其他逻辑
        Logger.info(LOG_TAG, event.getPlatform() + " 状态:" + event.getCrawlState().name());
        // At the start of a batch task, a copy of the icon is placed over the row and flown down
        // the screen.
        if (event.getCrawlState() == CrawlAction.startCrawl) {
            //启动请求，生成View 飞动的动画
            ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
            // This returns null when the row is not laid out, for example when it is scrolled off
            // screen. In that case the animation is skipped and only logged.
            final BaseViewHolder holder = (BaseViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(position);
            if (holder != null) {
                ImageView imgIcon = holder.itemView.findViewById(R.id.img_icon);
                int[] startLocation = new int[2];
                imgIcon.getLocationOnScreen(startLocation);

                // The flying icon is a 40dp square placed at the icon's screen coordinates on the
                // decor view.
                final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        QMUIDisplayHelper.dp2px(this, 40),
                        QMUIDisplayHelper.dp2px(this, 40));
                final ImageView flyView = new ImageView(this);
                flyView.setImageResource(R.drawable.eip_automatic_invoice);
                flyView.setLayoutParams(params);
                flyView.setX(startLocation[0]);
                flyView.setY(startLocation[1]);
                decorView.addView(flyView);
                animateAndRemove(flyView, decorView);
            } else {
                Logger.info(LOG_TAG, "holder==null");
            }
        } else if (event.getCrawlState() == CrawlAction.crawlEnd) {
            ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
            final int index = position;
            // The badge animation runs 100 ms later, reading the row's view holder again at that
            // time.
            decorView.postDelayed(() -> {
                //生成数量角标掉落的动画
                showBadgeFlyAnimation(index, event, decorView);
            }, 100);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressChanged(CrawlProgressEvent item) {
        // Progress events only redraw the panels; the grid is left unchanged.
        refreshState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made on the settings or result screens while
        // this screen was away.
        loadActionConfigs();
        refreshState();
    }

    /**
     * Hides every panel, then shows the one that matches the manager's process state. The crawling
     * case overwrites the default tip text that hideAllPanels sets.
     */
    private void refreshState() {
        hideAllPanels();
        OneKeyCollectionCrawlTaskManager manager = OneKeyCollectionCrawlTaskManager.Companion.getInstance();
        CrawlProcess process = manager.getCrawlProcessState();
        switch (process) {
            case initialized:
                binding.btnReceiveInvoice.setVisibility(View.VISIBLE);
                break;
            case crawlProcessCrawling:
                binding.relativeTotalProgress.setVisibility(View.VISIBLE);
                int progress = manager.getAllCrawlTaskProgress();
                binding.customerProgress.setProgress(progress);
                InvoiceGroup group = buildResultSummary(true);
                binding.tvReceiveTips.setText(group.getTitle());
                if (group.getItems().size() > 0) {
                    binding.llProgressCheckInvoice.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the link's space in the layout, so the progress row does not
                    // shift once results arrive.
                    binding.llProgressCheckInvoice.setVisibility(View.INVISIBLE);
                }
                // The listener captures the group built during this refresh. Each progress event
                // rebuilds the group and rebinds the listener.
                binding.llProgressCheckInvoice.setOnClickListener(v -> openResultPage(group, v));
                break;
            case crawlProcessError: {
                binding.layoutTicketError.getRoot().setVisibility(View.VISIBLE);
                // The error panel stays visible, but the state is reset at once, so the next
                // refresh shows the start button.
                manager.resetTaskState();
                break;
            }
            case crawlProcessEnd:
                InvoiceGroup granted = buildResultSummary(false);
                // A finished batch with no invoices shows the error panel rather than the normal
                // panel.
                if (granted.getItems().size() > 0) {
                    binding.layoutTicketNormal.getRoot().setVisibility(View.VISIBLE);
                    binding.layoutTicketNormal.tvTitle.setText(granted.getTitle());

                    TextView tvGo = binding.layoutTicketNormal.tvGo;
                    // getType holds the total invoice count set by buildResultSummary. For
                    // example, a total of 3 produces text with "3" highlighted.
                    String info = String.format("收票完成,新增%s张发票", granted.getType());
                    SpannableString spannableString = SpanUtils.highlightSubstring(this, info, String.valueOf(granted.getType()));
                    tvGo.setText(spannableString);
                    binding.layoutTicketNormal.layoutGo.setOnClickListener(v -> openResultPageAndRefresh(granted, v));
                } else {
                    binding.layoutTicketError.getRoot().setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Merges one platform's invoices across every result map. For example, if two maps hold 2 and
     * 1 invoices under the code, the group gets 3 items and type 3. With no result maps, an
     * untouched empty group is returned.
     */
    private InvoiceGroup buildResultForCode(String code) {
        OneKeyCollectionCrawlTaskManager manager = OneKeyCollectionCrawlTaskManager.Companion.getInstance();
        ArrayList<HashMap<String, List<CrawlResultInvoiceItem>>> resultList = manager.getCrawlResultList();
        List<InvoiceItemSection> items = new ArrayList<>();
        InvoiceGroup group = new InvoiceGroup();
        if (resultList.size() <= 0) {
            return group;
        }
        for (int i = 0; i < resultList.size(); i++) {
            HashMap<String, List<CrawlResultInvoiceItem>> resultItem = resultList.get(i);
            List<CrawlResultInvoiceItem> currentItems = resultItem.get(code);
            if (currentItems != null && currentItems.size() > 0) {
                for (CrawlResultInvoiceItem invoiceItem : currentItems) {
                    items.add(new InvoiceItemSection(invoiceItem));
                }
            }
        }
        group.setItems(items);
        group.setType(items.size());
        return group;
    }

    /**
     * Builds a grouped list of invoices with totals. For each map entry that has invoices, it adds
     * a "Name(n)" header followed by n invoice sections, and type is the total. Entries with no
     * invoices add only a zero count to the title. For example, {X:[a,b]} and {Y:[]} give [X(2),
     * a, b], a total of 2, and a title with X at 2 and Y at 0.
     */
    private InvoiceGroup buildResultSummary(boolean isLogging) {
        OneKeyCollectionCrawlTaskManager manager = OneKeyCollectionCrawlTaskManager.Companion.getInstance();
        ArrayList<HashMap<String, List<CrawlResultInvoiceItem>>> resultList = manager.getCrawlResultList();
        List<InvoiceItemSection> items = new ArrayList<>();
        StringBuilder tips = new StringBuilder();
        InvoiceGroup group = new InvoiceGroup();
        if (resultList.size() > 0) {
            int total = 0;
            for (int i = 0; i < resultList.size(); i++) {
                HashMap<String, List<CrawlResultInvoiceItem>> resultItem = resultList.get(i);
                for (Map.Entry<String, List<CrawlResultInvoiceItem>> itemEntry : resultItem.entrySet()) {
                    List<CrawlResultInvoiceItem> currentItems = itemEntry.getValue();
                    if (currentItems.size() > 0) {
                        // isLogging adds the "已收到" prefix for the in-progress tip; the end panel
                        // uses the bare form.
                        if (isLogging) {
                            tips.append(String.format("已收到%s%s张 ", codeNames.get(itemEntry.getKey()), currentItems.size()));
                        } else {
                            tips.append(String.format("%s%s张 ", codeNames.get(itemEntry.getKey()), currentItems.size()));
                        }

                        total += currentItems.size();
                        items.add(new InvoiceItemSection(true, String.format("%s(%s)", codeNames.get(itemEntry.getKey()), currentItems.size())));
                        for (int j = 0; j < currentItems.size(); j++)
                            items.add(new InvoiceItemSection(currentItems.get(j)));
                    } else {
                        if (isLogging) {
                            tips.append(String.format("已收到%s%s张 ", codeNames.get(itemEntry.getKey()), 0));
                        } else {
                            tips.append(String.format("%s%s张 ", codeNames.get(itemEntry.getKey()), 0));
                        }
                    }
                }
            }

            group.setItems(items);
            group.setType(total);
            group.setTitle(tips.toString());
            return group;
        }
        return group;
    }

    private void hideAllPanels() {
        binding.btnReceiveInvoice.setVisibility(View.GONE);
        binding.relativeTotalProgress.setVisibility(View.GONE);
        binding.layoutTicketNormal.getRoot().setVisibility(View.GONE);
        binding.layoutTicketError.getRoot().setVisibility(View.GONE);
        // Sets the default tip text, which the crawling branch of refreshState overwrites.
        binding.tvReceiveTips.setText("可退出此页面,后台会继续为您收票");
    }

    private void showFloatWindow() {
        // Shows the float only while the app is in the foreground and hides it on this activity
        // through the filter. Tapping the float reopens this screen, and its close button
        // dismisses it.
        EasyFloat.with(this).setShowPattern(ShowPattern.FOREGROUND)
                .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                .setFilter(AutomaticTicketCollectionActivity.class)
                .setGravity(Gravity.END | Gravity.CENTER_VERTICAL)
                .setLayout(R.layout.layout_float_window, view -> {
                    view.findViewById(R.id.relative_float).setOnClickListener(v -> {
                        ARouter.getInstance().build("/App/AutomaticTicketCollectionActivity").navigation();
                    });
                    view.findViewById(R.id.img_close).setOnClickListener(v -> EasyFloat.dismissAppFloat());
                }).show();
    }

    /**
     * Moves the view down by the parent's height, shrinks it to half size around the parent's
     * center, and fades it out over 2000 ms. The view is then removed from the decor view.
     */
    private void animateAndRemove(View view, ViewGroup decorView) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.ABSOLUTE,
                0.0f,
                Animation.RELATIVE_TO_PARENT,
                0.0f,
                Animation.ABSOLUTE,
                0.0f,
                Animation.RELATIVE_TO_PARENT,
                1.0f);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f, Animation.RELATIVE_TO_PARENT, 0.5f, Animation.RELATIVE_TO_PARENT, 0.5f);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);

        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(animation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(2000);

        view.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The removal is posted so the view tree is not changed inside the animation
                // callback.
                decorView.post(() -> {
                    decorView.removeView(view);
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Places a 16dp red circle showing the task's invoice count over the row's count frame. After
     * 500 ms it hands off to onFlyAnimationEnd, which makes the circle fall.
     */
    private void showBadgeFlyAnimation(int index, CrawlStateInfo item, ViewGroup decorView) {
        final BaseViewHolder holder = (BaseViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(index);
        if (holder != null) {
            FrameLayout frameLayout = holder.itemView.findViewById(R.id.frame_count);
            if (frameLayout != null) {
                int[] startLocation = new int[2];
                frameLayout.getLocationOnScreen(startLocation);
                RelativeLayout parentView = new RelativeLayout(this);
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(QMUIDisplayHelper.dp2px(this, 16), QMUIDisplayHelper.dp2px(this, 16));
                params2.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                parentView.setGravity(Gravity.CENTER);
                parentView.setBackground(getDrawable(R.drawable.bg_home_red_point));
                parentView.setLayoutParams(params2);
                TextView textView = new TextView(this);
                textView.setText(String.valueOf(item.getInvoiceCount()));
                textView.setTextColor(getResources().getColor(R.color.white));
                textView.setTextSize(11);
                parentView.addView(textView);
                parentView.setX(startLocation[0]);
                parentView.setY(startLocation[1]);
                decorView.addView(parentView);
                frameLayout.postDelayed(() -> onFlyAnimationEnd(item, frameLayout, parentView, decorView, index), 500);
            }
        }
    }

    private void onFlyAnimationEnd(CrawlStateInfo item, FrameLayout frameLayout, RelativeLayout parentView, ViewGroup decorView, int position) {
        Logger.info(LOG_TAG, "执行掉落" + item.getPlatform() + " 状态:" + item.getCrawlState().name());
        frameLayout.setVisibility(View.GONE);
        animateAndRemove(parentView, decorView);
        // Clearing the row's state and notifying the adapter rebinds the row without status, which
        // matches how populateActions drops ended batch states.
        items.get(position).setOptionItem(null);
        adapter.notifyItemChanged(position);
    }
}
