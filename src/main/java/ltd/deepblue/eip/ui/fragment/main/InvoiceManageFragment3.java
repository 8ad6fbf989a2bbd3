/*
 * Shows the signed-in user's invoices grouped under month headers, with removable filter chips, a
 * sort option and multi-select batch actions (print, share, export, edit, delete, move to folder).
 * A single GetInvoicesRequest in the request field is the shared state. Filters, sort and folder
 * changes modify or replace it. Then fetchInvoices or requestInvoices sends it, and the observer
 * from createInvoiceObserver rebuilds the list through updateInvoiceList and updateFilterArea.
 * initViews must run before the other methods: it resolves the host, creates the adapter, wires
 * both bars, reads feature flags and starts the first fetch. EventBus events then drive select
 * mode, sorting and reloads.
 */
package ltd.deepblue.eip.ui.fragment.main;

import base.util.log.Logger;
import app.analytics.events.StandardEvents;
import com.alibaba.android.arouter.launcher.ARouter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.holder.general.EventMessage;
import ltd.deepblue.eip.holder.general.SlotHolder;
import ltd.deepblue.eip.holder.general.ExtraHolder;
import ltd.deepblue.eip.holder.general.ModeHolder;
import ltd.deepblue.eip.invoice.data.InvoiceQueryResult;
import ltd.deepblue.eip.invoice.data.StatusHolder;
import ltd.deepblue.eip.invoice.data.IntState;
import ltd.deepblue.eip.invoice.data.FlagHolder;
import ltd.deepblue.eip.util.UiUtils;
import ltd.deepblue.eip.util.DateUtils;
import ltd.deepblue.eip.util.GsonUtils;
import ltd.deepblue.eip.util.ToastUtil;
import ltd.deepblue.eip.util.UrlUtils;
import ltd.deepblue.eip.util.OnClickCheckLogin;
import ltd.deepblue.eip.util.ResourceUtils;
import ltd.deepblue.eip.util.ViewAnimUtils;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.crash.TicketOfflineSync;
import ltd.deepblue.eip.apiimp.UIActionConfigsTreeAsyncImp;
import ltd.deepblue.eip.cache2.InvoiceQueries;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.FragmentInvoiceManage4Binding;
import ltd.deepblue.eip.http.model.config.UIActionItem;
import ltd.deepblue.eip.http.model.folder.InvoiceFolderModel;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.request.invoice.GetInvoicesRequest;
import ltd.deepblue.eip.http.response.config.GetUIActionConfigsTreeResponse;
import ltd.deepblue.eip.http.response.invoice.GetInvoicesResponse;
import ltd.deepblue.eip.ui.activity.MainActivity;
import ltd.deepblue.eip.ui.activity.InvoiceManageActivity;
import ltd.deepblue.eip.ui.activity.SearchActivity1;
import ltd.deepblue.eip.ui.adapter.InvoiceMangeFilterDetailAdapter;
import ltd.deepblue.eip.ui.adapter.InvoiceMangeFilterSampleAdapter;
import ltd.deepblue.eip.ui.adapter.itemdecoration.InvoiceManageItemDecoration;
import ltd.deepblue.eip.ui.adapter.itemdecoration.InvoiceMangeFilterGridDividerItemDecoration;
import ltd.deepblue.eip.ui.adapter.itemdecoration.InvoiceMangeFilterLinearManagerDividerItemDecoration;
import ltd.deepblue.eip.ui.adapter.entity.invoice.ExpandableItemBase;
import ltd.deepblue.eip.ui.adapter.entity.invoice.TextExpandableItem;
import ltd.deepblue.eip.ui.adapter.entity.invoice.CheckableExpandableInvoice;
import ltd.deepblue.eip.ui.adapter.multitype.invoice.InvoiceFilterItem;
import ltd.deepblue.eip.ui.adapter.multitype.invoice.InvoiceFilterBase;
import ltd.deepblue.eip.ui.adapter.recyclerview.InvoiceAdapter;
import ltd.deepblue.eip.ui.adapter.recyclerview.InvoiceActionManager;
import ltd.deepblue.eip.ui.fragment.base.DataBindingFragment;
import ltd.deepblue.eip.view.bottomNavigatorView.BottomNavigatorView;
import ltd.deepblue.eip.view.bottomNavigatorView.InvoiceMenuView;
import ltd.deepblue.eip.view.dialog.InvoiceFolderDialog;
import ltd.deepblue.eip.view.dialog.MultiInvoiceMoreDialog;
import ltd.deepblue.eip.view.popupWindow.InvoiceMenuPopupWindow;
import ltd.deepblue.eip.view.popupWindow.InvoiceSortPopupWindow;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Invoice list screen with month headers, filter chips, sorting and multi-select actions. With
 * isSelectMode set it works as a picker whose result goes back through callbackUrl; otherwise it
 * manages invoices. The host is either MainActivity or InvoiceManageActivity.
 */
