/*
 * Shows a swipeable pager of invoice details for a list that SessionCache holds under a caller's
 * class name, starting at a given index. The static starters put the class name, position and
 * source type into the intent. initView2 then binds the views, reads those extras into invoiceList
 * and currentInvoice, and builds the adapter; after that, refreshButtons picks the labels and
 * visibility of the bottom buttons from sourceType. The fields position, currentInvoice,
 * invoiceList, adapter and count are shared state that page changes, delete, restore, validation
 * and EventBus handlers all update together. After each list change the adapter is rebuilt while
 * the page listener is detached. The bottom buttons dispatch on their current label text, so
 * refreshButtons decides what they do.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ltd.deepblue.eip.api.service.InvoiceApi2;
import ltd.deepblue.eip.apiimp.UIActionConfigsTreeAsyncImp;
import ltd.deepblue.eip.holder.general.ExtraHolder;
import ltd.deepblue.eip.holder.general.ModeHolder;
import ltd.deepblue.eip.holder.general.SlotHolder;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.http.callback.LoadingObserver;
import ltd.deepblue.eip.invoice.data.CodeHolder;
import ltd.deepblue.eip.invoice.data.CrawlTask;
import ltd.deepblue.eip.invoice.data.InvoiceItemList;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.ActivityNewInvoiceDetailsBinding;
import ltd.deepblue.eip.http.model.config.UIActionItem;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.request.NewDeleteInvoicesRequest;
import ltd.deepblue.eip.http.request.builder.NewDeleteInvoicesRequestBuilder;
import ltd.deepblue.eip.http.request.invoice.RestoreInvoicesRequest;
import ltd.deepblue.eip.http.request.invoice.builder.RestoreInvoicesRequestBuilder;
import ltd.deepblue.eip.http.requestmodel.GetInvoiceDetailRequest;
import ltd.deepblue.eip.http.requestmodel.GetInvoiceSyncInfoResponse;
import ltd.deepblue.eip.http.requestmodel.ValidateInvoiceByIdRequest;
import ltd.deepblue.eip.http.requestmodel.ValidateInvoiceByIdResponse;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.ui.adapter.recyclerview.InvoiceActionManager;
import ltd.deepblue.eip.ui.adapter.viewpager.NewInvoiceDetailAdapter;
import ltd.deepblue.eip.util.DateUtils;
import ltd.deepblue.eip.util.ResourceUtils;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.util.ToastUtil;
import ltd.deepblue.eip.view.dialog.DialogBuilder;
import ltd.deepblue.eip.view.dialog.InvoiceFolderDialog;
import ltd.deepblue.eip.view.loopviewpager.SwitchTouchViewPager;
import ltd.deepblue.eip.view.popupWindow.InvoiceDetailPopupWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

@Route(path = "/App/Invoice/InvoiceDetailsActivity")
public class InvoiceDetailsActivity extends DataBindingActivity<ActivityNewInvoiceDetailsBinding> {
    public static final String TYPE_EXTRA = "TYPE";
    public static final String DATA_EXTRA = "DATA";
    public static final String DATA1_EXTRA = "DATA1";
    public static final String POSITION_EXTRA = "POSITION";
    public static final String CLASSNAME_EXTRA = "CLASSNAME";
    public static final String IS_BY_INVOICE_MAIL_EXTRA = "isByInvoiceMail";
    /**
     * The ARouter injector reads this extra as a serialized string and parses it into
     * mInvoiceItemModels.
     */
    public static final String INVOICE_ITEM_MODELS_EXTRA = "mInvoiceItemModels";
    public static final String TEMP_EXTRA = "temp";
    public static final String VERIFY_ENTERPRISE_ID_EXTRA = "VerifyEnterpriseId";
    public static final String IS_AGENCY_EXTRA = "isAgency";
    //爬虫
    public static int SOURCE_CRAWL = 5;
    /**
     * Saved-invoice source: refreshButtons switches between a normal layout and a restore layout
     * depending on the invoice's DeleteType.
     */
    public static int SOURCE_SAVED = 3;
    //家庭
    public static int SOURCE_FAMILY = 4;
    /**
     * Key for sourceType; loadIntentData falls back to SOURCE_DEFAULT when the extra is absent.
     */
    public static final String BY_SOURCE_TYPE_EXTRA = "BY_SOURCE_TYPE";

    //默认
    public static int SOURCE_DEFAULT = 0;
    /**
     * No branch in refreshButtons matches this value, so this source gets the same buttons as
     * SOURCE_DEFAULT.
     */
    public static int SOURCE_LIST = 1;
    // invoices of a share history (ShareHistoryInvoiceActivity marks them SOURCE_LIST): no share link
    public static int SOURCE_TYPE_NO_SHARE = SOURCE_LIST;
    //企业
    public static int SOURCE_ENTERPRISE = 2;


    /**
     * DEFAULT_VALUE is the TYPE extra written by both starters and is the only type value for
     * which loadIntentData loads the cached list; it also serves as the fallback position.
     */
    static class Constants {
        static final int DEFAULT_VALUE = 0;
    }

    /**
     * Read from TYPE_EXTRA with -1 as the default; only DEFAULT_VALUE leads to the list being
     * loaded.
     */
    private int type;

    /**
     * Key into SessionCache for the invoice list, also passed on to PreViewActivity.
     */
    private String className;

    /**
     * Index of the page shown; kept in step with the pager by PageChangeListener and by the
     * delete, restore and event handlers.
     */
    private int position;

    /**
     * Read only for the enterprise source and forwarded to the edit route as IsAgency.
     */
    private boolean isAgency;

    private NewInvoiceDetailAdapter adapter;

    /**
     * Cached list size used for the "n/count" page text; set again after each rebuild.
     */
    private int count;

    private SwitchTouchViewPager viewPager;

    private RelativeLayout printLayout;

    private Button upButton;

    private Button previewButton;

    private Button nextButton;

    private TextView pageText;

    private QMUIAlphaImageButton moreButton;

    /**
     * Invoice on the shown page, always taken from invoiceList at position. Most actions read it
     * directly, so it must be set before they run.
     */
    private InvoiceItemModel currentInvoice;

    /**
     * List fetched from SessionCache for className; delete, restore and the event handlers modify
     * it in place and rebuild the adapter from it.
     */
    private List<InvoiceItemModel> invoiceList;

    /**
     * Filled by the ARouter injector during onPreInit from INVOICE_ITEM_MODELS_EXTRA.
     */
    @Autowired
    List<InvoiceItemModel> mInvoiceItemModels;

    /**
     * Selects the button layout in refreshButtons and whether edit and delete send enterprise
     * fields.
     */
    private int sourceType;

    /**
     * Read from the intent only when sourceType is SOURCE_ENTERPRISE.
     */
    private String verifyEnterpriseId;

    private final Boolean falseFlag = false;

    /**
     * Prefix put before every analytics event label sent from this screen.
     */
    private final String mobclickPrefix = "发票详情_";

    /**
     * Made visible by refreshButtons whenever getPrintErrorMessage returns a message for the
     * current invoice.
     */
    private ImageView printErrorImage;

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // Dispatches to the Autowired injector, which fills mInvoiceItemModels from the intent.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_invoice_details;
    }


    /**
     * Picks the source type with checks in this order: a family fragment prefix, the crawl result
     * screen, an empty VerifyEnterpriseId (default), and otherwise enterprise. A class name
     * starting with FamilyMemberInvoicesFolderFragment therefore gets SOURCE_FAMILY even when the
     * invoice has an enterprise id. Requires position < list size, since list.get is called before
     * any range check.
     */
    public static void startFromList(Context context, String className, int position) {
        List<InvoiceItemModel> list = SessionCache.getInstance().getInvoiceItems(className);

        // A missing or empty cached list shows a toast and posts an ExtraHolder wrapping a
        // SlotHolder, then returns without starting the activity.
        if (list == null || list.isEmpty()) {
            ToastUtil.getInstance().showShort("数据异常，请刷新重试");
            ExtraHolder holder = new ExtraHolder();
            holder.value = new SlotHolder();
            EventBus.getDefault().post(holder);
            return;
        }

        String verifyEnterpriseId = list.get(position).VerifyEnterpriseId;

        //是否家庭
        if (className.startsWith("FamilyMemberInvoicesFolderFragment")) {
            //家庭
            startWithSource(context, className, position, InvoiceDetailsActivity.SOURCE_FAMILY);
        } else if (className.equals("CrawlResultActivity")) {
            //爬虫
            startWithSource(context, className, position, InvoiceDetailsActivity.SOURCE_CRAWL);
        } else if (TextUtils.isEmpty(verifyEnterpriseId)) {
            startWithSource(context, className, position, InvoiceDetailsActivity.SOURCE_DEFAULT);
        } else {
            //企业
            startWithSource(context, className, position, InvoiceDetailsActivity.SOURCE_ENTERPRISE);
        }
    }

    /**
     * Writes TYPE as DEFAULT_VALUE so that loadIntentData reads the cached list. No enterprise id
     * or agency flag is sent, so an enterprise source started here ends up with a null
     * verifyEnterpriseId and isAgency false.
     */
    public static void startWithSource(final Context context, String className, int position, int sourceType) {
        Intent intent = new Intent(context, InvoiceDetailsActivity.class);
        intent.putExtra(TYPE_EXTRA, Constants.DEFAULT_VALUE);
        intent.putExtra(CLASSNAME_EXTRA, className);
        intent.putExtra(POSITION_EXTRA, position);
        intent.putExtra(BY_SOURCE_TYPE_EXTRA, sourceType);
        context.startActivity(intent);
    }

    /**
     * Same as startWithSource, plus the enterprise id and agency flag; loadIntentData reads those
     * two only when sourceType is SOURCE_ENTERPRISE.
     */
    public static void startWithAgency(Context context, String className, int position, int sourceType, String verifyEnterpriseId, boolean isAgency) {
        Intent intent = new Intent(context, InvoiceDetailsActivity.class);
        intent.putExtra(TYPE_EXTRA, Constants.DEFAULT_VALUE);
        intent.putExtra(CLASSNAME_EXTRA, className);
        intent.putExtra(POSITION_EXTRA, position);
        intent.putExtra(BY_SOURCE_TYPE_EXTRA, sourceType);
        intent.putExtra(VERIFY_ENTERPRISE_ID_EXTRA, verifyEnterpriseId);
        intent.putExtra(IS_AGENCY_EXTRA, isAgency);
        context.startActivity(intent);
    }

    @Override
    public void initView2() {
        // Order matters: loadIntentData uses the viewPager and pageText bound here, and
        // refreshButtons needs the sourceType and currentInvoice that loadIntentData sets.
        initViews();
        loadIntentData();
        refreshButtons();
    }

    /**
     * On each page selection, updates position, the page counter, currentInvoice and the buttons.
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            InvoiceDetailsActivity.this.position = position;
            // Shown 1-based: selecting index 2 of 5 invoices displays "3/5".
            pageText.setText((position + 1) + "/" + count);

            // An index past the list end shows a toast, posts an ExtraHolder with a SlotHolder,
            // and closes the screen without refreshing buttons.
            if (!invoiceList.isEmpty() && invoiceList.size() > position) {
                currentInvoice = invoiceList.get(position);
                MobclickAgent.onEvent(getActivityContext(), "click", mobclickPrefix + getString(R.string.eip_mobclickEvent_InvoiceDetail_Slide));
            } else {
                toaster.showShort("数据异常，请稍后重试");
                // This activity's own ExtraHolder handler reacts only to ModeHolder values, so it
                // ignores this SlotHolder.
                ExtraHolder holder = new ExtraHolder();
                holder.value = new SlotHolder();
                EventBus.getDefault().post(holder);
                finish();
                return;
            }

            refreshButtons();
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    }

    /**
     * A single listener instance lets every removeOnPageChangeListener call detach the same object
     * that was added earlier.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new InvoiceDetailsActivity.PageChangeListener();


    private void initViews() {
        viewPager = this.findViewById(R.id.viewpager);
        printLayout = this.findViewById(R.id.relative_print);
        upButton = this.findViewById(R.id.btn_up);
        previewButton = this.findViewById(R.id.btn_preview);
        nextButton = this.findViewById(R.id.btn_next);
        pageText = this.findViewById(R.id.tv_page);
        printErrorImage = findViewById(R.id.img_print_error);

        // upButton starts as print; refreshButtons rebinds it to edit for the enterprise source.
        previewButton.setOnClickListener(this::onPreviewClick);
        moreButton = topBar.addRightImageButton(R.drawable.ic_invoice_detail_topbar_more, QMUIViewHelper.generateViewId());
        moreButton.setOnClickListener(this::showMoreMenu);
        upButton.setOnClickListener(this::printInvoice);
        nextButton.setOnClickListener(this::onNextClick);
    }

    private void deleteInvoice() {
        // Refuses when Status is 1 or 2 or ShareStatus is 1. Otherwise it shows a confirmation
        // dialog whose right button runs confirmDelete.
        MobclickAgent.onEvent(getActivityContext(), "click", mobclickPrefix + getString(R.string.eip_mobclickEvent_InvoiceDetail_Add_Del));
        //Status 1报销中 2已报销
        if (currentInvoice.Status == 1 || currentInvoice.Status == 2) {
            toaster.showShort("已报销或报销中的发票无法删除");
        } else if (currentInvoice.ShareStatus == 1) {
            toaster.showShort("分享中的发票不能删除");
        } else {
            new DialogBuilder(this)
                    .setTitle(ResourceUtils.getString(R.string.eip_delete_tips))
                    .setRightListener(this::confirmDelete)
                    .setRightButtonStyle(R.string.eip_dialog_right_2, R.color.dialog_right_2)
                    .createDialog().show();
        }
    }

    /**
     * Checks run in order: Status 2, Status 1, ShareStatus 2, then ShareStatus 1, each with its
     * own toast.
     */
    private void editInvoice() {
        MobclickAgent.onEvent(getActivityContext(), "click", mobclickPrefix + getString(R.string.eip_mobclickEvent_InvoiceDetail_Add_Edit));
        //Status 1报销中 2已报销
        if (currentInvoice.Status == 2) {
            toaster.showShort("已报销的发票无法编辑");
        } else if (currentInvoice.Status == 1) {
            toaster.showShort("报销中的发票无法编辑");
        } else if (currentInvoice.ShareStatus == 2) {
            toaster.showShort("已分享的发票无法编辑");
        } else if (currentInvoice.ShareStatus == 1) {
            toaster.showShort("分享中的发票不能编辑");
        } else if (currentInvoice.InvoiceCategoryCode.equals("10") || currentInvoice.InvoiceCategoryCode.equals("899") || currentInvoice.InvoiceCategoryCode.equals("20") || currentInvoice.InvoiceCategoryCode.equals("906")) {
            EditInvoiceActivity.start(getActivityContext(), currentInvoice);
        } else {
            // The enterprise source also passes isFinance, the enterprise id and the agency flag
            // to the edit screen.
            if (sourceType == SOURCE_ENTERPRISE) {
                ARouter.getInstance().build("/App/Invoice/InvoiceEditAndAddPXM")
                        .withObject("mPhotoInvoiceItemModel", currentInvoice)
                        .withBoolean("isEdited", true)
                        .withBoolean("isFinance", true)
                        .withString("VerifyEnterpriseId", verifyEnterpriseId)
                        .withBoolean("IsAgency", isAgency)
                        .navigation(getActivityContext());
            } else {
                ARouter.getInstance().build("/App/Invoice/InvoiceEditAndAddPXM")
                        .withObject("mPhotoInvoiceItemModel", currentInvoice)
                        .withBoolean("isEdited", true)
                        .navigation(getActivityContext());
            }
        }
    }

    private void exportInvoice() {
        MobclickAgent.onEvent(getActivityContext(), "click", mobclickPrefix + getString(R.string.eip_mobclickEvent_InvoiceDetail_InvoiceExport));
        // The current invoice is wrapped in a one-item list because InvoiceActionManager exports a
        // list of invoices.
        List<InvoiceItemModel> selectedList = new ArrayList<>();
        selectedList.add(currentInvoice);
        InvoiceActionManager.getInstance().exportInvoices(InvoiceDetailsActivity.this, selectedList);
    }

    //刷新按钮显示
    private void refreshButtons() {
        // uiActionItem is tested only for sources not matched above. When it is null, default,
        // list and crawl sources just hide nextButton, so the crawl branch runs only when the
        // feature is present.
        UIActionItem uiActionItem = UIActionConfigsTreeAsyncImp.INSTANCE.getFeatures("sharePSBFeature");
        // The labels set here drive onNextClick, where the delete label maps to deleteInvoice.
        if (sourceType == SOURCE_ENTERPRISE) {
            //企业发票进来
            moreButton.setVisibility(View.GONE);
            upButton.setText("编辑");
            upButton.setOnClickListener(this::onEditClick);
            nextButton.setText("删除");
        } else if (sourceType == SOURCE_SAVED) {
            // A non-zero DeleteType selects the deleted layout. Its preview label is the exact
            // text onPreviewClick matches to call restoreInvoice.
            if (currentInvoice != null && currentInvoice.DeleteType != 0) {
                //已删除
                moreButton.setVisibility(View.GONE);
                printLayout.setVisibility(View.GONE);
                nextButton.setVisibility(View.GONE);
                previewButton.setText("此票已被删除，点击重新保存");

            } else {
                //未删除
                moreButton.setVisibility(View.VISIBLE);
                printLayout.setVisibility(View.VISIBLE);
                upButton.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.VISIBLE);
                previewButton.setText("预览");
            }
        } else if (sourceType == SOURCE_FAMILY) {
            //家庭
            upButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            previewButton.setText("预览");
            moreButton.setVisibility(View.GONE);
            nextButton.setText("导出");
        } else if (uiActionItem == null) {
            nextButton.setVisibility(View.GONE);
        } else if (sourceType == SOURCE_CRAWL) {
            //爬虫
            moreButton.setVisibility(View.GONE);
            upButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
        }
        // The print-error icon is re-evaluated for the current invoice on every refresh, including
        // every page change.
        if (getPrintErrorMessage() != null) {
            printErrorImage.setVisibility(View.VISIBLE);
        } else {
            printErrorImage.setVisibility(View.GONE);
        }
        // Runs on every refresh, so each page change also requests sync info for the newly shown
        // invoice.
        loadFanXingSyncInfo();
    }

    private void confirmDelete(View view) {
        // Sends a delete request for the one current invoice with DeleteType 0; the enterprise
        // source also sends that invoice's VerifyEnterpriseId.
        ArrayList<String> ids = new ArrayList<>();
        ids.add(currentInvoice.Id);
        NewDeleteInvoicesRequest request = new NewDeleteInvoicesRequestBuilder()
                .Ids(ids)
                .DeleteType(0)
                .build();
        if (sourceType == SOURCE_ENTERPRISE) {
            request.VerifyEnterpriseId = currentInvoice.VerifyEnterpriseId;
        }

        addSubscription(InvoiceApi2.getService().deleteInvoices(request)
                .compose(RxTransformers.loginResultTransformer())
                .subscribeWith(new LoadingObserver<ApiResponseBase>(getActivityContext()) {
                    @Override
                    public void onSuccess(ApiResponseBase response) {
                        // Removes the item at position, then posts the shortened list as an
                        // InvoiceItemList so list screens can refresh.
                        invoiceList.remove(position);
                        toaster.showResShort(R.string.eip_success);
                        //通知列表刷新
                        InvoiceItemList data = new InvoiceItemList();
                        data.items = invoiceList;
                        EventBus.getDefault().post(data);
                        adapter = null;
                        adapter = new NewInvoiceDetailAdapter(invoiceList);
                        //改变底部数
                        viewPager.removeOnPageChangeListener(pageChangeListener);
                        viewPager.setAdapter(adapter);
                        count = invoiceList.size();
                        // Clamps after removing the last page: deleting index 2 of 3 leaves count
                        // 2, so position becomes 1 and the counter reads "2/2".
                        if (position >= count) {
                            position--;
                        }
                        // With one invoice left, the counter is hidden and swiping is turned off;
                        // this path only shrinks the list, so paging is not turned back on.
                        if (count == 1) {
                            pageText.setVisibility(View.GONE);
                            viewPager.setPagingEnabled(false);
                        }
                        // Deleting the only invoice leaves count 0 and closes the screen.
                        if (count != 0) {
                            if (position < invoiceList.size()) {
                                currentInvoice = invoiceList.get(position);
                            }
                            pageText.setText((position + 1) + "/" + count);
                            viewPager.setCurrentItem(position);
                            viewPager.addOnPageChangeListener(pageChangeListener);
                            base.util.log.Logger.d("====test", position);
                            //刷新按钮
                            refreshButtons();
                        } else {
                            finish();
                        }
                    }
                }));
    }


    private void onPreviewClick(View view) {
        // Dispatches on the button label, which refreshButtons sets; the label also serves as the
        // analytics event name.
        String text = previewButton.getText().toString();
        MobclickAgent.onEvent(getActivityContext(), "click", mobclickPrefix + text);
        switch (text) {
            case "预览":
                // Passes className and position rather than the invoice itself.
                PreViewActivity.start(InvoiceDetailsActivity.this, className, position);
                break;
            case "此票已被删除，点击重新保存":
                //重新保存 恢复删除
                restoreInvoice();
                break;
        }
    }

    private void showMoreMenu(View anchorView) {
        // The popup routes delete, edit, move and export to the same methods used by the bottom
        // buttons.
        final InvoiceDetailPopupWindow popup = new InvoiceDetailPopupWindow(anchorView);
        popup.setOnClickListener(new InvoiceDetailPopupWindow.OnClickListener() {

            @Override
            public void onDelClick(@NonNull View v) {
                //删除
                deleteInvoice();
            }

            @Override
            public void onEditClick(@NonNull View v) {
                editInvoice();
            }

            @Override
            public void onMoveFolderClick(@NonNull View v) {
                showMoveDialog();
            }

            @Override
            public void onExportClick(@NotNull View v) {
                exportInvoice();
            }
        });
        popup.showAsDropDown();
    }

    private void loadIntentData() {

        Intent intent = getIntent();
        if (intent != null) {
            // Any missing or non-default TYPE skips loading the list.
            type = intent.getIntExtra(TYPE_EXTRA, -1);
            sourceType = intent.getIntExtra(BY_SOURCE_TYPE_EXTRA, SOURCE_DEFAULT);
            if (sourceType == SOURCE_ENTERPRISE) {
                //企业
                verifyEnterpriseId = intent.getStringExtra(VERIFY_ENTERPRISE_ID_EXTRA);
                isAgency = intent.getBooleanExtra(IS_AGENCY_EXTRA, false);
            }
            if (type == Constants.DEFAULT_VALUE) {
                className = intent.getStringExtra(CLASSNAME_EXTRA);
                position = intent.getIntExtra(POSITION_EXTRA, Constants.DEFAULT_VALUE);
                // The list is taken from SessionCache by class name, and position must index into
                // it.
                invoiceList = SessionCache.getInstance().getInvoiceItems(className);

                // For example, a list of 3 with position 3 fails here: a toast shows, the
                // SlotHolder event is posted, and the screen finishes.
                if (invoiceList.isEmpty() || invoiceList.size() <= position) {
                    toaster.showShort("数据异常，请稍后重试");
                    ExtraHolder holder = new ExtraHolder();
                    holder.value = new SlotHolder();
                    EventBus.getDefault().post(holder);
                    finish();
                    return;
                }

                if (position < invoiceList.size()) {
                    currentInvoice = invoiceList.get(position);
                }
            }
        }

        if (!invoiceList.isEmpty()) {
            // 改变底部数
            viewPager.removeOnPageChangeListener(pageChangeListener);
            adapter = new NewInvoiceDetailAdapter(invoiceList);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(position);
            // Keeps one page on each side of the current one alive in the pager.
            viewPager.setOffscreenPageLimit(1);
            count = invoiceList.size();
            pageText.setText((position + 1) + "/" + count);
            // A single invoice hides the counter and turns off swiping.
            if (invoiceList.size() == 1) {
                pageText.setVisibility(View.GONE);
            }
            //设置viewPager是否可以滚动
            if (count == 1) {
                viewPager.setPagingEnabled(false);
            }
            viewPager.addOnPageChangeListener(pageChangeListener);
        }

    }

    private void printInvoice(View view) {
        MobclickAgent.onEvent(getActivityContext(), "click", mobclickPrefix + getString(R.string.eip_mobclickEvent_InvoiceDetail_Print));
        // Printing is blocked with the same message that controls the error icon; otherwise the
        // current invoice goes to the print preview screen as a one-item list.
        String message = getPrintErrorMessage();
        if (message != null) {
            toaster.showShort(message);
            return;
        }
        List<InvoiceItemModel> invoiceItemModels = new ArrayList<>();
        invoiceItemModels.add(currentInvoice);
        ARouter.getInstance().build("/App/Invoice/PreviewPrintingActivity")
                .withObject("mSelectedList", invoiceItemModels)
                .navigation();
    }

    private void onNextClick(View view) {
        // Dispatches on the button's current label; a label matching no case does nothing.
        String text = nextButton.getText().toString();
        switch (text) {
            case "导出":
                exportInvoice();
                break;
            case "分享":
                shareInvoice();
                break;
            case "删除":
                deleteInvoice();
                break;
        }
    }

    private void restoreInvoice() {
        // Restores only the current invoice by Id.
        List<String> ids = new ArrayList<>();
        ids.add(currentInvoice.getId());
        RestoreInvoicesRequest request = new RestoreInvoicesRequestBuilder().Ids(ids).build();
        addSubscription(InvoiceApi2.getService().restoreInvoices(request)
                .compose(RxTransformers.loginResultTransformer())
                .subscribeWith(new LoadingObserver<ApiResponseBase>(getActivityContext()) {
                    @Override
                    public void onSuccess(ApiResponseBase response) {
                        ToastUtil.getInstance().showResShort(R.string.eip_success);
                        //更新
                        if (currentInvoice != null) {
                            // Resetting DeleteType makes later refreshButtons calls show the
                            // not-deleted layout for this invoice.
                            currentInvoice.DeleteType = 0;
                        }
                        // The list size does not change here, so the clamp and single-item checks
                        // below keep the current page.
                        invoiceList.set(position, currentInvoice);

                        adapter = null;
                        adapter = new NewInvoiceDetailAdapter(invoiceList);
                        //改变底部数
                        viewPager.removeOnPageChangeListener(pageChangeListener);
                        viewPager.setAdapter(adapter);
                        count = invoiceList.size();
                        if (position >= count) {
                            position--;
                        }
                        if (count == 1) {
                            pageText.setVisibility(View.GONE);

                        }
                        if (position < invoiceList.size()) {
                            currentInvoice = invoiceList.get(position);
                        }
                        pageText.setText((position + 1) + "/" + count);
                        viewPager.setCurrentItem(position);
                        viewPager.addOnPageChangeListener(pageChangeListener);
                        //恢复成功显示按钮
                        moreButton.setVisibility(View.VISIBLE);
                        printLayout.setVisibility(View.VISIBLE);
                        nextButton.setVisibility(View.VISIBLE);
                        previewButton.setText("预览");
                    }
                }));

    }

    /**
     * Paper invoices (category type "1") can never be printed. Type "2" without a PDF is blocked
     * only for InvoiceSource 1 or 3. For example, type "2" with no PDF and source 2 returns null,
     * and printing proceeds; a null current invoice also returns null.
     */
    private String getPrintErrorMessage() {
        if (currentInvoice != null && "1".equals(currentInvoice.InvoiceCategoryType)) {
            return "此发票是纸质发票,无法打印";
        }
        if (currentInvoice != null && "2".equals(currentInvoice.InvoiceCategoryType) && !currentInvoice.HasPdf) {
            if (currentInvoice.InvoiceSource == 1) {
                return "此发票是扫码收票,未上传发票原始文件,无法打印";
            }
            if (currentInvoice.InvoiceSource == 3) {
                return "此发票是拍照收票,未上传发票原始文件,无法打印";
            }
        }
        return null;
    }

    /**
     * Bound to upButton for the enterprise source, where it replaces printing.
     */
    private void onEditClick(View view) {
        editInvoice();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CrawlTask code) {
        int oldPosition = position;
        // The CrawlTask fields are reused: userName is compared with the current invoice Id,
        // taskId becomes ShareStatus and accountId becomes InvoiceShareId. Because currentInvoice
        // is the list element itself, the update shows up in the rebuilt adapter.
        if (currentInvoice.Id.equals(code.userName)) {
            currentInvoice.ShareStatus = code.taskId;
            currentInvoice.InvoiceShareId = code.accountId;
            adapter = new NewInvoiceDetailAdapter(invoiceList);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(oldPosition);

            if (position < invoiceList.size()) {
                currentInvoice = invoiceList.get(position);
            }
        }
        base.util.log.Logger.d("onEventMainThread", code.userName, code.taskId);
        base.util.log.Logger.d("onEventMainThread1", currentInvoice.Id);
        base.util.log.Logger.d("onEventMainThread2", code.accountId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reReExamine(CodeHolder holder) {

        // Invoices dated more than one year before now are rejected before any request is sent.
        Date invoiceDate = DateUtils.parseDate(currentInvoice.InvoiceDate);
        Date now = new Date(System.currentTimeMillis());

        if (DateUtils.isOverOneYear(invoiceDate, now)) {
            toaster.showShort("1年前的增值税发票无法查验");
            return;
        }

        ValidateInvoiceByIdRequest request = new ValidateInvoiceByIdRequest();
        request.InvoiceId = currentInvoice.getId();
        addSubscription(InvoiceApi2.getService().validateInvoiceById(request)
                .compose(RxTransformers.loginResultTransformer())
                .subscribeWith(new LoadingObserver<ValidateInvoiceByIdResponse>(this, "正在连接税局查验发票") {
                    @Override
                    public void onSuccess(ValidateInvoiceByIdResponse response) {
                        if (response.Data != null) {
                            // holder.code is the list index to replace with the validated invoice;
                            // a null Data leaves the list unchanged but still rebuilds the
                            // adapter.
                            invoiceList.set(holder.code, response.Data);
                            toaster.showShort(String.format("查验完成:%s", response.Data.getInvoiceValidateName()));
                        }
                        adapter = new NewInvoiceDetailAdapter(invoiceList);
                        viewPager.setAdapter(adapter);
                        viewPager.setCurrentItem(holder.code);
                        if (position < invoiceList.size()) {
                            currentInvoice = invoiceList.get(position);
                        }
                    }

                    @Override
                    protected void showMessage(String message) {
                        toaster.showShort(String.format("查验异常:%s", message));
                    }
                }));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InvoiceItemModel model) {
        int oldPosition = position;
        // A null model is ignored. Otherwise every element with the same Id is replaced, so
        // duplicates are all updated.
        if (model != null) {
            base.util.log.Logger.d("====ShareStatus", model.getShareStatus());
            base.util.log.Logger.d("====ShareStatus", position + "");
            for (int i = 0; i < invoiceList.size(); i++) {
                if (invoiceList.get(i).Id.equals(model.Id)) {
                    invoiceList.set(i, model);
                }
            }
            // The pager is rebuilt at the old page and sync info reloaded; a position past the
            // list end takes the same toast, event and finish exit as elsewhere.
            if (!invoiceList.isEmpty() && invoiceList.size() > position) {
                adapter = new NewInvoiceDetailAdapter(invoiceList);
                viewPager.setAdapter(adapter);
                viewPager.setCurrentItem(oldPosition);

                if (position < invoiceList.size()) {
                    currentInvoice = invoiceList.get(position);
                }

                loadFanXingSyncInfo();
            } else {
                toaster.showShort("数据异常，请稍后重试");
                ExtraHolder holder = new ExtraHolder();
                holder.value = new SlotHolder();
                EventBus.getDefault().post(holder);
                finish();
            }
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExtraHolder holder) {
        // Only ModeHolder modes 1 and 2 open the move dialog; any other value, including the
        // SlotHolder posted by this class, is ignored.
        if (holder.value instanceof ModeHolder) {
            ModeHolder modeHolder = (ModeHolder) holder.value;
            if (modeHolder.mode == 1) {
                //移动
                showMoveDialog();
            }
            if (modeHolder.mode == 2) {
                //移动
                showMoveDialog();
            }
        }
    }


    /**
     * Runs only with a current invoice and for users with isJoinedFangXin set. The message is
     * written to the item at the position that made the request, even if another page is shown
     * when the response arrives.
     */
    private void loadFanXingSyncInfo() {
        if (currentInvoice != null && SessionCache.getInstance().getEnterpriseInfo().isJoinedFangXin()) {
            GetInvoiceDetailRequest request = new GetInvoiceDetailRequest();
            request.setId(currentInvoice.Id);
            // The position is captured so that a late response updates the invoice that asked for
            // it, not the page shown when the response arrives.
            final int requestPosition = position;
            addSubscription(InvoiceApi2.getService().getInvoiceSyncInfo(request)
                    .compose(RxTransformers.ioToMainTransformer())
                    .subscribeWith(new ApiObserver<GetInvoiceSyncInfoResponse>() {
                        @Override
                        public void onSuccess(GetInvoiceSyncInfoResponse response) {
                            if (response.Data != null && !TextUtils.isEmpty(response.Data.Message)) {
                                // Writes the message only if the list still reaches that index;
                                // refreshItem and notifyDataSetChanged then redraw the pages.
                                if (requestPosition < invoiceList.size()) {
                                    invoiceList.get(requestPosition).setFanXingStateText(response.Data.Message);
                                }
                                adapter.refreshItem(requestPosition);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }));
        }
    }

    // 移动
    InvoiceFolderDialog moveDialog = null;

    /**
     * 移动到文件夹
     */
    private void showMoveDialog() {
        MobclickAgent.onEvent(getActivityContext(), "click", mobclickPrefix + getString(R.string.eip_mobclickEvent_InvoiceDetail_Add_Move));
        // Dismisses a dialog that is still showing before creating a new one, so only one move
        // dialog is open at a time.
        if (moveDialog != null && moveDialog.isShowing()) {
            moveDialog.dismiss();
            moveDialog = null;
        }

        ArrayList<InvoiceItemModel> invoiceBean = new ArrayList<>();
        invoiceBean.add(currentInvoice);

        // The dialog receives the current invoice as a one-item list.
        moveDialog = new InvoiceFolderDialog(this, invoiceBean);
        moveDialog.setSourceType(2);
        moveDialog.show();
    }

    //分享
    private void shareInvoice() {
        // Refuses when Status is 1 or 2 or ShareStatus is 1 or 2; otherwise it opens the share
        // dialog for the current invoice alone.
        MobclickAgent.onEvent(getActivityContext(), "click", mobclickPrefix + getString(R.string.eip_mobclickEvent_InvoiceDetail_Share));

        //Status 1报销中 2已报销
        if (currentInvoice.Status == 2) {
            toaster.showShort("已报销的发票不能分享");
        } else if (currentInvoice.Status == 1) {
            toaster.showShort("报销中的发票不能分享");
        } else {
            if (currentInvoice.ShareStatus == 1 || currentInvoice.ShareStatus == 2) {
                toaster.showShort("分享中的发票不能分享");
            } else {
                List<InvoiceItemModel> invoiceBean = new ArrayList<>();
                invoiceBean.add(currentInvoice);
                InvoiceActionManager.getInstance().showShareDialog(InvoiceDetailsActivity.this, invoiceBean);
            }
        }
    }
}
