/*
 * Shows the user's invoice titles as a pull-to-refresh list split into a non-favourite section and
 * a favourite section. An action sheet lets the user set a title as default or delete it.
 * loadTitles() first paints the response cached in CacheStore, then fetches fresh titles, caches
 * them, and rebuilds the sections through refreshList(). Setting a default or deleting posts an
 * EventMessage on EventBus and reloads. The activity also reloads whenever it receives an
 * EventMessage of type 0 to 3. titleItems keeps every title in server order, and the positions
 * passed to onRangeChanged and showTitleMenu are indices into it.
 */
package ltd.deepblue.eip.ui.activity.invoicetitle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIViewHelper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.api.service.InvoiceApi;
import ltd.deepblue.eip.api.service.InvoiceTitleApi;
import ltd.deepblue.eip.cache2.CacheStore;
import ltd.deepblue.eip.callback.RangeCallback;
import ltd.deepblue.eip.holder.general.EventMessage;
import ltd.deepblue.eip.holder.general.ExtraHolder;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.http.callback.LoadingObserver;
import ltd.deepblue.eip.invoice.misc.ReservedFive;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.ActivityInvoiceTitleListBinding;
import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel;
import ltd.deepblue.eip.http.request.DeleteInvoiceTitleRequest;
import ltd.deepblue.eip.http.request.GetInvoiceTitlesRequest;
import ltd.deepblue.eip.http.request.invoicetitle.SetDefaultInvoiceTitleRequest;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.http.response.invoicetitle.GetInvoiceTitlesResponse;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.ui.adapter.InvoiceTitleMenuAdapter;
import ltd.deepblue.eip.ui.adapter.entity.invoicetitle.ExpandableMultiItem;
import ltd.deepblue.eip.ui.adapter.entity.invoicetitle.InvoiceTitleGroupEntity;
import ltd.deepblue.eip.ui.adapter.entity.invoicetitle.InvoiceTitleModelItem;
import ltd.deepblue.eip.ui.adapter.itemdecoration.InvoiceTitleListItemDecoration;
import ltd.deepblue.eip.ui.adapter.recyclerview.invoicetitle.InvoiceTitleAdapter;
import ltd.deepblue.eip.util.GsonUtils;
import ltd.deepblue.eip.util.OnClickCheckLogin;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.util.ScreenUtils;
import ltd.deepblue.eip.view.ActionSheetDialog;
import ltd.deepblue.eip.view.dialog.DialogBuilder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/App/InvoiceTitle/ListActivity")
public class InvoiceTitleListActivity extends DataBindingActivity<ActivityInvoiceTitleListBinding> implements RangeCallback {
    /**
     * Same extra name that the generated injector reads into mTitle.
     */
    public final static String TITLE_KEY = "mTitle";
    public final static String IS_COME_FROM_HOME = "isComeFromHome";
    private InvoiceTitleAdapter adapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private ActionSheetDialog dialog;
    private InvoiceTitleMenuAdapter titleMenu;
    /**
     * The adapter and the item decoration are built on this same list instance, so refreshList
     * clearing and refilling it changes what both of them see.
     */
    private final List<ExpandableMultiItem> sections = new ArrayList<>();
    /**
     * Flat list of every title, each wrapped with its index in the server response.
     */
    private final List<InvoiceTitleModelItem> titleItems = new ArrayList<>();

    /**
     * Filled from the launch intent by ARouter injection in onPreInit. When it is non-empty it
     * replaces the top bar title.
     */
    @Autowired
    public String mTitle;

