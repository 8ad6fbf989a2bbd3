/*
 * Shows the user's invoices in a pull-to-refresh list, with a collapsible panel of filter tabs and
 * top-bar actions. One GetInvoicesRequest is created with the fragment and kept for its lifetime;
 * the tabs, the selected folder, pull-to-refresh and EventBus events all change or reuse it before
 * starting a query. Every query ends in an observer from createInvoiceObserver, which refills the
 * list shared with the adapter and stops the refresh spinner. initViews must run first, because
 * setFolder, the tab handlers and the event handler use the views and adapter it assigns. The last
 * loaded invoice list and the open folder dialog are static, so they are shared by all instances.
 */
package ltd.deepblue.eip.ui.fragment.main;

import base.util.log.Logger;
import com.alibaba.android.arouter.launcher.ARouter;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qmuiteam.qmui.util.QMUIViewHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ltd.deepblue.eip.holder.general.SlotHolder;
import ltd.deepblue.eip.holder.general.ExtraHolder;
import ltd.deepblue.eip.util.OnClickCheckLogin;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.crash.TicketOfflineSync;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.cache2.InvoiceQueries;
import ltd.deepblue.eip.holder.general.ModeHolder;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.FragmentInvoiceManage2Binding;
import ltd.deepblue.eip.http.model.config.ChargeTypeModel;
import ltd.deepblue.eip.http.model.folder.InvoiceFolderModel;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.request.invoice.GetInvoicesRequest;
import ltd.deepblue.eip.http.response.invoice.GetInvoicesResponse;
import ltd.deepblue.eip.ui.activity.MainActivity;
import ltd.deepblue.eip.ui.adapter.itemdecoration.InvoiceItemDecoration;
import ltd.deepblue.eip.ui.adapter.entity.invoice.ExpandableItemBase;
import ltd.deepblue.eip.ui.adapter.entity.invoice.InvoiceItemWithIndex;
import ltd.deepblue.eip.ui.adapter.recyclerview.InvoiceAdapter;
import ltd.deepblue.eip.ui.fragment.base.DataBindingFragment;
import ltd.deepblue.eip.view.TabHorizontalScrollView;
import ltd.deepblue.eip.view.dialog.InvoiceFolderDialog;
import ltd.deepblue.eip.view.popupWindow.InvoiceMenuPopupWindow;
import ltd.deepblue.eip.view.popupWindow.InvoiceFilterPopupHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvoiceManageFragment extends DataBindingFragment<FragmentInvoiceManage2Binding> {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private InvoiceAdapter adapter;
    private InvoiceMenuPopupWindow moreMenu;
    private InvoiceFilterPopupHelper filterHelper;
    private ImageButton filterButton;
    private final GetInvoicesRequest request;
    private InvoiceFolderModel folder;
    private LinearLayout filterLayout;
    /**
     * True while the filter panel is open or opening; animateFilter flips it and the scroll
     * listener reads it.
     */
    private volatile Boolean filterExpanded = false;
    /**
     * Set only by the animator listener and checked by animateFilter, so clicks during a running
     * animation are ignored.
     */
    private volatile Boolean animating = false;
    /**
     * -1 means the panel's full height has not been measured yet; the post in initViews or the
     * first animateFilter call fills it in.
     */
    private int filterHeight = -1;
    /**
     * The same list object is given to the adapter in initViews and handed back to it after every
     * load, so it is refilled in place and never replaced.
     */
    private List<ExpandableItemBase> adapterData;
    /**
     * Length in milliseconds of both the opening and the closing animation of the filter panel.
     */
    private final int animDuration = 300;
    /**
     * Static, so a value set through setInvoiceItems is seen by every instance; showInvoiceDialog
     * gives it to the dialog.
     */
    private static List<InvoiceItemModel> invoiceItems;
    /**
     * Static holder that keeps at most one folder dialog open from showInvoiceDialog; onDestroy
     * dismisses it.
     */
    private static InvoiceFolderDialog invoiceDialog;

    /**
     * The request is built once here and changed in place afterwards, so filter choices carry over
     * between queries until another tab replaces them.
     */
    public InvoiceManageFragment() {
        this.request = new GetInvoicesRequest();
        request.PageName = getClass().getSimpleName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invoice_manage2;
    }

    @Override
    protected void initData() {
    }

    /**
     * Runs a query for the request passed in, which setFolder and the filter helper supply. The
     * chain goes through the io-to-main transformer before it reaches the observer, which touches
     * views. The subscription is handed to the base fragment through addRequest.
     */
    private synchronized void loadInvoices(GetInvoicesRequest request) {
        addRequest(InvoiceQueries.queryInvoices(request)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(createInvoiceObserver()));
    }

    /**
     * Always queries the shared request field and wraps the query in
     * TicketOfflineSync.requestWithRetry. It is used by the tabs, pull-to-refresh and the first
     * load in initViews.
     */
    private void reloadInvoices() {
        Logger.d("fragment", "fetch");
        addRequest((io.reactivex.disposables.Disposable) TicketOfflineSync.requestWithRetry(InvoiceQueries.queryInvoices(request))
                .subscribeWith(createInvoiceObserver()));
    }

    private void initFilterTabs() {
        // Tab order decides the index, and the label itself is passed to setDateMode, so each
        // label here must be a value setDateMode accepts.
        String[] dateModeData = new String[]{"全部", "本周", "本月", "上月", "本季", "上季", "今年", "去年"};
        // Charge types come from the session cache. The tab list built from them gets one extra
        // entry in front and one at the end, so tab index i points to chargeTypes.get(i - 1).
        List<ChargeTypeModel> chargeTypes = SessionCache.getInstance().getNewInvoiceTypes().Data;
        List<String> chargeTypeNames = new ArrayList<>();
        for (int i = 0; i < chargeTypes.size(); i++) {
            chargeTypeNames.add(chargeTypes.get(i).getName());
        }
        // Inserted at position 0 after the loop, which moves every charge type name one place to
        // the right.
        chargeTypeNames.add(0, "全部");
        chargeTypeNames.add("空");
        final String[] invTypeData = new String[]{"全部", "单位发票", "家庭发票"};
        final String[] certStatusData = new String[]{"全部", "未报销", "报销中", "已报销", "重复发票"};
        final String[] printStatusData = new String[]{"全部", "未打印", "已打印"};

        TabHorizontalScrollView tab1 = binding.firstTab;
        tab1.setTabs(Arrays.asList(dateModeData));
        tab1.setOnItemClickListener(new TabHorizontalScrollView.OnTabClickListener() {
            @Override
            public void onTabClick(View view, int index) {
                // The tab index is used directly on dateModeData, because the tab list was built
                // from the same array.
                request.setDateMode(dateModeData[index]);
                reloadInvoices();
            }
        });
        TabHorizontalScrollView tab2 = binding.secondTab;
        tab2.setTabs(chargeTypeNames);
        tab2.setOnItemClickListener(new TabHorizontalScrollView.OnTabClickListener() {
            @Override
            public void onTabClick(View view, int index) {
                // With three charge types there are five tabs. Index 0 and index 4, the trailing
                // extra entry, take the special branches. Indexes 1 to 3 map to chargeTypes 0 to 2
                // and send that type's id.
                if (index == 0)
                    request.setInvoiceTypeByCategory(0); // 0表示查询全部
                else if (index == chargeTypeNames.size() - 1)
                    request.setInvoiceTypeByCategory(-1); // -1表示查询无类型
                else
                    request.setInvoiceTypeByCategory(chargeTypes.get(index - 1).getId());
                reloadInvoices();
            }
        });
        TabHorizontalScrollView tab3 = binding.thirdTab;
        tab3.setTabs(Arrays.asList(invTypeData));
        tab3.setOnItemClickListener(new TabHorizontalScrollView.OnTabClickListener() {
            @Override
            public void onTabClick(View view, int index) {
                // Indexes 1 and 2 are sent as the strings "1" and "2", so the order of invTypeData
                // decides the property code.
                if (index == 0)
                    request.setInvoiceProperty(null); // null表示查询所有
                else
                    request.setInvoiceProperty(String.valueOf(index));
                reloadInvoices();
            }
        });
        TabHorizontalScrollView tab4 = binding.fourthTab;
        tab4.setTabs(Arrays.asList(certStatusData));
        tab4.setOnItemClickListener(new TabHorizontalScrollView.OnTabClickListener() {
            @Override
            public void onTabClick(View view, int index) {
                // Shifts the index down by one: tab 0 sends -1 for all statuses, tab 1 sends 0,
                // and tab 4 sends 3.
                request.setInvoiceStatus(index - 1);
                reloadInvoices();
            }
        });
        TabHorizontalScrollView tab5 = binding.fifthTab;
        tab5.setTabs(Arrays.asList(printStatusData));
        tab5.setOnItemClickListener(new TabHorizontalScrollView.OnTabClickListener() {
            @Override
            public void onTabClick(View view, int index) {
                // Also shifted by one, but sent as a string: tab 0 sends "-1", tab 1 sends "0" and
                // tab 2 sends "1".
                request.setHadPrint(String.valueOf(index - 1));
                reloadInvoices();
            }
        });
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
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(GetInvoicesResponse response) {
                Logger.d("fragment", "getObserver");
                // Clears and refills the shared list in place, then passes that same list to
                // setNewData, so the adapter and the field never point to different lists.
                adapterData.clear();
                for (int i = 0; i < response.Data.DataList.size(); i++) {
                    // Each invoice is wrapped with its position in the response list, which starts
                    // at 0 for each load.
                    InvoiceItemWithIndex item = new InvoiceItemWithIndex(response.Data.DataList.get(i), i);
                    adapterData.add(item);
                }
                adapter.setNewData(adapterData);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
    }

    /**
     * 更新空数据view
     */
    private void showNoInvoiceView() {
        // Builds the empty-list view for ordinary folders. Both the whole view and its text open
        // the same lazily created more menu that the top-bar button uses.
        View view = View.inflate(activity, R.layout.view_no_invoice_data, null);
        view.setOnClickListener(new OnClickCheckLogin() {
            @Override
            public void onLoggedInClick(View v) {
                if (moreMenu == null) {
                    moreMenu = new InvoiceMenuPopupWindow(binding.topBar);
                }
                moreMenu.showAsDropDown();
            }
        });
        // noinspection AndroidLintSetTextI18n
        TextView v = (TextView) view.findViewById(R.id.textview);
        String str = getContext().getResources().getString(R.string.eip_no_invoice_str);
        SpannableStringBuilder ssb = new SpannableStringBuilder(str);
        // The resource string must contain the phrase searched for here. The colour runs from its
        // first occurrence to the end of the string.
        ssb.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.EipcolorAccent)),
                str.indexOf("点击添加"), str.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        v.setText(ssb);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moreMenu == null) {
                    moreMenu = new InvoiceMenuPopupWindow(binding.topBar);
                }
                moreMenu.showAsDropDown();
            }
        });
        adapter.setEmptyView(view);
        adapter.notifyDataSetChanged();
    }

    /**
     * 更新空数据view
     */
    private void showNoPhoneMailView() {
        // Builds the empty view for a mail folder when no phone is bound. Tapping it, once logged
        // in, opens the bind-phone route.
        View view = View.inflate(activity, R.layout.view_no_phone_mail, null);
        TextView tvTextTwo = view.findViewById(R.id.text2);
        String title = tvTextTwo.getText().toString();
        int titleColor = ContextCompat.getColor(activity, R.color.FolderSelected);
        SpannableStringBuilder ssb = new SpannableStringBuilder(title);
        // Colours the last six characters of the layout's text2, so that text must be at least six
        // characters long.
        ssb.setSpan(new ForegroundColorSpan(titleColor), title.length() - 6, title.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTextTwo.setText(ssb);
        view.setOnClickListener(new OnClickCheckLogin() {
            @Override
            public void onLoggedInClick(View v) {
                ARouter.getInstance().build("/App/BindPhone").navigation();
            }
        });
        adapter.setEmptyView(view);
        adapter.notifyDataSetChanged();
    }


    /**
     * 更新空数据view
     */
    private void showNoInvoiceMailView() {
        // Builds the empty view for an email folder and shows the folder's mail address in the
        // formatted message.
        View view = View.inflate(activity, R.layout.view_no_invoice_data_mail, null);
        TextView tvMail = view.findViewById(R.id.tvMail);
        SessionCache.getInstance().getUserInfo().getMobilePhone();
        // The address is taken from the folder name with its first four characters removed. This
        // needs folder to be set and its name to be at least four characters long.
        String mail = folder.Name.substring(4);
        tvMail.setText(String.format(getResources().getString(R.string.eip_no_invoice_str_mail), mail));
        view.setOnClickListener(new OnClickCheckLogin() {
            @Override
            public void onLoggedInClick(View v) {
                if (moreMenu == null) {
                    moreMenu = new InvoiceMenuPopupWindow(binding.topBar);
                }
                moreMenu.showAsDropDown();
            }
        });
        adapter.setEmptyView(view);
        adapter.notifyDataSetChanged();
    }

    /**
     * Creates the fragment with an empty argument bundle. No arguments are read back; the folder
     * comes later through setFolder.
     */
    public static InvoiceManageFragment newInstance() {
        InvoiceManageFragment fragment = new InvoiceManageFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static void setInvoiceItems(List<InvoiceItemModel> items) {
        invoiceItems = items;
    }

    /**
     * A dialog that is still showing is dismissed before the new one is created, so only one is
     * ever open from here. The new dialog uses the static invoiceItems and source type 1.
     */
    public static void showInvoiceDialog(Context context) {
        if (invoiceDialog != null && invoiceDialog.isShowing()) {
            invoiceDialog.dismiss();
            invoiceDialog = null;
        }
        invoiceDialog = new InvoiceFolderDialog(context, invoiceItems);
        invoiceDialog.setSourceType(1);
        invoiceDialog.show();
    }

    /**
     * Passes false, so animateFilter simply flips the panel between open and closed.
     */
    private void toggleFilter() {
        animateFilter(false);
    }

    /**
     * If b is true the panel always ends up closed. For example, if it is open, the flip makes it
     * closed, b keeps it closed, and the height animates from filterHeight down to 0. Calls made
     * while an animation runs return at once.
     */
    private void animateFilter(boolean b) {
        if (animating) return;
        // Measures the height here if the posted measurement in initViews has not run yet.
        if (filterHeight == -1) {
            filterHeight = filterLayout.getHeight();
        }
        // The panel is made visible before every run, because initViews hides it with GONE after
        // measuring it.
        filterLayout.setVisibility(View.VISIBLE);
        filterExpanded = !filterExpanded;
        if (b) filterExpanded = false;
        ValueAnimator animator;
        if (filterExpanded) {
            filterButton.setSelected(true);
            animator = ValueAnimator.ofInt(0, filterHeight);
        } else {
            filterButton.setSelected(false);
            animator = ValueAnimator.ofInt(filterHeight, 0);
        }
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Pull-to-refresh and list scrolling are turned off while the height changes, so a
                // drag cannot fight the animation. onAnimationEnd turns them back on.
                animating = true;
                refreshLayout.setEnabled(false);
                recyclerView.setEnabled(false);
                recyclerView.setNestedScrollingEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                refreshLayout.setEnabled(true);
                recyclerView.setEnabled(true);
                recyclerView.setNestedScrollingEnabled(true);
                // Ends any nested scroll still active on the refresh layout after scrolling has
                // been turned back on.
                refreshLayout.stopNestedScroll();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Each frame writes the animated value into the panel's layout height and asks for
                // a new layout. This is how the panel grows and shrinks.
                int value = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams lp = filterLayout.getLayoutParams();
                lp.height = value;
                filterLayout.requestLayout();
            }
        });
        animator.setDuration(animDuration);
        animator.start();
    }


    /**
     * Order matters here. The adapter is built on adapterData before showNoInvoiceView sets its
     * empty view. The tabs are set up before the first reloadInvoices, and the spinner set below
     * is later cleared by the observer.
     */
    @Override
    protected void initViews() {

        recyclerView = binding.recyclerView;
        refreshLayout = binding.swipeRefreshLayout;
        filterButton = binding.filterButton;
        filterLayout = (LinearLayout) binding.getRoot().findViewById(R.id.llFilter);
        adapterData = new ArrayList<>();
        adapter = new InvoiceAdapter(adapterData, getClass().getSimpleName());
        showNoInvoiceView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new InvoiceItemDecoration());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Logger.d("InvoiceFilter", dy);
                // Only scrolls with dy greater than 20 pixels close the panel, so small movements
                // leave an open panel as it is.
                if (dy <= 20) return;
                if (filterExpanded) {
                    animateFilter(true);
                }
            }
        });
        // 下拉刷新
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadInvoices();
            }
        });
        // Runs after layout, so getHeight returns the full height of the panel before it is
        // hidden.
        filterLayout.post(new Runnable() {
            @Override
            public void run() {
                filterHeight = filterLayout.getHeight();
                filterLayout.setVisibility(View.GONE);
            }
        });

        // Shows the spinner for the first load started at the end of this method. hideLoading in
        // the observer clears it.
        refreshLayout.setRefreshing(true);
        binding.topBar.setTitle(R.string.eip_title_invoice_manage);
        binding.topBar.addRightImageButton(R.drawable.btn_more2_ , QMUIViewHelper.generateViewId()).setOnClickListener(new OnClickCheckLogin() {
            @Override
            public void onLoggedInClick(View v) {
                if (moreMenu == null) {
                    moreMenu = new InvoiceMenuPopupWindow(binding.topBar);
                }
                moreMenu.showAsDropDown();
            }
        });
        binding.topBar.addRightImageButton(R.drawable.btn_invoice_print, QMUIViewHelper.generateViewId())
                .setOnClickListener(new OnClickCheckLogin() {
                    @Override
                    public void onLoggedInClick(View v) {
                        ARouter.getInstance().build("/App/Invoice/Print").navigation();
                    }
                });
        binding.topBar.addLeftImageButton(R.drawable.btn_switch2_, QMUIViewHelper.generateViewId())
                .setOnClickListener(new OnClickCheckLogin() {
                    @Override
                    public void onLoggedInClick(View v) {
                        ((MainActivity) activity).getMDrawerLayout()
                                .openDrawer(Gravity.LEFT);
                    }
                });
        binding.topBar.setBottomDividerAlpha(0);
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFilter();
            }
        });
        binding.searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/App/Search").navigation();
            }
        });
        binding.multiselectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens multi-select with position -1 and this page's name, and with no transition
                // animation.
                ARouter.getInstance().build("/App/InvoiceMulti")
                        .withInt("position", -1)
                        .withString("pageName", pageName)
                        .withTransition(0, 0).navigation();
            }
        });
        initFilterTabs();
        reloadInvoices();
    }

    /**
     * Does nothing before the view is bound or when folder is null. Otherwise it puts the folder's
     * id and type on the shared request, and the request then applies to tab and refresh queries
     * too.
     */
    public void setFolder(InvoiceFolderModel folder) {
        if (binding == null) return;
        if (folder == null) return;
        this.folder = folder;
        request.InvoiceFolderId = folder.Id;
        request.InvoiceFolderType = folder.Type;
        request.setPageName(pageName);
        // A new filter helper is made on every call and given the shared request. Its changes come
        // back through loadInvoices with the request it passes.
        filterHelper = new InvoiceFilterPopupHelper(binding.actionLayout, request, new InvoiceFilterPopupHelper.OnFilterChangeListener() {
            @Override
            public void onFilterChanged(GetInvoicesRequest invoicesRequest) {
                loadInvoices(invoicesRequest);
            }
        });

        // A missing or empty type uses the same title and empty view as the default case of the
        // switch.
        if (TextUtils.isEmpty(folder.Type)) {
            binding.topBar.setTitle(folder.getName());
            showNoInvoiceView();
        } else {
            switch (folder.Type) {
                case "noInvoiceMail":
                    binding.topBar.setTitle("邮箱发票");
                    showNoPhoneMailView();
                    break;
                case "email": // 邮箱发票
                    binding.topBar.setTitle("邮箱发票");
                    showNoInvoiceMailView();
                    break;
                default:
                    binding.topBar.setTitle(folder.getName());
                    showNoInvoiceView();
                    break;
            }
        }
        // Stores the selected folder in the session cache before loading its invoices.
        SessionCache.getInstance().setInvoiceFolder(folder);
        loadInvoices(request);
    }


    @Override
    protected boolean isEventBusEnabled() {
        // Registers the fragment with EventBus so that onEventMainThread receives ExtraHolder
        // events.
        return true;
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

    @Override
    public void onResume() {
        super.onResume();
        Logger.d("fragment", "onResume" + adapterData.size());
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.d("fragment", "onPause" + adapterData.size());
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.d("fragment", "onStop" + adapterData.size());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.d("fragment", "onDestroyView" + adapterData.size());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is static and could outlive this fragment, so it is dismissed and cleared
        // here.
        if (invoiceDialog != null) {
            invoiceDialog.dismiss();
            invoiceDialog = null;
        }
        Logger.d("fragment", "onDestroy" + adapterData.size());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExtraHolder holder) {
        Object value = holder.value;
        if (value instanceof SlotHolder) {
            refreshLayout.setRefreshing(true);
            loadInvoices(request);
        } else if (value instanceof ModeHolder) {
            ModeHolder holder1 = (ModeHolder) value;
            if (holder1 != null && holder1.mode == 1) {
                showInvoiceDialog(getContext());
            }
        }
    }


}
