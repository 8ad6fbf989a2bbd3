/*
 * Shows invoice titles one at a time in a horizontal looping pager, with a page counter,
 * previous/next arrows, and actions for the title on screen: edit, share, delete, set as default
 * and set purpose. The list and starting index arrive as extras injected in onPreInit, or parsed
 * again in onNewIntent, while loadTitles refetches personal and enterprise titles and rebuilds the
 * list through onTitlesLoaded. The shared position field is the index of the title on screen:
 * scrolling updates it, and every action reads items.get(position). Event bus messages of types 1,
 * 2 and 3 trigger a reload, a reload at a chosen index, or an in-place model swap. This screen
 * itself posts type 1 after a delete and type 0 after setting the default.
 */
package ltd.deepblue.eip.ui.activity.invoicetitle;

import base.util.log.Logger;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.lsjwzh.widget.recyclerviewpager.LoopRecyclerViewPager;
import com.lsjwzh.widget.recyclerviewpager.SwitchTouchViewPager;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.holder.general.EventMessage;
import ltd.deepblue.eip.holder.general.ExtraHolder;
import ltd.deepblue.eip.util.AppHelper;
import ltd.deepblue.eip.util.GsonUtils;
import ltd.deepblue.eip.util.InvoiceTitleShare;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.util.ScreenUtils;
import ltd.deepblue.eip.util.ToastUtil;
import ltd.deepblue.eip.api.service.InvoiceApi;
import ltd.deepblue.eip.api.service.InvoiceTitleApi;
import ltd.deepblue.eip.apiimp.UIActionConfigsTreeAsyncImp;
import ltd.deepblue.eip.http.callback.LoadingObserver;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.ActivityInvoiceTitleDetailBinding;
import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel;
import ltd.deepblue.eip.http.request.DeleteInvoiceTitleRequest;
import ltd.deepblue.eip.http.request.GetInvoiceTitlesRequest;
import ltd.deepblue.eip.http.request.invoicetitle.SetDefaultInvoiceTitleRequest;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.http.response.invoicetitle.GetInvoiceTitlesResponse;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.ui.adapter.entity.invoicetitle.InvoiceTitleModelItem;
import ltd.deepblue.eip.ui.adapter.recyclerview.invoicetitle.InvoiceTitleDetailAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/App/InvoiceTitle/Detail")
public class InvoiceTitleDetailActivity extends DataBindingActivity<ActivityInvoiceTitleDetailBinding> {
    /**
     * Extra keys: the first three are the names the injector reads, and onNewIntent reads all four
     * by itself.
     */
    public static final String EXTRA_LIST = "mList";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_IS_BY_HOME = "isByHome";
    public static final String EXTRA_IS_ADD = "isAdd";
    private SwitchTouchViewPager viewPager;
    private InvoiceTitleDetailAdapter adapter;
    private TextView pageIndicator;
    private QMUIAlphaImageButton titleButton;
    private QMUIAlphaImageButton moreButton;
    private View listLayout;
    /**
     * Index into items of the title on screen; the scroll listener, onTitlesLoaded, onNewIntent
     * and the event handler all rewrite it, and every action button reads it.
     */
    @Autowired
    int position;
    /**
     * Snapshot of the injected position taken in initView2, so the posted first scroll uses the
     * starting index even if scrolling has already changed position.
     */
    int initialPosition;
    @Autowired
    List<InvoiceTitleModelItem> items = new ArrayList<>();
    @Autowired
    Boolean isByHome = false;

    /**
     * Wraps each returned model with its index, then restores the pager to position, refreshes the
     * counter and paging controls, and restyles for the title on screen. A null Titles leaves
     * items empty without finishing; an empty one calls finish and still hands the empty list to
     * the adapter.
     */
    private void onTitlesLoaded(GetInvoiceTitlesResponse response) {
        items.clear();
        List<InvoiceTitleModel> list = response.Titles;
        if (list != null) {
            int size = list.size();
            if (size == 0) {
                finish();
            }
            for (int i = 0; i < size; i++) {
                InvoiceTitleModelItem item = new InvoiceTitleModelItem(list.get(i), i);
                items.add(item);
            }
            adapter.setNewData(items);
            if (size > 0) {
                Logger.d("mInvoiceTitleDetailAdapter", size, position);
                viewPager.scrollToPosition(position);
                pageIndicator.setText(position + 1 + "/" + items.size());
                // Covers position pointing one past the end, e.g. after deleting the last title:
                // position 3 with 3 titles would read 4/3, so the counter shows 1/3 instead.
                if (size == position) {
                    pageIndicator.setText("1/" + items.size());
                }
                if (items.size() == 1) {
                    pageIndicator.setVisibility(View.GONE);
                    binding.btnPre.setVisibility(View.GONE);
                    binding.btnNext.setVisibility(View.GONE);
                    viewPager.setPagingEnabled(false);
                } else {
                    pageIndicator.setVisibility(View.VISIBLE);
                    binding.btnPre.setVisibility(View.VISIBLE);
                    binding.btnNext.setVisibility(View.VISIBLE);
                    viewPager.setPagingEnabled(true);
                }
                // position is reread from the pager after the scroll, and that value indexes items
                // for the styling.
                position = viewPager.getActualCurrentPosition();
                applyTitleStyle(items.get(position).model);
            } else {
                finish();
            }
        }
    }