    /**
     * On success this shows a toast, turns the spinner on, broadcasts event type 0, and reloads
     * the list.
     */
    private void setDefaultTitle(String id) {
        SetDefaultInvoiceTitleRequest request = new SetDefaultInvoiceTitleRequest();
        request.Id = id;
        LoadingObserver<ApiResponseBase> subscription = InvoiceTitleApi.getInvoiceTitleService().setDefaultInvoiceTitle(request)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(new LoadingObserver<ApiResponseBase>(this) {
                    @Override
                    public void onSuccess(ApiResponseBase response) {
                        toaster.showToast(getString(R.string.eip_success));
                        // The spinner is switched on before loadTitles so that hideLoading's
                        // setRefreshing(false) has something to clear.
                        refreshLayout.setRefreshing(true);
                        ExtraHolder extraHolder = new ExtraHolder();
                        EventMessage eventMessage = new EventMessage();
                        eventMessage.type = 0;
                        extraHolder.value = eventMessage;
                        EventBus.getDefault().post(extraHolder);
                        loadTitles();
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Rebuilds the list twice per call: once from the cache when the subscription starts, and
     * again from the server response.
     */
    private void loadTitles() {
        GetInvoiceTitlesRequest request = new GetInvoiceTitlesRequest.Builder()
                .LoadPerson(true).LoadEnterprise(true).build();
        ApiObserver<GetInvoiceTitlesResponse> subscriber = InvoiceTitleApi.getInvoiceTitleService().getInvoiceTitles(request)
                .compose(RxTransformers.ioToMainTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // Show the cached list while the request is running
                        GetInvoiceTitlesResponse getInvoiceTitlesResponse = GsonUtils.fromJson3(CacheStore.getCache("InvoiceTitleActivity"), GetInvoiceTitlesResponse.class);
                        if (getInvoiceTitlesResponse != null) {
                            refreshList(getInvoiceTitlesResponse);
                        }
                        // Logs the name of the thread that runs the subscribe callback.
                        base.util.log.Logger.d(Thread.currentThread().getName());
                    }
                })
                .doAfterNext(new Consumer<GetInvoiceTitlesResponse>() {
                    @Override
                    public void accept(GetInvoiceTitlesResponse getInvoiceTitlesResponse) {
                        // Runs after onSuccess has rebuilt the list. InvoiceTitleLauncher reads
                        // this key as its fallback.
                        CacheStore.putCache("InvoiceTitleActivity", GsonUtils.toJson3(getInvoiceTitlesResponse));
                    }
                })
                .subscribeWith(new ApiObserver<GetInvoiceTitlesResponse>() {
                    @Override
                    protected void showLoading() {
                        super.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        super.hideLoading();
                        // Stops the spinner that was started by the swipe gesture, by the initial
                        // post in initView, or by the success handlers.
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(GetInvoiceTitlesResponse response) {
                        refreshList(response);
                    }
                });
        addSubscription(subscriber);
    }

    /**
     * Sets a view from view_no_invoice_title as the adapter's empty view. Clicks on it reach
     * onLoggedInClick, which opens AddOrEdit.
     */
    private void showEmptyView() {
        View view = View.inflate(this, R.layout.view_no_invoice_title, null);
        view.setOnClickListener(new OnClickCheckLogin() {
            @Override
            public void onLoggedInClick(View v) {
                ARouter.getInstance().build("/App/InvoiceTitle/AddOrEdit").navigation();
            }
        });
        adapter.setEmptyView(view);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        // The adapter and the decoration both receive sections itself rather than a copy, which
        // keeps them in step.
        adapter = new InvoiceTitleAdapter(sections);
        recyclerView = binding.rvList;
        refreshLayout = binding.swipeLayout;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new InvoiceTitleListItemDecoration(sections));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadTitles();
            }
        });
        // Posted so that it runs after the current message. The first load then starts with the
        // spinner visible.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                loadTitles();
            }
        });
        binding.btnAddInvoiceTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/App/InvoiceTitle/AddOrEdit").navigation();
            }
        });
        // Created up front so that onRangeChanged has a dialog to dismiss even before
        // showTitleMenu has run.
        dialog = new ActionSheetDialog(this, R.style.dialog);
        showEmptyView();
    }

    /**
     * Sends the delete for the chosen title and closes the action sheet. The clicked view is not
     * used.
     */
    private void onDeleteConfirmed(InvoiceTitleModel model, View view) {
        String id = model.Id;
        deleteTitle(id);
        dialog.dismiss();
    }

    private void deleteTitle(String id) {
        // Deletes a single title by its id, with DeleteType 0.
        DeleteInvoiceTitleRequest request = new DeleteInvoiceTitleRequest.Builder().DeleteType(0).Ids(id).build();
        LoadingObserver<ApiResponseBase> subscriber = InvoiceApi.getInstance().deleteInvoiceTitle(request).compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(new LoadingObserver<ApiResponseBase>(this) {
                    @Override
                    public void onSuccess(ApiResponseBase response) {
                        toaster.showToast(getString(R.string.eip_success));
                        // As in setDefaultTitle, the spinner is switched on here and cleared by
                        // loadTitles' hideLoading. Event type 1 marks a deletion.
                        refreshLayout.setRefreshing(true);
                        ExtraHolder extraHolder = new ExtraHolder();
                        EventMessage eventMessage = new EventMessage();
                        eventMessage.type = 1;
                        extraHolder.value = eventMessage;
                        EventBus.getDefault().post(extraHolder);
                        loadTitles();
                    }
                });
        addSubscription(subscriber);
    }

    /**
     * Synchronized, because it can be called from both the cached doOnSubscribe path and
     * onSuccess. Within each kind, the first title goes into a header group and the rest into a
     * second group with itemType 6. The rest group only receives items after its header holds one.
     * Example: [N0, F1, N2, N3], where F is a favourite, gives normalHeader {N0}, normalRest {N2,
     * N3}, favoriteHeader {F1}. The sections order is normalHeader, normalRest, favoriteHeader.
     * normalHeader's size becomes 3 and favoriteHeader's size becomes 1.
     */
    private synchronized void refreshList(GetInvoiceTitlesResponse response) {
        sections.clear();
        titleItems.clear();
        List<InvoiceTitleModel> list = response.Titles;
        InvoiceTitleGroupEntity favoriteHeader = new InvoiceTitleGroupEntity(true, true);
        InvoiceTitleGroupEntity favoriteRest = new InvoiceTitleGroupEntity(true, false);
        favoriteRest.itemType = 6;
        InvoiceTitleGroupEntity normalHeader = new InvoiceTitleGroupEntity(false, true);
        InvoiceTitleGroupEntity normalRest = new InvoiceTitleGroupEntity(false, false);
        normalRest.itemType = 6;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                InvoiceTitleModel model = list.get(i);
                // The index i matches this item's position in titleItems.
                InvoiceTitleModelItem item = new InvoiceTitleModelItem(list.get(i), i);
                titleItems.add(item);
                if (model.isFavorite()) {
                    if (favoriteHeader.hasSubItem()) {
                        favoriteRest.addSubItem(item);
                    } else {
                        favoriteHeader.addSubItem(item);
                    }
                } else {
                    if (normalHeader.hasSubItem()) {
                        normalRest.addSubItem(item);
                    } else {
                        normalHeader.addSubItem(item);
                    }
                }
            }
        }
        // The header's size counts the items in the header group plus those in the rest group, so
        // the header can report the total for its section.
        if (normalRest.getSubItems() != null) {
            normalHeader.setSubItemSize(normalHeader.getSubItems().size() + normalRest.getSubItems().size());
        } else if (normalHeader.hasSubItem()) {
            normalHeader.setSubItemSize(normalHeader.getSubItems().size());
        }

        // Non-favourite groups are added before favourite groups, so the non-favourite section is
        // shown first.
        if (normalHeader.hasSubItem()) {
            sections.add(normalHeader);
        }
        if (normalRest.hasSubItem()) {
            sections.add(normalRest);
        }

        if (favoriteRest.getSubItems() != null) {
            favoriteHeader.setSubItemSize(favoriteHeader.getSubItems().size() + favoriteRest.getSubItems().size());
        } else if (favoriteHeader.hasSubItem()) {
            favoriteHeader.setSubItemSize(favoriteHeader.getSubItems().size());
        }

        if (favoriteHeader.hasSubItem()) {
            sections.add(favoriteHeader);
        }
        if (favoriteRest.hasSubItem()) {
            sections.add(favoriteRest);
        }
        // The adapter gets the flat list as well as the grouped one. Its indices are the positions
        // that onRangeChanged and showTitleMenu look up.
        adapter.setModelList(titleItems);
        adapter.setNewData(sections);
        // Expanding all groups makes every title visible straight after a rebuild.
        adapter.expandAll();
    }

    @Override
    public void onRangeChanged(int action, int pos) {
        switch (action) {
            case 0:
                base.util.log.Logger.d("====", pos);
                if (titleItems.get(pos) instanceof InvoiceTitleModelItem) {
                    InvoiceTitleModel model = titleItems.get(pos).model;
                    // The request is skipped only when the title at index 0 is already the
                    // default. A default title at any other index still sends the request, for
                    // example pos 2 with isDefault.
                    if (pos == 0 && model.isDefault()) {
                        break;
                    }
                    setDefaultTitle(model.Id);
                    dialog.dismiss();
                }
                break;
            case 1:
                if (titleItems.get(pos) instanceof InvoiceTitleModelItem) {
                    InvoiceTitleModel model = titleItems.get(pos).model;
                    // The action sheet stays open until the delete is confirmed, and
                    // onDeleteConfirmed then closes it.
                    new DialogBuilder(this).setTitle(getResources().getString(R.string.eip_delete_title_tips))
                            .setRightListener(v -> onDeleteConfirmed(model, v))
                            .createDialog().show();
                }
            default:
        }
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // Fills mTitle from the launch intent, and initTopBar reads it.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initTopBar(String recvTitle) {
        super.initTopBar(recvTitle);
        if (!TextUtils.isEmpty(mTitle)) {
            topBar.setTitle(mTitle);
        }
        topBar.addRightTextButton(R.string.eip_new_add, QMUIViewHelper.generateViewId()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/App/InvoiceTitle/AddOrEdit").navigation();
            }
        });
        // Leaving through the back button posts ReservedFive, just as onBackPressed does.
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ReservedFive());
                InvoiceTitleListActivity.this.finish();
            }
        });
    }

    @Override
    public void initView2() {
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_title_list;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Each call replaces the dialog field, so later dismiss calls in onRangeChanged and
     * onDeleteConfirmed close the most recent sheet. The menu adapter is attached after show().
     */
    public void showTitleMenu(int pos) {
        dialog = new ActionSheetDialog(this, R.style.dialog);
        titleMenu = new InvoiceTitleMenuAdapter(this, pos, titleItems.get(pos).model);
        dialog.show();
        dialog.setMenuAdapter(titleMenu);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().post(new ReservedFive());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ExtraHolder extraHolder) {
        if (extraHolder.value instanceof EventMessage) {
            final int event = ((EventMessage) extraHolder.value).type;
            switch (event) {
                case 0:
                case 1:
                case 2:
                case 3:
                    loadTitles();
                    break;
            }
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Re-applies ScreenUtils' density setting each time the activity resumes.
        ScreenUtils.restoreDensity(this);
    }
}
