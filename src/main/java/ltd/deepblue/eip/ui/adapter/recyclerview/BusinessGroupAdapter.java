/*
 * Binds the home screen's business list, where each row's item type picks one of five layouts and
 * convert casts the item to the matching entry class before filling it. Rows show a business card,
 * the default invoice title, the invoice-mailbox status read from the local email cache, the
 * user's two most recent invoices, or a grid of action buttons. Clicks lead to the card screens,
 * the title helper, ARouter paths or the main activity's invoice tab, and several of them log
 * analytics events. Invoice rows share one list field that loadInvoices refills asynchronously
 * after each bind, and the title row stores the default company name that the card row later
 * reads.
 */
package ltd.deepblue.eip.ui.adapter.RecyclerView;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.business.R;
import ltd.deepblue.eip.App;
import ltd.deepblue.eip.api.service.ApiClient3;
import ltd.deepblue.eip.core.config.FeatureFlags;
import ltd.deepblue.eip.core.db.EmailCache;
import ltd.deepblue.eip.cache2.InvoiceQueries;
import ltd.deepblue.eip.core.rx.ApiObserver;
import ltd.deepblue.eip.core.rx.ApiSubscriber;
import ltd.deepblue.eip.invoice.CardNavigator;
import ltd.deepblue.eip.util.DateUtils;
import ltd.deepblue.eip.util.ResourceUtils;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.invoice.SafeClickListener;
import ltd.deepblue.eip.invoice.ShareUtils;
import ltd.deepblue.eip.util.ToastUtil;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.invoice.prefs.UserPrefs;
import ltd.deepblue.eip.http.model.BusinessCard;
import ltd.deepblue.eip.http.model.InvoiceTitle.InvoiceTitleModel;
import ltd.deepblue.eip.http.model.config.UIActionItem;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.request.InvoiceTitle.GetInvoiceTitleShareInfoRequest;
import ltd.deepblue.eip.http.request.invoice.GetInvoicesRequest;
import ltd.deepblue.eip.http.response.InvoiceTitle.GetInvoiceTitleShareInfoResponse;
import ltd.deepblue.eip.http.response.UserInfoModel;
import ltd.deepblue.eip.http.response.invoice.GetInvoicesResponse;
import ltd.deepblue.eip.ui.activity.InvoiceTitle.InvoiceTitleHelper;
import ltd.deepblue.eip.ui.activity.MainActivity;
import ltd.deepblue.eip.ui.adapter.decoration.InvoiceItemDecoration;
import ltd.deepblue.eip.ui.adapter.entry.AdapterItem;
import ltd.deepblue.eip.ui.adapter.entry.home.CardItem;
import ltd.deepblue.eip.ui.adapter.entry.home.EmailInvoiceItem;
import ltd.deepblue.eip.ui.adapter.entry.home.InvoiceTitleItem;
import ltd.deepblue.eip.ui.adapter.entry.home.MailStats;
import ltd.deepblue.eip.ui.adapter.entry.home.MyInvoiceGroupItem;
import ltd.deepblue.eip.ui.adapter.entry.home.UIActionGroupItem;
import ltd.deepblue.eip.ui.adapter.entry.invoice.InvoiceEntity;
import ltd.deepblue.eip.ui.adapter.entry.invoice.InvoiceModelEntity;
import ltd.deepblue.eip.ui.fragment.main.InvoiceManageFragment3;
import ltd.deepblue.eip.utils.glide.ImageBindings;
import ltd.deepblue.eip.widget.scrollTextView.MultiScrollNumber;

/**
 * 首页，业务列表适配器
 */

public class BusinessGroupAdapter extends BaseMultiItemQuickAdapter<AdapterItem, BaseViewHolder> {

    /**
     * Adapter for the nested invoice list. It is replaced on every bind of an invoice-group row,
     * and loadInvoices pushes data into whichever instance the field holds when the query returns.
     */
    private InvoiceAdapter invoiceAdapter;
    /**
     * Backing list for the nested invoice adapter. It is cleared and refilled with at most two
     * entries on each successful load.
     */
    private List<InvoiceEntity> invoiceItems = new ArrayList<>();
    /**
     * Serves both as the tag passed to the nested adapter and as the key under which loaded
     * invoices are cached in the session.
     */
    private String TAG = BusinessGroupAdapter.class.getSimpleName();