    private void loadTitles() {
        // Both personal and enterprise titles are requested, and the response goes to
        // onTitlesLoaded; the subscription is registered through addSubscription.
        Logger.d("mInvoiceTitleDetailAdapter", position);
        GetInvoiceTitlesRequest request = new GetInvoiceTitlesRequest.Builder()
                .LoadPerson(true)
                .LoadEnterprise(true)
                .build();

        addSubscription(InvoiceTitleApi.getInvoiceTitleService().getInvoiceTitles(request)
                .compose(RxTransformers.<GetInvoiceTitlesResponse>ioToMainTransformer())
                .subscribeWith(new LoadingObserver<GetInvoiceTitlesResponse>(this.getActivityContext()) {
                    @Override
                    public void onSuccess(GetInvoiceTitlesResponse data) {
                        onTitlesLoaded(data);
                    }

                    @Override
                    protected void showLoading() {
                        super.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        super.hideLoading();
                    }
                }));
    }

    /**
     * Enterprise titles hide edit, show the purpose action, and get a delete label at alpha 130 of
     * 255 with the dimmed icon; personal titles get opaque white and the normal icon. Delete stays
     * clickable either way, and its handler refuses enterprise titles.
     */
    private void applyTitleStyle(InvoiceTitleModel model) {
        if (model.isEnterpriseInvoiceTitle()) {
            binding.llEdit.setVisibility(View.GONE);
            binding.llSetPurpose.setVisibility(View.VISIBLE);
            binding.deleteText.setTextColor(Color.argb(130, 255, 255, 255));
            Drawable drawable = getResources().getDrawable(R.drawable.btn_title_menu_delete_d);
            binding.deleteImage.setImageDrawable(drawable);
        } else {
            binding.llEdit.setVisibility(View.VISIBLE);
            binding.llSetPurpose.setVisibility(View.GONE);
            binding.deleteText.setTextColor(Color.argb(255, 255, 255, 255));
            Drawable drawable = getResources().getDrawable(R.drawable.btn_title_menu_delete);
            binding.deleteImage.setImageDrawable(drawable);
        }
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // Fills items, position and isByHome, which initView2 and initTopBar read.
        ARouter.getInstance().inject(this);
        // Scales screen density to a width of 400 without a navigation bar or 435 with one;
        // onNewIntent repeats this, and onDestroy undoes it.
        if (!AppHelper.hasNavigationBar(getActivityContext())) {
            ScreenUtils.setDensityByWidth(this, 400);
        } else {
            ScreenUtils.setDensityByWidth(this, 435);
        }
    }