public class InvoiceManageFragment3
        extends DataBindingFragment<FragmentInvoiceManage4Binding> {

    //region fields

    private InvoiceAdapter mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Either the fragment's own bottom menu or the host activity's bottom navigation view, as
     * chosen in setupBottomMenu; setupFeatures looks up item views inside it, so it has to be
     * assigned first.
     */
    private InvoiceMenuView mBottomMenuView;
    /**
     * Bar from the host's layout that holds the totals and the done button, found by
     * setupSelectedBar; it and the views below it stay null outside picker mode, which is why
     * refreshSelectionUi touches them only when isSelectMode is set.
     */
    private LinearLayout selectedBottomLayout;
    /**
     * Created in setupFeatures; until it exists, setTitleText writes to topChooseBar's own title
     * instead.
     */
    private Button titleButton;
    private Button selectAllButton;
    private Button cancelSelectAllButton;
    private TextView sumText;
    private TextView taxSumText;
    private TextView selectedDoneButton;
    private ImageView selectAllIcon;
    private ImageView deselectAllIcon;

    /**
     * Feature flags filled from the UI action config in setupFeatures; each becomes true when a
     * feature item with the matching code is present.
     */
    private boolean hasFolderFeature;
    private boolean hasShareFeature;
    private boolean hasOperateFeature;
    private boolean hasPlusFeature;
    /**
     * Handed to MultiInvoiceMoreDialog; setupFeatures sets allowDelete when the folder or the
     * share feature is absent, and allowEdit when the folder feature is absent.
     */
    private boolean allowDelete;
    private boolean allowEdit;
    /**
     * Which of these is set depends on the host activity, as resolved at the start of initViews;
     * the drawer and navigation calls branch on mainActivity being null.
     */
    private MainActivity mainActivity;
    private InvoiceManageActivity invoiceActivity;

    /**
     * Public so the host can configure the fragment; isSelectMode, titleText and isDrawerEnabled
     * are read while initViews builds the views, so they shape the layout only if set before that.
     */
    public boolean isSelectMode;
    public String titleText;
    public String callbackUrl;
    /**
     * Ids of invoices to leave out of the list; updateInvoiceList skips them only when
     * isSelectMode is set.
     */
    public List<String> selectedIds = new ArrayList<>();
    /**
     * Set from a FlagHolder in onSelectModeEvent; when true, leaving select mode by the back
     * button makes MainActivity's navigation layout visible again and then resets this flag.
     */
    public boolean resetDrawerOnClose = false;
    /**
     * Decides whether the fragment drives its own bottom menu, shows the in-layout folder switch
     * and adds a back button that finishes the activity.
     */
    public boolean isDrawerEnabled;

    /**
     * Active filter chips, one per narrowed field of request. applyRequest rebuilds it,
     * removeFilter shrinks it and clearFilters empties it. Whether it is empty decides if the
     * filter app bar is shown.
     */
    List<InvoiceFilterBase> filterItems = new ArrayList<>();
    /**
     * Snapshot of the adapter's checked items, refreshed by refreshSelectionUi; updateInvoiceList
     * reads it to restore check marks after a reload, and the picker's done button reads it to
     * collect ids.
     */
    CopyOnWriteArrayList<ExpandableItemBase> selectedItems = new CopyOnWriteArrayList<>();

    /**
     * Current query. clearFilters replaces it with a fresh object that keeps only folder id,
     * folder type and page name.
     */
    private GetInvoicesRequest request;
    /**
     * Month header items, each holding its invoices as sub items; the same list object goes to the
     * adapter and is refilled in place by updateInvoiceList.
     */
    private List<ExpandableItemBase> sectionItems;
    private InvoiceMenuPopupWindow filterPopup;
    private InvoiceSortPopupWindow sortPopup;
    private InvoiceMangeFilterDetailAdapter filterDetailAdapter;
    private InvoiceMangeFilterSampleAdapter filterSampleAdapter;
    private InvoiceFolderDialog chooseDialog;
    /**
     * Folder last passed to setFolder; showNoInvoiceMailEmpty reads its name.
     */
    private InvoiceFolderModel currentFolder;
    private MultiInvoiceMoreDialog moreDialog;

    //endregion

    public static InvoiceManageFragment3 newInstance() {
        // The arguments bundle is empty; the fragment is configured through its public fields.
        InvoiceManageFragment3 fragment = new InvoiceManageFragment3();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invoice_manage4;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    public InvoiceManageFragment3() {
        // Created here rather than in initViews, so applyRequest, setFolder and setupSelectedBar
        // always find a request; PageName is the simple class name, the same tag the adapter
        // receives.
        request = new GetInvoicesRequest();
        request.PageName = this.getClass().getSimpleName();
    }

    /**
     * Puts the adapter into checkbox mode and swaps the chrome: the multiselect button is hidden,
     * the top bar slides in, and either the picker bar or the action menu is shown. It returns
     * silently when called before initViews created the adapter, and with a toast when the adapter
     * has no data. It ends with refreshSelectionUi so the counts and the select-all buttons match
     * the adapter.
     */
    private void enterSelectMode() {
        if (mAdapter == null) {
            return;
        }
        if (mAdapter.getAllData().isEmpty()) {
            dataManager.showShort("暂无发票，请先添加发票");
            return;
        }
        mAdapter.setChooseMode(true);
        // Rebinds every row so they pick up the choose-mode flag.
        mAdapter.notifyDataSetChanged();
        binding.multiselectButton.setVisibility(View.GONE);
        binding.topBar.setVisibility(View.VISIBLE);
        ViewAnimUtils.slideDownInFromAbove(binding.topBar);
        // In picker mode the folder switch is hidden and the picker bar takes the place of the
        // action menu.
        if (isSelectMode) {
            binding.switchFolderButton.setVisibility(View.GONE);
            selectedBottomLayout.setVisibility(View.VISIBLE);
        } else {
            mBottomMenuView.setVisibility(View.VISIBLE);
            ViewAnimUtils.slideUpInFromFar(mBottomMenuView);
        }
        refreshSelectionUi();
    }

    /**
     * Resets the request fields behind a chip to the values applyRequest treats as unfiltered:
     * DateMode "", InvoiceProperty "0", InvoiceStatus -1, HadPrint "". Then it drops the chip.
     * Callers must refetch afterwards. A key not listed here only removes the chip and leaves the
     * request unchanged.
     */
    private void removeFilter(InvoiceFilterBase item) {
        switch (item.getKey()) {
        case "date":
            request.DateMode = "";
            break;
        case "invoiceDate":
            request.StartDate = "";
            request.EndDate = "";
            request.InvoiceDateGroup = 0;
            break;
        case "recordDate":
            request.RecordStartDate = "";
            request.RecordEndDate = "";
            break;
        case "invoiceProperty":
            request.InvoiceProperty = "0";
            break;
        case "invoiceStatus":
            request.InvoiceStatus = -1;
            break;
        case "hadPrinted":
            request.HadPrint = "";
            break;
        case "keyWord":
            request.Keyword = "";
            // The adapter's highlight word is cleared together with the query keyword.
            mAdapter.setSearchWord("");
            break;
        }
        filterItems.remove(item);
    }

    /**
     * Reverse of enterSelectMode. Clearing selectedItems also stops updateInvoiceList from
     * restoring old check marks on the next reload.
     */
    private void exitSelectMode() {
        mAdapter.reset();
        selectedItems.clear();
        binding.multiselectButton.setVisibility(View.VISIBLE);
        binding.topBar.setVisibility(View.GONE);
        ViewAnimUtils.slideUpOut(binding.topBar);
        if (isSelectMode) {
            selectedBottomLayout.setVisibility(View.GONE);
        } else {
            mBottomMenuView.setVisibility(View.GONE);
            ViewAnimUtils.slideDownOut(mBottomMenuView);
        }
    }

    /**
     * Chooses which bottom menu to drive and builds the select-mode top bar: a back button, select
     * all and cancel select all. It must run before setupFeatures, which looks up item views
     * inside mBottomMenuView.
     */
    private void setupBottomMenu() {
        if (isSelectMode || isDrawerEnabled) {
            mBottomMenuView = binding.bottomMenuView;
        } else {
            // Outside picker and drawer mode the menu lives in the host activity's layout, so the
            // activity's views must already exist.
            mBottomMenuView = activity.findViewById(
                    R.id.layout_BottomNavigationMenuView);
        }
        binding.topBar.setBottomDividerAlpha(0);
        binding.topBar.addLeftBackImageButton().setOnClickListener(new OnClickCheckLogin() {
            @Override
            public void onLoggedInClick(View v) {
                // In picker mode, back closes the host and, if a callback URL was given, opens it
                // with Result=cancel appended after an ampersand rather than a question mark.
                // Otherwise back just leaves select mode.
                if (isSelectMode) {
                    activity.finish();
                    String callback = InvoiceManageFragment3.this.callbackUrl;
                    if (!TextUtils.isEmpty(callback)) {
                        Uri uri = Uri.parse(String.format("%s&Result=%s",
                                                          callback,
                                                          UrlUtils.urlEncode("cancel")));
                        Intent intent = new Intent();
                        intent.setData(uri);
                        startActivity(intent);
                    }
                } else {
                    exitSelectMode();
                    if (InvoiceManageFragment3.this.resetDrawerOnClose && mainActivity != null) {
                        mainActivity.getNavigationBar().getNavigationLayout().setVisibility(View.VISIBLE);
                        resetDrawerOnClose = false;
                    }
                }
            }
        });
        // Both header buttons are created here; refreshSelectionUi then shows one and hides the
        // other, depending on whether every invoice is checked.
        selectAllButton = binding.topBar.addRightTextButton("全选", QMUIViewHelper.generateViewId());
        selectAllButton.setTextColor(getResources().getColor(R.color.eipWhite));
        selectAllButton.setOnClickListener(new OnClickCheckLogin() {
            @Override
            public void onLoggedInClick(View v) {
                mAdapter.selectAll();
                refreshSelectionUi();
                MobclickAgent.onEvent(getActivity(), "click", "发票-全选");
            }
        });
        cancelSelectAllButton = binding.topBar.addRightTextButton("取消全选", QMUIViewHelper.generateViewId());
        cancelSelectAllButton.setTextColor(getResources().getColor(R.color.eipWhite));
        cancelSelectAllButton.setOnClickListener(new OnClickCheckLogin() {
            @Override
            public void onLoggedInClick(View v) {
                MobclickAgent.onEvent(getActivity(), "click", "发票-取消全选");
                mAdapter.selectNone();
                refreshSelectionUi();
            }
        });
        // The picker uses its own select-all icons in the bottom bar, so the header's select-all
        // button is hidden.
        if (isSelectMode) {
            selectAllButton.setVisibility(View.GONE);
        }
        cancelSelectAllButton.setVisibility(View.GONE);

        mBottomMenuView.setOnBottomNavigatorViewItemClickListener(new BottomNavigatorView.OnItemClickListener() {
            @Override
            public void onItemClick(int position,
                                    View view) {
                // Positions follow the menu's item order: 0 print, 1 share, 2 export, 3 no action,
                // 4 and 5 change info through two different dialogs, 6 delete, 7 more.
                switch (position) {
                case 0:
                    MobclickAgent.onEvent(getActivity(), "click", "发票多选-打印");
                    InvoiceActionManager.getInstance().printInvoices(getCheckedModels());
                    break;
                case 1:
                    MobclickAgent.onEvent(getActivity(), "click", "发票多选-分享");
                    // A true result from hasSelectableItems with code 1 aborts the share and shows
                    // an explanatory dialog instead of the share sheet.
                    boolean selectable = InvoiceActionManager.getInstance()
                                    .hasSelectableItems(1,
                                                        mAdapter.getSelectDatas());
                    if (selectable) {
                        UiUtils.showMessageDialog(getActivity(),
                                                  "分享失败",
                                                  "1.只能分享未报销的发票\n2.分享中的发票不能再次分享");
                        return;
                    }
                    InvoiceActionManager.getInstance()
                            .showShareDialog(getActivity(), getCheckedModels());
                    break;
                case 2:
                    MobclickAgent.onEvent(getActivity(), "click", "发票多选-导出");
                    InvoiceActionManager.getInstance()
                            .exportInvoices(getActivity(), getCheckedModels());
                    break;
                case 3:
                    break;
                case 4:
                    MobclickAgent.onEvent(getActivity(), "click", "发票多选-更改");
                    changeInvoiceInfo();
                    break;
                case 5:
                    MobclickAgent.onEvent(getActivity(), "click", "发票多选-更改");
                    changeInvoiceInfoAlt();
                    break;
                case 6:
                    MobclickAgent.onEvent(getActivity(), "click", "发票多选-删除");
                    deleteSelected();
                    break;
                case 7:
                    MobclickAgent.onEvent(getActivity(), "click", "发票多选-更多");
                    showMoreDialog();
                    break;
                }
            }
        });
    }

    /**
     * Only used by the picker. Needs invoiceActivity, which initViews sets only when the host is
     * not MainActivity.
     */
    private void setupSelectedBar() {
        if (!isSelectMode) return;
        if (!TextUtils.isEmpty(titleText)) {
            binding.topBar.setTitle(titleText);
        } else {
            binding.topBar.setTitle("选择发票");
        }
        // These views belong to the host's layout, not the fragment's binding.
        selectedBottomLayout = invoiceActivity.findViewById(R.id.ll_selected_bottom);
        selectedBottomLayout.setVisibility(View.VISIBLE);
        sumText = selectedBottomLayout.findViewById(R.id.tvSum);
        taxSumText = selectedBottomLayout.findViewById(R.id.tvTaxSum);
        selectedDoneButton = selectedBottomLayout.findViewById(R.id.btnSelectedDone);
        // Despite the field names, the code treats selectAllIcon as the icon shown when everything
        // is checked, and tapping it unchecks all; deselectAllIcon is the reverse.
        selectAllIcon = selectedBottomLayout.findViewById(R.id.btn_select);
        deselectAllIcon = selectedBottomLayout.findViewById(R.id.btn_no_select);
        selectAllIcon.setOnClickListener(new OnClickCheckLogin() {
            @Override
            public void onLoggedInClick(View v) {
                mAdapter.selectNone();
                refreshSelectionUi();
                MobclickAgent.onEvent(getActivity(), "click", "发票-取消全选");
            }
        });
        deselectAllIcon.setOnClickListener(new OnClickCheckLogin() {
            @Override
            public void onLoggedInClick(View v) {
                mAdapter.selectAll();
                refreshSelectionUi();
                MobclickAgent.onEvent(getActivity(), "click", "发票-全选");
            }
        });
        selectedDoneButton.setOnClickListener(new OnClickCheckLogin() {
            @Override
            public void onLoggedInClick(View v) {
                // Tapping does nothing while no invoice is checked.
                if (selectedItems.size() == 0) return;
                // 回调callbackUrl
                List<InvoiceItemModel> listCheck = InvoiceActionManager.getInstance()
                        .extractInvoices(selectedItems);
                List<String> ids = InvoiceActionManager.getInstance().collectIds(listCheck);
                // Ids are joined with commas before encoding; for example, ids a, b and c become
                // "a,b,c" and travel as one ResourceId value.
                StringBuilder strinIds = new StringBuilder();
                for (int i = 0; i < ids.size(); i++) {
                    strinIds.append(ids.get(i));
                    if (i < ids.size() - 1) {
                        strinIds.append(",");
                    }
                }
                String callback = InvoiceManageFragment3.this.callbackUrl;
                if (!TextUtils.isEmpty(callback)) {
                    Uri uri = Uri.parse(
                            String.format("%s&ResourceId=%s&Result=%s",
                                          callback,
                                          UrlUtils.urlEncode(strinIds.toString()),
                                          UrlUtils.urlEncode("success")));
                    Intent intent = new Intent();
                    intent.setData(uri);
                    startActivity(intent);
                }
                // The activity is finished whether or not a callback URL was set.
                App.getInstance().finishCurrentActivity();
            }
        });
        binding.topBar.setVisibility(View.VISIBLE);
        // The picker starts pre-filtered with InvoiceProperty "1" and InvoiceStatus 0, set before
        // initViews sends the first fetch. No chips appear for them, because only applyRequest
        // adds chips.
        if (isSelectMode) {
            request.setInvoiceProperty("1");
            request.setInvoiceStatus(0);
        }
    }

    @Override
    protected void initViews() {
        // A host that is not MainActivity is cast to InvoiceManageActivity, so any other host
        // makes that second cast throw.
        try {
            mainActivity = (MainActivity) activity;
        } catch (Exception e) {
            mainActivity = null;
            invoiceActivity = (InvoiceManageActivity) activity;
        }
        // sectionItems is the list the adapter displays; showNoInvoiceEmpty needs mAdapter, so it
        // comes after the adapter is created.
        mRecyclerView = binding.rvList;
        sectionItems = new ArrayList<>();
        mAdapter = new InvoiceAdapter(sectionItems, this.getClass().getSimpleName());
        showNoInvoiceEmpty();
        // Order matters: setupBottomMenu assigns mBottomMenuView before setupFeatures touches it,
        // and setupSelectedBar sets the picker filters before fetchInvoices sends the request.
        setupBottomMenu();
        updateFilterArea();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new InvoiceManageItemDecoration());
        // Every checkbox change in the adapter refreshes the counts, totals and select-all toggle.
        mAdapter.setCheckChangedListener(() -> {
            refreshSelectionUi();
        });
        // A two-column grid in which every position spans both columns, so the list renders as a
        // single column.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 2;
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);
        binding.topChooseBar.setBottomDividerAlpha(0);
        binding.searchLayout.setOnClickListener(new OnClickCheckLogin() {
            @Override
            public void onLoggedInClick(View v) {
                MobclickAgent.onEvent(getActivity(), "click", "发票-搜索");
                // Search starts from the current request, including its active filters.
                SearchActivity1.Companion.startActivity(activity, request);
            }
        });
        binding.multiselectButton.setOnClickListener(new OnClickCheckLogin() {
            @Override
            public void onLoggedInClick(View v) {
                enterSelectMode();
                MobclickAgent.onEvent(getActivity(), "click", "发票-多选");
            }
        });
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout,
                                        int offset) {
                // When the app bar is fully collapsed (for example total range 120 and offset
                // -120), the compact chip row shows if filters exist, and the whole app bar is
                // hidden if none do. At any other offset the compact row is hidden.
                if (appBarLayout.getTotalScrollRange() == Math.abs(offset)) {
                    if (filterItems.isEmpty()) {
                        binding.rootLayout.setVisibility(View.GONE);
                        binding.appBarLayout.setVisibility(View.GONE);
                    } else {
                        binding.rootLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.rootLayout.setVisibility(View.GONE);
                }
            }
        });
        binding.filterResetBinding.getRoot()
                .setOnClickListener(new OnClickCheckLogin() {
                    @Override
                    public void onLoggedInClick(View v) {
                        clearFilters();
                        MobclickAgent.onEvent(getActivity(), "click", "发票-清空筛选");
                    }
                });
        setupSelectedBar();
        setupFeatures();
        fetchInvoices();
    }

    /**
     * Reads feature codes from the cached UI action config and adds top-bar buttons and
     * bottom-menu items to match. hasShareFeature is only ever set to true here, not cleared first
     * like the other three flags. The result also decides whether multi-select can be entered.
     */
    private void setupFeatures() {
        GetUIActionConfigsTreeResponse resp = UIActionConfigsTreeAsyncImp.INSTANCE.get();

        hasFolderFeature = false;
        hasOperateFeature = false;
        hasPlusFeature = false;

        // Unknown codes are ignored, and a repeated code has no further effect.
        for (UIActionItem item : resp.getFeatures()) {
            switch (item.Code) {
                case "invoiceFolderFeature":
                    hasFolderFeature = true;
                    break;
                case "operateFeature":
                    hasOperateFeature = true;
                    break;
                case "plusFeature":
                    hasPlusFeature = true;
                    break;
                case "sharePSBFeature":
                    hasShareFeature = true;
                    break;
            }
        }

        // The sort button is added whatever the features; the popup opens on the request's current
        // sort mode, and onSortEvent applies sort changes that arrive as IntState events.
        binding.topChooseBar.addRightImageButton(R.drawable.eip_btn_sort_invoice_normal,
                                    QMUIViewHelper.generateViewId())
                .setOnClickListener(new OnClickCheckLogin() {
                    @Override
                    public void onLoggedInClick(View v) {
                        MobclickAgent.onEvent(getActivity(), "click", "发票-排序");
                        sortPopup = new InvoiceSortPopupWindow(binding.topChooseBar,
                                                               request.getSortMode());
                        sortPopup.showAsDropDown();
                    }
                });

        if (hasPlusFeature) {
            binding.topChooseBar.addRightImageButton(R.drawable.btn_more2_,
                                        QMUIViewHelper.generateViewId())
                    .setOnClickListener(new OnClickCheckLogin() {
                        @Override
                        public void onLoggedInClick(View v) {
                            StandardEvents.logPurchase(null, null, null, 6, null, null, true, 6);
                            MobclickAgent.onEvent(getActivity(), "click", "发票-加号");
                            ARouter.getInstance()
                                    .build("/App/FuntionsMore")
                                    .navigation();
                        }
                    });
        }

        if (hasFolderFeature) {
            // With the drawer enabled, the in-layout folder switch unlocks the drawer before
            // opening it. Otherwise a left top-bar button only opens it.
            if (isDrawerEnabled) {
                binding.switchFolderButton.setVisibility(View.VISIBLE);
                binding.switchFolderButton.setOnClickListener(new OnClickCheckLogin() {
                    @Override
                    public void onLoggedInClick(View v) {
                        if (mainActivity != null) {
                            mainActivity.getMDrawerLayout().setDrawerLockMode(
                                    DrawerLayout.LOCK_MODE_UNLOCKED);
                            mainActivity.getMDrawerLayout().openDrawer(Gravity.LEFT);
                        } else {
                            invoiceActivity.getDrawerLayout().setDrawerLockMode(
                                    DrawerLayout.LOCK_MODE_UNLOCKED);
                            invoiceActivity.getDrawerLayout().openDrawer(Gravity.LEFT);
                        }
                        MobclickAgent.onEvent(getActivity(), "click", "发票-票夹管理");
                    }
                });
            } else {
                binding.topChooseBar.addLeftImageButton(R.drawable.btn_switch2_,
                                            QMUIViewHelper.generateViewId())
                        .setOnClickListener(new OnClickCheckLogin() {
                            @Override
                            public void onLoggedInClick(View v) {
                                if (mainActivity != null) {
                                    mainActivity.getMDrawerLayout().openDrawer(Gravity.LEFT);
                                } else {
                                    invoiceActivity.getDrawerLayout().openDrawer(Gravity.LEFT);
                                }
                                MobclickAgent.onEvent(getActivity(), "click", "发票-票夹管理");
                            }
                        });
            }
        } else {
            // Without folders, delete replaces move-folder in the bottom menu, and the more dialog
            // allows both delete and edit.
            mBottomMenuView.findViewById(R.id.ll_delete).setVisibility(View.VISIBLE);
            mBottomMenuView.findViewById(R.id.ll_move_folder).setVisibility(View.GONE);
            allowDelete = true;
            allowEdit = true;
        }

        if (isDrawerEnabled) {
            binding.topChooseBar.addLeftBackImageButton().setOnClickListener(new OnClickCheckLogin() {
                @Override
                public void onLoggedInClick(View v) {
                    App.getInstance().finishCurrentActivity();
                }
            });
        }

        titleButton = binding.topChooseBar.addLeftTextButton(R.string.eip_title_invoice_manage,
                                                             QMUIViewHelper.generateViewId());
        titleButton.setTextColor(ResourceUtils.getColor(R.color.eipWhite));
        titleButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                getResources().getDimension(R.dimen.eip_topbar_title_size));

        // Applied here because setTitleText writes to titleButton once that button exists.
        if (!TextUtils.isEmpty(titleText)) {
            setTitleText(titleText);
        }

        if (!hasShareFeature) {
            mBottomMenuView.findViewById(R.id.ll_delete).setVisibility(View.VISIBLE);
            mBottomMenuView.findViewById(R.id.ll_multy_share).setVisibility(View.GONE);
            allowDelete = true;
        }
        // With neither folders nor sharing, cost type, use type and delete appear directly in the
        // bottom menu in place of move folder, share and more.
        if (!hasFolderFeature && !hasShareFeature) {
            mBottomMenuView.findViewById(R.id.ll_cost_type).setVisibility(View.VISIBLE);
            mBottomMenuView.findViewById(R.id.ll_use_type).setVisibility(View.VISIBLE);
            mBottomMenuView.findViewById(R.id.ll_delete).setVisibility(View.VISIBLE);
            mBottomMenuView.findViewById(R.id.ll_move_folder).setVisibility(View.GONE);
            mBottomMenuView.findViewById(R.id.ll_multy_share).setVisibility(View.GONE);
            mBottomMenuView.findViewById(R.id.ll_more).setVisibility(View.GONE);
        }
        // Without operateFeature, multi-select cannot be entered from the button or by long press;
        // onSelectModeEvent checks the same flag.
        if (!hasOperateFeature) {
            binding.multiselectButton.setVisibility(View.GONE);
            mAdapter.setEnableLongClick(false);
        } else {
            binding.multiselectButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Does nothing while logged out. Otherwise it sends the current request through the retrying
     * query. debounce lets an emission through only after 200 ms with no newer one. Unlike
     * requestInvoices, no scheduler transformer is applied here.
     */
    private void fetchInvoices() {
        Logger.d("fragment", "fetch");
        if (!SessionCache.getInstance().isLoggedIn()) {
            return;
        }
        final GetInvoicesRequest request = this.request;
        // requestWithRetry answers a raw Observable, so subscribeWith hands back a plain Observer.
        addRequest((io.reactivex.disposables.Disposable) TicketOfflineSync.requestWithRetry(InvoiceQueries.queryInvoices(request))
                           .debounce(200, TimeUnit.MILLISECONDS)
                           .subscribeWith(createInvoiceObserver()));
    }

    @NonNull
    private ApiObserver<GetInvoicesResponse> createInvoiceObserver() {
        return new ApiObserver<GetInvoicesResponse>() {
            @Override
            protected void showLoading() {
                super.showLoading();
            }

            @Override
            protected void hideLoading() {
                super.hideLoading();
                if (InvoiceManageFragment3.this.isSelectMode) {
                    enterSelectMode();
                }
            }

            @Override
            public void onSuccess(GetInvoicesResponse response) {
                Logger.d("fragment", "getObserver");
                updateInvoiceList(response.Data.DataList);
                updateFilterArea();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (SessionCache.getInstance().isLoggedIn()) {
                    requestInvoices(InvoiceManageFragment3.this.request);
                }
            }
        };
    }

    /**
     * Keeps the two chip lists in step with filterItems: a four-column grid in the expanded app
     * bar and a horizontal strip in the collapsed row. Both adapters are created on the first call
     * with filters. With no filters it only collapses the app bar and leaves both adapters as they
     * were.
     */
    private void updateFilterArea() {
        if (filterItems.size() == 0) {
            binding.appBarLayout.setExpanded(false);
            return;
        } else {
            binding.appBarLayout.setVisibility(View.VISIBLE);
            binding.appBarLayout.setExpanded(true);
        }

        // The grid shows a copy of filterItems plus one trailing InvoiceFilterItem; with two chips
        // it receives three entries, while filterItems keeps two.
        List<InvoiceFilterBase> arrayList = new ArrayList<>();
        arrayList.addAll(filterItems);
        arrayList.add(new InvoiceFilterItem());

        if (filterDetailAdapter == null) {
            filterDetailAdapter = new InvoiceMangeFilterDetailAdapter(arrayList);
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
            binding.filterDetailList.setLayoutManager(layoutManager);
            binding.filterDetailList.setHasFixedSize(true);
            binding.filterDetailList.addItemDecoration(new InvoiceMangeFilterGridDividerItemDecoration());
            binding.filterDetailList.setAdapter(filterDetailAdapter);
            filterDetailAdapter.setListener(new InvoiceMangeFilterDetailAdapter.OnFilterSelectedListener() {
                @Override
                public void onFilterSelected(InvoiceFilterBase invoiceFilterItem) {
                    // Tapping a chip in either list removes that filter, refetches and scrolls
                    // back to the top.
                    removeFilter(invoiceFilterItem);
                    fetchInvoices();
                    refreshOrScrollTop(false);
                }
            });
        } else {
            filterDetailAdapter.setNewData(arrayList);
        }
        if (filterSampleAdapter == null) {
            // The strip adapter receives filterItems itself rather than the copy used by the grid.
            filterSampleAdapter = new InvoiceMangeFilterSampleAdapter(filterItems);
            filterSampleAdapter.setListener(new InvoiceMangeFilterDetailAdapter.OnFilterSelectedListener() {
                @Override
                public void onFilterSelected(InvoiceFilterBase invoiceFilterItem) {
                    removeFilter(invoiceFilterItem);
                    fetchInvoices();
                    refreshOrScrollTop(false);
                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.filterSampleList.setLayoutManager(layoutManager);
            binding.filterSampleList.setHasFixedSize(true);
            binding.filterSampleList.addItemDecoration(new InvoiceMangeFilterLinearManagerDividerItemDecoration());
            binding.filterSampleList.setAdapter(filterSampleAdapter);
        } else {
            filterSampleAdapter.setNewData(filterItems);
        }
    }

    /**
     * Replaces request with a new GetInvoicesRequest that keeps only the folder id, folder type
     * and page name, so the sort mode and every filter return to that class's defaults. The chips
     * are emptied here and the filter area is redrawn when the fetch succeeds.
     */
    private void clearFilters() {
        String folderId = request.InvoiceFolderId;
        String folderType = request.InvoiceFolderType;
        String pageName = request.PageName;
        request = new GetInvoicesRequest();
        request.InvoiceFolderId = folderId;
        request.InvoiceFolderType = folderType;
        request.PageName = pageName;
        mAdapter.setSearchWord("");
        filterItems.clear();
        fetchInvoices();
    }

    private void showBindPhoneEmpty() {
        View empty = View.inflate(activity, R.layout.view_no_phone_mail, null);
        TextView textView = empty.findViewById(R.id.text2);
        String txt = textView.getText().toString();
        int color = ContextCompat.getColor(activity,
                                           R.color.FolderSelected);
        SpannableStringBuilder builder = new SpannableStringBuilder(txt);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        // Colours the last six characters of the text2 string; for a 20-character string the span
        // covers 14 to 20, so the string must be at least six characters long.
        builder.setSpan(colorSpan, txt.length() - 6, txt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
        empty.setOnClickListener(new OnClickCheckLogin() {
            @Override
            public void onLoggedInClick(View v) {
                // Tapping the empty view opens the bind-phone page.
                ARouter.getInstance().build("/App/BindPhone").navigation();
            }
        });
        mAdapter.setEmptyView(empty);
        mAdapter.notifyDataSetChanged();
    }

    private void showNoInvoiceEmpty() {
        View empty = View.inflate(activity, R.layout.view_no_invoice_data, null);
        TextView textView = empty.findViewById(R.id.textview);
        textView.setText("暂无发票");
        mAdapter.setEmptyView(empty);
        mAdapter.notifyDataSetChanged();
    }

    private void showNoInvoiceMailEmpty() {
        View empty = View.inflate(activity, R.layout.view_no_invoice_data_mail, null);
        TextView tvMail = empty.findViewById(R.id.tvMail);
        // The folder name without its first four characters goes into the format string; a
        // ten-character name contributes its last six, and Name must have at least four
        // characters.
        String folderName = currentFolder.Name.substring(4);
        tvMail.setText(String.format(
                getResources().getString(R.string.eip_no_invoice_str_mail), folderName));
        empty.setOnClickListener(new OnClickCheckLogin() {
            @Override
            public void onLoggedInClick(View v) {
                MobclickAgent.onEvent(getActivity(), "click", "发票-加号");
                ARouter.getInstance()
                        .build("/App/FuntionsMore")
                        .navigation();
            }
        });
        mAdapter.setEmptyView(empty);
        mAdapter.notifyDataSetChanged();
    }

    @NonNull
    private List<InvoiceItemModel> getCheckedModels() {
        return InvoiceActionManager.getInstance().extractInvoices(mAdapter.getSelectDatas());
    }

    /**
     * Opens the folder chooser, or a toast when nothing is checked, then closes the more dialog it
     * was launched from.
     */
    private void onMoveFolderClick(View v) {
        MobclickAgent.onEvent(getActivity(), "click", "发票多选-移动票夹");
        showMoreMenu();
        moreDialog.dismiss();
    }

    private void showSelectDialog() {
        // 弹出票夹选择
        if (chooseDialog != null && chooseDialog.isShowing()) {
            chooseDialog.dismiss();
            chooseDialog = null;
        }
        chooseDialog = new InvoiceFolderDialog(getContext(), getCheckedModels());
        chooseDialog.setSourceType(1);
        chooseDialog.show();
    }

    public void showMoreMenu() {
        // The folder chooser opens only when at least one invoice is checked; otherwise a toast
        // asks the user to select one first.
        if (getCheckedModels().size() == 0) {
            dataManager.showResShort(R.string.eip_select_invoice_first);
            return;
        }
        showSelectDialog();
    }

    private void showMoreDialog() {
        // Any open more dialog is replaced; the move-folder row is wired here after show so it
        // routes to onMoveFolderClick.
        if (moreDialog != null && moreDialog.isShowing()) {
            moreDialog.dismiss();
            moreDialog = null;
        }
        moreDialog = new MultiInvoiceMoreDialog(getContext(),
                                                mAdapter.getSelectDatas(),
                                                allowDelete,
                                                allowEdit);
        moreDialog.show();
        moreDialog.getMoveFolderLayout().setOnClickListener(v -> onMoveFolderClick(v));
    }

    /**
     * Copies the adapter's checked items into selectedItems, then updates whichever chrome is
     * active: the picker bar with the count and both totals, or the top bar's title and subtitle.
     * Both branches decide the select-all toggle by comparing the number of invoices with the
     * number checked. With 5 invoices and 5 checked the cancel control shows; with 4 checked,
     * select all. With 0 invoices and 0 checked the list also counts as fully selected.
     */
    private void refreshSelectionUi() {
        selectedItems.clear();
        selectedItems.addAll(mAdapter.getSelectDatas());
        if (isSelectMode) {
            if (selectedItems.size() > 0) {
                // The done button's background shows whether at least one invoice is checked; its
                // click handler also ignores an empty selection.
                selectedDoneButton.setBackgroundResource(R.color.bgEnable);
            } else {
                selectedDoneButton.setBackgroundResource(R.color.bgNoEnable);
            }
            selectedDoneButton.setText(
                    String.format("完成(%d)", selectedItems.size()));
            sumText.setText("￥" + mAdapter.getSumMoney().toPlainString());
            taxSumText.setText("￥" + mAdapter.getTaxSumMoney().toPlainString());

            // 全选按钮更改逻辑
            if (mAdapter.getAllInvoiceData().size() == mAdapter.getSelectDatas().size()) {
                selectAllIcon.setVisibility(View.VISIBLE);
                deselectAllIcon.setVisibility(View.INVISIBLE);
            } else {
                selectAllIcon.setVisibility(View.INVISIBLE);
                deselectAllIcon.setVisibility(View.VISIBLE);
            }

        } else {
            binding.topBar.setTitle(
                    String.format(getString(R.string.eip_TitleInvoiceSelectedCount),
                                  mAdapter.getSelectDatas().size()));
            String summary = String.format("价税合计%s元，税额%s元",
                                           mAdapter.getSumMoney().toPlainString(),
                                           mAdapter.getTaxSumMoney().toPlainString());
            // The subtitle with the price and tax totals is cleared when nothing is checked.
            if (mAdapter.getSelectDatas().size() > 0) {
                binding.topBar.setSubTitle(summary);
            } else {
                binding.topBar.setSubTitle("");
            }

            // 全选按钮更改逻辑
            if (mAdapter.getAllInvoiceData().size() == mAdapter.getSelectDatas().size()) {
                cancelSelectAllButton.setVisibility(View.VISIBLE);
                selectAllButton.setVisibility(View.GONE);
            } else {
                cancelSelectAllButton.setVisibility(View.GONE);
                selectAllButton.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Rebuilds sectionItems in two passes. The first creates one month header per distinct
     * formatted date, in first-seen order, removing repeats with contains and so relying on
     * TextExpandableItem's equals. The second attaches each invoice under the header whose text
     * matches its month. Sort mode 0 groups by record date and 1 by invoice date. Two invoices in
     * one month and one in the month before give two headers.
     */
    private void updateInvoiceList(List<InvoiceItemModel> data) {
        sectionItems.clear();
        String strDate = "";
        for (int i = 0; i < data.size(); i++) {
            final InvoiceItemModel invoiceItemModel = data.get(i);

            // For any other sort mode, strDate keeps the previous invoice's date, or "" for the
            // first invoice.
            if (request.getSortMode() == 0) {
                strDate = invoiceItemModel.getRecordDate();
            } else if (request.getSortMode() == 1) {
                strDate = invoiceItemModel.getInvoiceDate();
            }
            TextExpandableItem item = new TextExpandableItem(DateUtils.formatDateWithPattern(strDate,
                                                                              "yyyy-MM-dd",
                                                                              "%d年%d月",
                                                                              false));
            if (!sectionItems.contains(item)) {
                sectionItems.add(item);
            }
        }
        for (int i = 0; i < data.size(); i++) {
            final InvoiceItemModel itemModel = data.get(i);
            // Picker mode leaves out invoices listed in selectedIds, but the month header from the
            // first pass stays, possibly with no children.
            if (isSelectMode && !selectedIds.isEmpty()) {
                // 跳过已选中的发票
                boolean containId = false;
                for (final String id : selectedIds) {
                    if (itemModel.Id.equals(id)) {
                        containId = true;
                        break;
                    }
                }
                if (containId) {
                    continue;
                }
            }

            if (request.getSortMode() == 0) {
                strDate = itemModel.getRecordDate();
            } else if (request.getSortMode() == 1) {
                strDate = itemModel.getInvoiceDate();
            }
            // Each invoice is compared with every header, so it is added under each header whose
            // text equals its formatted month.
            for (ExpandableItemBase textItem : sectionItems) {
                TextExpandableItem item = (TextExpandableItem) textItem;
                String date = DateUtils.formatDateWithPattern(strDate,
                                                "yyyy-MM-dd",
                                                "%d年%d月", false);
                if (item.text.equals(date)) {
                    CheckableExpandableInvoice invoice = new CheckableExpandableInvoice(data.get(i), i);
                    // In choose mode, a reloaded invoice takes the checked flag of a previously
                    // selected item with the same Id, so selections survive a refresh.
                    if (mAdapter.isChooseMode()) {
                        // 选中之前选过的发票
                        for (ExpandableItemBase checkedItem : getDistinctSelected()) {
                            CheckableExpandableInvoice invoiceTemp = (CheckableExpandableInvoice) checkedItem;
                            if (invoiceTemp.invoiceItem.Id.equals(invoice.invoiceItem.Id)) {
                                invoice.checked = invoiceTemp.checked;
                            }
                        }
                    }
                    item.addSubItem(invoice);
                }
            }
        }
        mAdapter.setNewData(sectionItems);
        mAdapter.expandAll();
        // If the reload left no data, choose mode is left; otherwise the counts are recomputed
        // against the new items.
        if (mAdapter.getAllData().isEmpty()) {
            if (mAdapter.isChooseMode()) {
                exitSelectMode();
            }
        } else {
            if (mAdapter.isChooseMode()) {
                refreshSelectionUi();
            }
        }
    }

    /**
     * Returns a copy of selectedItems with duplicates removed through a HashSet, so the order is
     * not kept and equality is whatever ExpandableItemBase defines.
     */
    public List<ExpandableItemBase> getDistinctSelected() {
        List<ExpandableItemBase> items = new ArrayList<>();
        items.addAll(selectedItems);
        Set<ExpandableItemBase> unique = new HashSet<>(items);
        items.clear();
        items.addAll(unique);
        return items;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d("fragment", "onCreate");
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.d("fragment", "onStart");
    }

    /**
     * The lifecycle overrides only log; from onResume on, each appends the current number of month
     * headers.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.d("fragment", "onResume" + sectionItems.size());
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.d("fragment", "onPause" + sectionItems.size());
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.d("fragment", "onStop" + sectionItems.size());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.d("fragment", "onDestroyView" + sectionItems.size());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d("fragment", "onDestroy" + sectionItems.size());
    }

    /**
     * Adopts r as the current request and rebuilds filterItems from it: one chip for each field
     * that differs from its unfiltered value, labelled from the option lists on
     * SearchActivity1.Companion. It neither fetches nor redraws chips itself. onSearchEvent
     * follows it with updateInvoiceList and updateFilterArea.
     */
    public void applyRequest(GetInvoicesRequest r) {
        filterItems.clear();
        this.request = r;
        String searchKeyword = r.getKeyword();
        if (!TextUtils.isEmpty(searchKeyword)) {
            filterItems.add(new InvoiceFilterBase("keyWord", searchKeyword));
            if (mAdapter != null) {
                mAdapter.setSearchWord(searchKeyword);
            }
        }
        String dateMode = request.getDateMode();
        SearchActivity1.Companion companion = SearchActivity1.Companion;
        // The first entry of the date mode list stands for no date filter, so it produces no chip.
        String dateModeDesc = companion.getDateModeList().get(0);
        if (!TextUtils.isEmpty(dateMode) && !dateModeDesc.equals(dateMode)) {
            filterItems.add(new InvoiceFilterBase("date", "添加日期"));
        }
        if (!TextUtils.isEmpty(request.StartDate) || !TextUtils.isEmpty(request.EndDate)) {
            filterItems.add(new InvoiceFilterBase("invoiceDate", "开票日期"));
        }
        if (!TextUtils.isEmpty(request.RecordStartDate) || !TextUtils.isEmpty(request.RecordEndDate)) {
            filterItems.add(new InvoiceFilterBase("recordDate", "添加日期"));
        }
        String invoiceType = request.getInvoiceProperty();
        // InvoiceProperty is used as an index into the invoice type list: "2" yields the list's
        // third label. A non-numeric value makes Integer.valueOf throw.
        if (!TextUtils.isEmpty(invoiceType) && !invoiceType.equals("0")) {
            String invoiceTypeDesc = companion.getInvoiceTypeList().get(Integer.valueOf(invoiceType));
            filterItems.add(new InvoiceFilterBase("invoiceProperty", invoiceTypeDesc));
        }
        int invoiceTxStatus = request.getInvoiceStatus();
        // The report status list is shifted by one so that -1 maps to entry 0; status 1 reads
        // entry 2. The lookup runs before the -1 check, and a label equal to entry 0 also produces
        // no chip.
        String invoiceTxtStatusDesc = companion.getReportStatusList().get(invoiceTxStatus + 1);
        if (invoiceTxStatus != -1 && !invoiceTxtStatusDesc.equals(companion.getReportStatusList()
                                                                          .get(0))) {
            filterItems.add(new InvoiceFilterBase("invoiceStatus", invoiceTxtStatusDesc));
        }
        String printStatus = request.getHadPrint();
        // Print status uses the same one-step shift: "0" reads entry 1, and "" or "-1" means no
        // filter.
        if (!TextUtils.isEmpty(printStatus) && !printStatus.equals("-1")) {
            String printStatusDesc = companion.getPrintStatusList()
                    .get(Integer.valueOf(printStatus) + 1);
            filterItems.add(new InvoiceFilterBase("hadPrinted", printStatusDesc));
        }
    }

    /**
     * Returns the adapter's choose-mode flag, or false before initViews has created the adapter.
     */
    public boolean isAllSelected() {
        boolean allSelected = false;
        if (mAdapter != null) {
            allSelected = mAdapter.isChooseMode();
        }
        return allSelected;
    }

    /**
     * Goes ahead only with at least one checked item and none flagged by hasSelectableItems with
     * code 4; otherwise a toast or a dialog explains why and nothing changes.
     */
    public void changeInvoiceInfo() {
        List<ExpandableItemBase> selectDatas = mAdapter.getSelectDatas();
        if (selectDatas.size() == 0) {
            dataManager.showResShort(R.string.eip_select_invoice_first);
            return;
        }
        boolean nonEditable = InvoiceActionManager.getInstance()
                .hasSelectableItems(4, selectDatas);
        if (nonEditable) {
            UiUtils.showMessageDialog(getActivity(),
                                      "更改失败",
                                      "1.报销中/已报销的发票不能更改信息\n2.分享中/已分享的发票不能更改信息");
            return;
        }
        InvoiceActionManager.getInstance().selectAndUpdate(
                InvoiceActionManager.getInstance().extractInvoices(selectDatas));
    }

    /**
     * Same checks as changeInvoiceInfo. Only the final call differs: showRemarkDialog (the purpose).
     */
    public void changeInvoiceInfoAlt() {
        List<ExpandableItemBase> selectDatas = mAdapter.getSelectDatas();
        if (selectDatas.size() == 0) {
            dataManager.showResShort(R.string.eip_select_invoice_first);
            return;
        }
        boolean nonEditable = InvoiceActionManager.getInstance()
                .hasSelectableItems(4, selectDatas);
        if (nonEditable) {
            UiUtils.showMessageDialog(getActivity(),
                                      "更改失败",
                                      "1.报销中/已报销的发票不能更改信息\n2.分享中/已分享的发票不能更改信息");
            return;
        }
        InvoiceActionManager.getInstance().showRemarkDialog(
                InvoiceActionManager.getInstance().extractInvoices(selectDatas));
    }

    /**
     * The same checks with code 5 for deletion; the actual delete goes through confirmDelete with
     * the checked invoice models.
     */
    public void deleteSelected() {
        if (getCheckedModels().size() == 0) {
            dataManager.showResShort(R.string.eip_select_invoice_first);
            return;
        }
        boolean nonDeletable = InvoiceActionManager.getInstance()
                .hasSelectableItems(5, mAdapter.getSelectDatas());
        if (nonDeletable) {
            UiUtils.showMessageDialog(getActivity(),
                                      "删除失败",
                                      "1.已报销或报销中的发票不能删除\n2.分享中的发票不能删除");
            return;
        }
        InvoiceActionManager.getInstance().confirmDelete(
                InvoiceActionManager.getInstance().extractInvoices(mAdapter.getSelectDatas()));
    }

    public void onSelectModeEvent(FlagHolder event) {
        resetDrawerOnClose = event.flag;
        if (hasOperateFeature) {
            enterSelectMode();
        } else {
            ToastUtil.getInstance().showShort("无法使用该功能");
        }
    }

    /**
     * Only the MainActivity drawer is locked or unlocked; with InvoiceManageActivity as host,
     * nothing happens.
     */
    public void updateDrawerLock() {
        if (mainActivity != null) {
            // Unlocked when the folder feature is present, locked closed otherwise.
            mainActivity.getMDrawerLayout().setDrawerLockMode(
                    (hasFolderFeature) ? DrawerLayout.LOCK_MODE_UNLOCKED
                            : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    public void onSearchEvent(InvoiceQueryResult event) {
        Logger.d("onSearchEvent", GsonUtils.getGson().toJson(event.request));
        mAdapter.setMPageName(event.request.PageName);
        applyRequest(event.request);
        updateInvoiceList(event.items);
        updateFilterArea();
        refreshOrScrollTop(false);
    }

    public void setTitleText(String title) {
        // Before setupFeatures creates titleButton, the title goes to the bar itself.
        if (titleButton == null) {
            binding.topChooseBar.setTitle(title);
        } else {
            titleButton.setText(title);
        }
    }

    /**
     * Value 0 enters select mode, 1 leaves it and 3 clears the filters; any other value is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancleEvent(StatusHolder event) {
        if (event.getValue() == 0) enterSelectMode();
        else if (event.getValue() == 1) exitSelectMode();
        else if (event.getValue() == 3) clearFilters();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSortEvent(IntState event) {
        // 0 sorts by record date and 1 by invoice date, matching updateInvoiceList's grouping; the
        // list is refetched for any value, even an unchanged one.
        if (event.getValue() == 0) {
            request.setSortMode(0);
            MobclickAgent.onEvent(getActivity(), "click", "发票-排序-添加时间");
        } else if (event.getValue() == 1) {
            request.setSortMode(1);
            MobclickAgent.onEvent(getActivity(), "click", "发票-排序-开票日期");
        }
        fetchInvoices();
    }

    /**
     * With shouldClearFilter set and filters active, it clears them, which refetches, and does not
     * scroll. In every other case it scrolls to the top when the adapter holds data. Nothing
     * scrolls before initViews has set mRecyclerView.
     */
    public void refreshOrScrollTop(boolean shouldClearFilter) {
        if (shouldClearFilter) {
            if (!filterItems.isEmpty()) {
                clearFilters();
            } else {
                if (mRecyclerView != null) {
                    RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
                    if (mAdapter.getAllData().size() > 0) {
                        manager.scrollToPosition(0);
                    }
                }
            }
        } else {
            if (mRecyclerView != null) {
                RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
                if (mAdapter.getAllData().size() > 0) {
                    manager.scrollToPosition(0);
                }
            }
        }
    }

    /**
     * Compared with fetchInvoices there is no login check, retry or debounce, and
     * ioToMainTransformer is applied. synchronized only serialises building the subscription, not
     * the request itself.
     */
    private synchronized void requestInvoices(GetInvoicesRequest request) {
        addRequest(InvoiceQueries.queryInvoices(request)
                           .compose(RxTransformers.ioToMainTransformer())
                           .subscribeWith(createInvoiceObserver()));
    }

    public void setFolder(InvoiceFolderModel model) {
        // Ignored until the view binding exists, or when model is null.
        if (binding == null) {
            return;
        }
        if (model == null) {
            return;
        }
        this.currentFolder = model;
        // Only the folder fields change, so the active filters and sort mode carry over into the
        // new folder's query.
        request.InvoiceFolderId = model.Id;
        request.InvoiceFolderType = model.Type;
        request.setPageName(pageName);
        if (TextUtils.isEmpty(model.Type)) {
            setTitleText(model.getName());
            showNoInvoiceEmpty();
        } else {
            // Type "email" gets the mail empty view and "noInvoiceMail" the bind-phone view, both
            // titled as mail invoices; an empty or any other type uses the folder's name and the
            // plain empty view.
            switch (model.Type) {
                case "email":
                    setTitleText("邮箱发票");
                    showNoInvoiceMailEmpty();
                    break;
                case "noInvoiceMail":
                    setTitleText("邮箱发票");
                    showBindPhoneEmpty();
                    break;
                default:
                    setTitleText(model.getName());
                    showNoInvoiceEmpty();
                    break;
            }
        }
        // The chosen folder is stored in SessionCache before the reload is sent.
        SessionCache.getInstance().setInvoiceFolder(model);
        requestInvoices(request);
    }

    //region EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExtraHolder eventExtra) {
        Object event = eventExtra.value;
        // A SlotHolder triggers an immediate reload.
        if (event instanceof SlotHolder) {
            requestInvoices(request);
        } else if (event instanceof EventMessage) {
            EventMessage message = (EventMessage) event;
            // EventMessage types 1, 2 and 3 reload after 1800 ms; the runnable reads request when
            // it runs, so changes made during the delay are included.
            if (message.type == 1 || message.type == 2 || message.type == 3) {
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestInvoices(request);
                    }
                }, 1800);
            }
        } else if (event instanceof ModeHolder) {
            ModeHolder modeHolder = (ModeHolder) event;
            // ModeHolder mode 1 opens the folder chooser for the currently checked invoices.
            if (modeHolder.mode == 1) {
                showSelectDialog();
            }
        }
    }
    //endregion
}