    /**
     * Maps each numeric item type to its row layout. convert switches on the same five numbers, so
     * a new type needs an entry in both places.
     */
    public BusinessGroupAdapter(List<AdapterItem> data) {
        super(data);
        addItemType(37, R.layout.recycler_view_home_card_item);
        addItemType(38, R.layout.recycler_view_home_invoice_title_item);
        addItemType(39, R.layout.recycler_view_home_email_invoice_item);
        addItemType(41, R.layout.item_fragment_home_recyclerview_invoice_group_my_invoice);
        addItemType(42, R.layout.item_fragment_home_recyclerview_invoice_group_receive_invoice);
    }

    @Override
    protected void convert(BaseViewHolder holder, AdapterItem item) {
        // Each branch casts item to the entry class for its type, so an item whose type disagrees
        // with its class fails the cast with ClassCastException.
        switch (item.getItemType()) {
            case 37:
                CardItem cardItem = (CardItem) item;
                BusinessCard card = cardItem.getCard();
                // A card with data fills the card layout and attaches share and open actions.
                // Otherwise the create-card prompt is shown.
                if (cardItem.hasCard()) {
                    // This name is stored by the invoice-title branch when it binds the default
                    // title. The comparison therefore uses whatever an earlier bind saved, or
                    // nothing if that branch has not run yet.
                    String myCompanyName = UserPrefs.getInstance().getCompanyName();
                    holder.setVisible(R.id.layout_card, true);

                    holder.setText(R.id.card_name, TextUtils.isEmpty(card.Name) ? "暂无姓名" : card.Name);
                    holder.setText(R.id.card_job, TextUtils.isEmpty(card.Title) ? "暂无职务" : card.Title);
                    //显示名片上的公司和当前公司不同的情况
                    if (!TextUtils.isEmpty(myCompanyName) && myCompanyName.equals(card.Company)) {
                        holder.setVisible(R.id.card_company, false);
                    } else {
                        holder.setVisible(R.id.card_company, true);
                        holder.setText(R.id.card_company, TextUtils.isEmpty(card.Company) ? "暂无公司" : card.Company);
                    }
                    ImageBindings.loadImage((ImageView) holder.getView(R.id.img_icon), card.Profile);

                    holder.getView(R.id.tv_share_card).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The view's context is cast to Activity, so this row must be shown
                            // inside an Activity context.
                            CardNavigator.Companion.shareCard((Activity) v.getContext(), card);
                        }
                    });