    @Override
    protected void initTopBar(String titleString) {
        super.initTopBar(titleString);

        // The bar is rebuilt from scratch on each call, so repeated calls from onNewIntent do not
        // stack duplicate buttons.
        topBar.removeAllLeftViews();
        topBar.removeAllRightViews();

        // Guards items.get(position): with no items the bar stays empty after clearing.
        if (items.size() > 0) {
            InvoiceTitleModel model = items.get(position).model;
            topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            topBar.setBackgroundColor(getResources().getColor(R.color.EipBlue1));
            com.jaeger.library.StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.EipBlue1), 0);
            // 分享开关
            if (null != UIActionConfigsTreeAsyncImp.INSTANCE.getFeatures("sharePSBFeature")) {
                binding.llShare.setVisibility(View.VISIBLE);
            } else {
                binding.llShare.setVisibility(View.GONE);
            }
            applyTitleStyle(model);
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // An empty list closes the screen each time it resumes.
        if (items.size() == 0) {
            finish();
        }
        Logger.d("mInvoiceTitleDetailAdapterononPostResume", position);
    }

    @Override
    public void initView2() {
        // Captured before any scroll listener exists, so it holds the injected starting index.
        initialPosition = position;
        viewPager = binding.loopPager;
        pageIndicator = binding.tvPageNum;
        listLayout = binding.mBtnGotoList;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        viewPager.setTriggerOffset(0.15f);
        viewPager.setFlingFactor(0.25f);
        viewPager.setLayoutManager(linearLayoutManager);

        adapter = new InvoiceTitleDetailAdapter(items);
        viewPager.setAdapter(adapter);
        viewPager.setHasFixedSize(true);

        // Posted to the view's message queue, so the initial scroll runs after this method
        // returns; it is skipped when the list is empty.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                if (items.size() > 0) {
                    viewPager.scrollToPosition(initialPosition);
                }
            }
        });

        // On each scroll event the real index is reread, but the counter and styling are applied
        // 100 ms later. The delayed block formats s now and reads position when it runs. For
        // example, moving from index 2 to 3 of 5 gives s = "4/5".
        viewPager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LoopRecyclerViewPager viewPager = (LoopRecyclerViewPager) recyclerView;
                if (items.size() > 0) {
                    position = viewPager.getActualCurrentPosition();
                    final String s = String.format("%d/%d", position + 1, items.size());
                    pageIndicator.postDelayed(() -> {
                        pageIndicator.setText(s);
                        applyTitleStyle(items.get(position).model);
                    }, 100);
                    Logger.d("onScrolled", "position  = " + s);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });
        // With one title the counter and arrows are hidden and swiping is disabled. onTitlesLoaded
        // and onNewIntent repeat the same block, so a change here must be made in all three
        // places.
        if (items.size() == 1) {
            pageIndicator.setVisibility(View.GONE);
            binding.btnPre.setVisibility(View.GONE);
            binding.btnNext.setVisibility(View.GONE);
            viewPager.setPagingEnabled(false);
        } else {
            pageIndicator.setVisibility(View.VISIBLE);
            binding.btnPre.setVisibility(View.VISIBLE);
            binding.btnNext.setVisibility(View.VISIBLE);
            viewPager.setPagingEnabled(true);
        }

        // Opens the title list in a new task and closes this screen unless isByHome is true.
        listLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/App/InvoiceTitle/ListActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation(v.getContext());
                if (!isByHome)
                    finish();
            }
        });
        binding.mBtnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add/edit screen in create mode, marked as started from the detail
                // screen.
                ARouter.getInstance().build("/App/InvoiceTitle/AddOrEdit")
                        .withBoolean("isFromDetailCreate", true)
                        .navigation();
            }
        });

        // The arrows scroll one page from position; the scroll listener then updates position and
        // the counter.
        binding.btnPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (items.size() > 0) {
                    viewPager.scrollToPosition(position - 1);
                }
            }
        });
        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (items.size() > 0) {
                    viewPager.scrollToPosition(position + 1);
                }
            }
        });
        binding.llEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (items.size() > 0) {
                    // Edit passes the current model object as the data extra.
                    ARouter.getInstance().build("/App/InvoiceTitle/AddOrEdit")
                            .withObject("data", items.get(position).model)
                            .navigation();
                }
            }
        });
        binding.llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (items.size() > 0) {
                    // Shares by the id of the title on screen.
                    InvoiceTitleShare.instance.shareTitle(getActivityContext(),
                            items.get(position).model.getId());
                }

            }
        });
        binding.llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enterprise titles are not deleted: a toast says the enterprise manages this
                // title and individuals cannot change or delete it.
                InvoiceTitleModel model = items.get(position).model;
                if (model.isEnterpriseInvoiceTitle()) {
                    ToastUtil.getInstance().showShort("这是你所加入的企业统一编辑的抬头，个人无法更改和删除");
                } else {
                    // Personal titles are deleted by id with DeleteType 0.
                    DeleteInvoiceTitleRequest request = new DeleteInvoiceTitleRequest.Builder()
                            .DeleteType(0)
                            .Ids(model.Id)
                            .build();

                    LoadingObserver subscription = InvoiceApi.getInstance().deleteInvoiceTitle(request)
                            .compose(RxTransformers.<ApiResponseBase>loginResultTransformer())
                            .subscribeWith(new LoadingObserver<ApiResponseBase>(InvoiceTitleDetailActivity.this) {
                                @Override
                                public void onSuccess(ApiResponseBase data) {
                                    toaster.showResShort(R.string.eip_success);
                                    // After a delete the list is refetched here, and the type 1
                                    // broadcast below also reaches this screen's own handler,
                                    // which reloads once more.
                                    loadTitles();
                                    ExtraHolder<EventMessage> holder = new ExtraHolder<>();
                                    EventMessage message = new EventMessage();
                                    holder.value = message;
                                    message.type = 1;
                                    EventBus.getDefault().post(holder);
                                }
                            });
                    addSubscription(subscription);
                }
            }
        });

        binding.llSetDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the current title as the default; on success it posts type 0, which this
                // screen's handler ignores because it handles only 1 to 3.
                SetDefaultInvoiceTitleRequest request = new SetDefaultInvoiceTitleRequest();
                request.Id = items.get(position).model.Id;
                addSubscription(InvoiceTitleApi.getInvoiceTitleService().setDefaultInvoiceTitle(request)
                        .compose(RxTransformers.<ApiResponseBase>ioToMainTransformer())
                        .subscribeWith(new LoadingObserver<ApiResponseBase>(InvoiceTitleDetailActivity.this) {
                            @Override
                            public void onSuccess(ApiResponseBase data) {
                                ToastUtil.getInstance().showResShort(R.string.eip_success);
                                ExtraHolder<EventMessage> holder = new ExtraHolder<>();
                                EventMessage message = new EventMessage();
                                holder.value = message;
                                message.type = 0;
                                EventBus.getDefault().post(holder);
                            }
                        }));
            }
        });
        binding.llSetPurpose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the purpose/remark screen with the current model.
                ARouter.getInstance().build("/App/InvoiceTitle/InvoiceTitleRemark")
                        .withObject("mInvoiceTitleModel", items.get(position).model)
                        .navigation();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Undoes the density scaling applied in onPreInit and onNewIntent.
        ScreenUtils.restoreDensity(this);
        super.onDestroy();
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Opts in to event bus delivery for onEventMainThread.
        return true;
    }

    /**
     * Acts only on holders carrying an EventMessage; other payloads and types outside 1 to 3 are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExtraHolder holder) {
        Object o = holder.value;
        if (o instanceof EventMessage) {
            int type = ((EventMessage) o).type;
            switch (type) {
                case 1:
                    loadTitles();
                    break;
                case 2:
                    InvoiceTitleModel model = (InvoiceTitleModel) ((EventMessage) o).data;
                    // Chooses the index before reloading: index 0 when the sent title is the
                    // default, otherwise index 1. onTitlesLoaded then scrolls there.
                    position = model.IsDefault ? 0 : 1;
                    loadTitles();
                    break;
                case 3:
                    InvoiceTitleModel changed = (InvoiceTitleModel) ((EventMessage) o).data;
                    for (int i = 0; i < items.size(); i++) {
                        // Matching relies on InvoiceTitleModel.equals. With no match, items is
                        // unchanged but the adapter still refreshes, and nothing is refetched.
                        if (items.get(i).model.equals((changed))) {
                            items.get(i).model = changed;
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_title_detail;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Extras are read here directly because the injector runs only in onPreInit; a missing
        // position extra gives 0.
        position = intent.getIntExtra(EXTRA_POSITION, 0);
        String list = intent.getStringExtra(EXTRA_LIST);
        boolean isAdd = intent.getBooleanExtra(EXTRA_IS_ADD, false);
        // Gson parses the list here, whereas the injector uses SerializationService.
        List<InvoiceTitleModelItem> newList = GsonUtils.getGson().fromJson(list, new TypeToken<List<InvoiceTitleModelItem>>() {
        }.getType());
        // isAdd puts only the first parsed item at the front and jumps to page 0, keeping the rest
        // of the list. Otherwise the list is replaced and the pager goes to position.
        if (isAdd) {
            InvoiceTitleModelItem model = newList.get(0);
            items.add(0, model);
            adapter.notifyDataSetChanged();
            viewPager.scrollToPosition(0);
        } else {
            items.clear();
            items.addAll(newList);
            adapter.notifyDataSetChanged();
            viewPager.scrollToPosition(position);
        }

        if (!AppHelper.hasNavigationBar(getActivityContext())) {
            ScreenUtils.setDensityByWidth(this, 400);
        } else {
            ScreenUtils.setDensityByWidth(this, 435);
        }
        // The counter text is set only with two or more items. After an add, position keeps the
        // extra's value (0 by default), giving "1/n".
        if (items.size() > 0) {
            if (items.size() == 1) {
                pageIndicator.setVisibility(View.GONE);
                binding.btnPre.setVisibility(View.GONE);
                binding.btnNext.setVisibility(View.GONE);
                viewPager.setPagingEnabled(false);
            } else {
                pageIndicator.setVisibility(View.VISIBLE);
                binding.btnPre.setVisibility(View.VISIBLE);
                binding.btnNext.setVisibility(View.VISIBLE);
                viewPager.setPagingEnabled(true);
                pageIndicator.setText(position + 1 + "/" + items.size());
            }

        }
        // Rebuilds the top bar so its styling follows the refreshed list.
        initTopBarWithTitle();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.d("mInvoiceTitleDetailAdapteronPause", position);
    }

}