                    holder.getView(R.id.layout_card).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CardNavigator.Companion.open(v.getContext(), CardNavigator.CardPage.myCard);
                        }
                    });

                } else {
                    holder.setVisible(R.id.layout_not_card, true);

                    holder.getView(R.id.layout_create_card).setOnClickListener(new SafeClickListener() {
                        @Override
                        public void onSafeClick(View v) {
                            CardNavigator.Companion.open(v.getContext(), CardNavigator.CardPage.createCard);
                        }
                    });
                }
                break;


            case 38:
                InvoiceTitleItem invoiceTitle = (InvoiceTitleItem) item;
                if (invoiceTitle.hasTitle()) {
                    holder.setVisible(R.id.layout_title, true);
                    holder.getView(R.id.layout_title).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new InvoiceTitleHelper((Activity) v.getContext()).open();
                        }
                    });
                    // The loop below fills this request and the share click handler captures it,
                    // so a share uses the default title's id from this bind.
                    GetInvoiceTitleShareInfoRequest shareRequest = new GetInvoiceTitleShareInfoRequest();
                    // Every title is scanned and the last one flagged default wins. If none is
                    // flagged, the two text views are not set here and the request id stays unset.
                    for (int i = 0; i < invoiceTitle.getTitles().size(); i++) {
                        InvoiceTitleModel invoiceTitleModel = (InvoiceTitleModel) invoiceTitle.getTitles().get(i);
                        if (invoiceTitleModel.IsDefault) {
                            // The card branch reads this saved name to decide whether to hide the
                            // card's company.
                            UserPrefs.getInstance().setCompanyName(invoiceTitleModel.Name);
                            holder.setText(R.id.tv_invoice_title_company, invoiceTitleModel.Name);
                            holder.setText(R.id.tv_invoice_title_taxCode, invoiceTitleModel.TaxpayerCode);
                            shareRequest.setId(invoiceTitleModel.Id);
                        }
                    }

                    holder.getView(R.id.tv_share_invoice_title).setOnClickListener(new SafeClickListener() {
                        @Override
                        public void onSafeClick(View v) {
                            // Sharing runs only while the feature flag is present; otherwise the
                            // tap does nothing. On success, the response's URL, title and
                            // description go to a web share.
                            if(FeatureFlags.INSTANCE.getFeature("sharePSBFeature") != null) {
                                ApiClient3.getInstance().getInvoiceTitleShareInfo(shareRequest)
                                        .compose(RxTransformers.ioToMainTransformer())
                                        .subscribe(new ApiObserver<GetInvoiceTitleShareInfoResponse>(v.getContext()) {
                                            @Override
                                            public void onSuccess(GetInvoiceTitleShareInfoResponse response) {
                                                ShareUtils.shareWeb((Activity) v.getContext(), response.Url, response.Title, response.Description);
                                            }
                                        });
                            }
                        }
                    });

                } else {
                    holder.setVisible(R.id.layout_no_title, true);
                    holder.getView(R.id.layout_no_title).setOnClickListener(new SafeClickListener() {
                        @Override
                        public void onSafeClick(View v) {
                            new InvoiceTitleHelper((Activity) v.getContext()).open();
                        }
                    });
                }
                break;

            case 39:
                EmailInvoiceItem homeEmailInvoice = (EmailInvoiceItem) item;
                if (homeEmailInvoice.hasEmail()) {
                    holder.setVisible(R.id.layout_email, true);
                    // The copy handler captures this same user-info object, which also filled the
                    // address text.
                    final UserInfoModel userInfo = SessionCache.getInstance().getUserInfo();
                    holder.setText(R.id.tv_card_email_address, userInfo.InvoiceEmail);
                    holder.getView(R.id.tv_copy_email).setOnClickListener(new SafeClickListener() {
                        @Override
                        public void onSafeClick(View v) {
                            ClipboardManager cm = (ClipboardManager)
                                    v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            // 将文本内容放到系统剪贴板
                            cm.setPrimaryClip(ClipData.newPlainText(null, userInfo.InvoiceEmail));
                            ToastUtil.getInstance().show(ResourceUtils.getString(R.string.eip_tips_copy_mail));
                            MobclickAgent.onEvent(v.getContext(), "click", "$pageName-复制邮箱");
                        }
                    });

                    holder.getView(R.id.layout_email).setOnClickListener(new SafeClickListener() {
                        @Override
                        public void onSafeClick(View v) {
                            ARouter.getInstance().build("/App/Invoice/EipMail").navigation();
                            MobclickAgent.onEvent(v.getContext(), "click", "$pageName-邮箱");
                        }
                    });

                    // The message line picks one state in priority order: failed imports, then new
                    // mail, then the last-received date, then a setup tip. Example: failed 0 and
                    // new 3 shows the new-mail icon and "3"; failed 2 wins whatever the new count
                    // is.
                    try {
                        // The summary fetched with true for the current user drives the first
                        // three states. The false variant is consulted only when this one has no
                        // new mail and a zero total.
                        final MailStats.Summary failedStat = EmailCache.getSummary(true, UserPrefs.getInstance().getUserId());
                        //如果存在失败数据，最优先提示
                        if (failedStat.getFailedCount() > 0) {
                            holder.setImageResource(R.id.img_msg_type, R.drawable.feip_card_msg_error);
                            holder.setText(R.id.tv_card_msg, String.format("有%s封新邮件未成功导入发票，快去处理吧", failedStat.getFailedCount()));
                            holder.setTextColor(R.id.tv_card_msg, ResourceUtils.getColor(R.color.EipHomeMessageError));
                        } else if (failedStat.getNewCount() > 0 && failedStat.getFailedCount() == 0) {
                            holder.setImageResource(R.id.img_msg_type, R.drawable.feip_card_msg_new_email);
                            holder.setText(R.id.tv_card_msg, String.format("收到新邮件%s封", failedStat.getNewCount()));
                            holder.setTextColor(R.id.tv_card_msg, ResourceUtils.getColor(R.color.dialog_title_text));
                        } else {
                            //如果没有出错和下载状态 显示上次接收的时间
                            if (failedStat.getNewCount() == 0 && failedStat.getTotalCount() > 0) {
                                holder.setImageResource(R.id.img_msg_type, R.drawable.feip_card_msg_time);
                                MailStats.Summary last = EmailCache.getLastReceived();
                                //判断是否是今年
                                if (DateUtils.getCurrentYear().toString().equals(last.getYear())) {
                                    // The year is compared as text. When the last receipt falls in
                                    // the current year only month and day are shown; otherwise the
                                    // year is printed as well.
                                    holder.setText(R.id.tv_card_msg, String.format("上次收到发票时间：%s月%s日", last.getMonth(), last.getDay()));
                                } else {
                                    holder.setText(R.id.tv_card_msg, String.format("上次收到发票时间：%s年%s月%s日", last.getYear(), last.getMonth(), last.getDay()));
                                }
                                holder.setTextColor(R.id.tv_card_msg, ResourceUtils.getColor(R.color.dialog_title_text));
                            } else {
                                //判断是否有接收过邮件，如果有显示上次接收的时间，否则显示提示
                                if (EmailCache.getSummary(false, UserPrefs.getInstance().getUserId()).getTotalCount() > 0) {
                                    // Shows the same last-received date as above. This branch is
                                    // reached when the true summary is empty but the false summary
                                    // still counts mail.
                                    holder.setImageResource(R.id.img_msg_type, R.drawable.feip_card_msg_time);
                                    MailStats.Summary last = EmailCache.getLastReceived();
                                    //判断是否是今年
                                    if (DateUtils.getCurrentYear().toString().equals(last.getYear())) {
                                        holder.setText(R.id.tv_card_msg, String.format("上次收到发票时间：%s月%s日", last.getMonth(), last.getDay()));
                                    } else {
                                        holder.setText(R.id.tv_card_msg, String.format("上次收到发票时间：%s年%s月%s日", last.getYear(), last.getMonth(), last.getDay()));
                                    }
                                    holder.setTextColor(R.id.tv_card_msg, ResourceUtils.getColor(R.color.dialog_title_text));
                                } else {
                                    // Neither summary counts any mail, so the row shows a setup
                                    // tip in the primary color.
                                    holder.setImageResource(R.id.img_msg_type, R.drawable.feip_card_msg_tips);
                                    holder.setText(R.id.tv_card_msg, "开电子发票时填写,自动收取商家发送的电子发票");
                                    holder.setTextColor(R.id.tv_card_msg, ResourceUtils.getColor(R.color.EipcolorPrimary));
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any failure while reading the cache is logged and swallowed. The message
                        // line keeps whatever the layout or an earlier bind set, and the list
                        // still renders.
                        Log.e("数据库异常", String.valueOf(e.getMessage()), e);
                    }

                } else {
                    // Without a mailbox, the promotional block is shown and its two
                    // MultiScrollNumber views are set from the item's activity and ticket counts.
                    holder.setVisible(R.id.layout_email_block, true);
                    MultiScrollNumber activityScrollNumber = (MultiScrollNumber) holder.getView(R.id.activityScrollNumber);
                    MultiScrollNumber ticketScrollNumber = (MultiScrollNumber) holder.getView(R.id.ticketScrollNumber);
                    activityScrollNumber.setNumber(homeEmailInvoice.getActivityCount());
                    ticketScrollNumber.setNumber(homeEmailInvoice.getTicketCount());
                    holder.getView(R.id.layout_open).setOnClickListener(new SafeClickListener() {
                        @Override
                        public void onSafeClick(View v) {
                            ARouter.getInstance().build("/App/RegisterEipEmailIntroductionPagerActivity").navigation();
                            MobclickAgent.onEvent(v.getContext(), "click", "$pageName-邮箱-立即了解");
                        }
                    });
                }
                break;

            case 41: // 我的发票
                holder.setText(R.id.tvGroupName, ((MyInvoiceGroupItem) item).getGroup().Name);

                // A fresh adapter is built on every bind but over the same shared list. The field
                // is repointed so that loadInvoices updates this instance.
                invoiceAdapter = new InvoiceAdapter(invoiceItems, TAG);
                Context context = holder.itemView.getContext();

                RelativeLayout rlOpenInvoiceList = holder.getView(R.id.mRlOpenInvoiceList);
                rlOpenInvoiceList.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        // Switches the main activity to tab index 1 and asks its invoice fragment
                        // to show statistics. This relies on the app already holding a main
                        // activity with that fragment.
                        MainActivity activity = App.getInstance().getMainActivity();
                        InvoiceManageFragment3 fragment = activity.getInvoiceManageFragment();
                        activity.selectTab(1);
                        fragment.showStatistics();

                        MobclickAgent.onEvent(v.getContext(), "click", "首页-发票汇总统计");
                    }
                });

                // The nested adapter shows this view while the shared list is empty, including
                // before the first load returns.
                View emptyView = View.inflate(context, R.layout.view_home_invoice_group_my_invice_no_invoice_data, null);
                invoiceAdapter.setEmptyView(emptyView);

                RecyclerView mInvoicesRecyclerView = holder.getView(R.id.mRecyclerView);
                mInvoicesRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                mInvoicesRecyclerView.setAdapter(invoiceAdapter);
                // Recycled rows keep their decorations, so the decoration is added only when none
                // exists; this keeps extra spacing from stacking on each rebind.
                if (mInvoicesRecyclerView.getItemDecorationCount() == 0) {
                    mInvoicesRecyclerView.addItemDecoration(new InvoiceItemDecoration());
                }
                // Starts the asynchronous fetch. The nested list fills only when the fetch
                // succeeds.
                loadInvoices(holder);
                break;

            case 42:
                Context mContext = holder.itemView.getContext();
                UIActionGroupItem uiActionGroup = (UIActionGroupItem) item;
                TextView mTextView = holder.getView(R.id.tvGroupName);
                mTextView.setText(uiActionGroup.getGroup().Name);
                RecyclerView mRecyclerView2 = holder.getView(R.id.mRecyclerView);
                UIActionItem groupItem = uiActionGroup.getGroup();
                FocusButtonGroupAdapter adapter2 = new FocusButtonGroupAdapter(groupItem.Childs);
                // The column count comes from the group. GridLayoutManager rejects a span count
                // below 1 with IllegalArgumentException.
                mRecyclerView2.setLayoutManager(new GridLayoutManager(mContext, groupItem.Column));
                mRecyclerView2.setAdapter(adapter2);
                mRecyclerView2.setHasFixedSize(true);
                break;

            default:
                break;
        }
    }

    /**
     * Queries invoices with a default request. On success it rebuilds the shared list from at most
     * the first two results, toggles the open-list label and arrow, caches the shown invoices in
     * the session under TAG, and hands the list to the current nested adapter. Errors are handled
     * by ApiSubscriber.
     */
    private void loadInvoices(BaseViewHolder holder) {
        GetInvoicesRequest request = new GetInvoicesRequest();
        InvoiceQueries.queryInvoices(request)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(new ApiSubscriber<GetInvoicesResponse>() {
                    @Override
                    public void onSuccess(GetInvoicesResponse result) {
                        // Cleared before refilling so that repeated loads never accumulate
                        // entries.
                        invoiceItems.clear();

                        List<InvoiceItemModel> invoices = result.Data.DataList;
                        // 只取两条发票
                        if (invoices.size() >= 2) {
                            invoices = invoices.subList(0, 2);
                        }
                        for (int i = 0; i < invoices.size(); i++) {
                            // Each entity also receives its position in the trimmed list.
                            InvoiceEntity invoice = new InvoiceModelEntity(invoices.get(i), i);
                            invoiceItems.add(invoice);
                        }

                        // setGone hides the label and arrow when there is nothing to open and
                        // shows them otherwise. Only a non-empty result is cached in the session.
                        if (invoices.isEmpty()) {
                            holder.setGone(R.id.tvOpenInvoiceList, false);
                            holder.setGone(R.id.imgOpenInvoiceList, false);
                        } else {
                            holder.setGone(R.id.tvOpenInvoiceList, true);
                            holder.setGone(R.id.imgOpenInvoiceList, true);
                            SessionCache.getInstance().putInvoiceItems(TAG, invoices);
                        }
                        // Targets whatever adapter the field holds now. After a rebind that is the
                        // newest one, not necessarily the one created alongside this holder.
                        invoiceAdapter.setNewData(invoiceItems);
                    }
                });
    }
}
