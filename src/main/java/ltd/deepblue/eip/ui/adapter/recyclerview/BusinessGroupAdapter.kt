/*
 * Fills the home screen's business section, a multi-type RecyclerView list in which each item's
 * type number picks both a registered layout and a branch of convert. The branches draw a profile
 * card, a default invoice title, two styles of invoice-mailbox status, a short list of the user's
 * invoices, and a grid of buttons. Most branches switch between a filled layout and an empty-state
 * layout, then attach click handlers that route through ARouter or AppRoute. The my-invoices
 * branch creates a nested InvoiceAdapter over the shared list field before bindOpenInvoiceList
 * runs, and that method's async query later refills the same list. The card and invoice-title
 * branches also share state: the title branch writes the default company to SystemConfig, and the
 * card branch reads it.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.umeng.analytics.MobclickAgent
import ltd.deepblue.eip.App
import ltd.deepblue.eip.R
import ltd.deepblue.eip.cache2.EmailStore
import ltd.deepblue.eip.cache2.InvoiceQueries
import ltd.deepblue.eip.http.callback.ApiObserver
import ltd.deepblue.eip.apiimp.UIActionConfigsTreeAsyncImp
import ltd.deepblue.eip.http.request.invoice.GetInvoicesRequest
import ltd.deepblue.eip.http.request.invoicetitle.GetInvoiceTitleShareInfoRequest
import ltd.deepblue.eip.http.response.invoice.GetInvoicesResponse
import ltd.deepblue.eip.ui.activity.invoicetitle.InvoiceTitleLauncher
import ltd.deepblue.eip.ui.adapter.entity.home.EmailGroupEntity
import ltd.deepblue.eip.ui.adapter.entity.home.HomeCardItem
import ltd.deepblue.eip.ui.adapter.entity.home.InvoiceTitleGroupEntity
import ltd.deepblue.eip.ui.adapter.entity.home.HomeInvoiceGroupMyInvoiceItem
import ltd.deepblue.eip.ui.adapter.entity.home.HomeInvoiceGroupReceiveInvoiceItem
import ltd.deepblue.eip.ui.adapter.entity.home.TypedMultiItem
import ltd.deepblue.eip.ui.adapter.entity.invoice.CheckableInvoiceItem
import ltd.deepblue.eip.ui.adapter.entity.invoice.ExpandableItemBase
import ltd.deepblue.eip.ui.adapter.itemdecoration.HomeMyInvoiceDecoration
import ltd.deepblue.eip.util.AppRoute
import ltd.deepblue.eip.util.DateUtils
import ltd.deepblue.eip.util.InvoiceTitleShare
import ltd.deepblue.eip.util.OnClickCheckLogin
import ltd.deepblue.eip.util.ResourceUtils
import ltd.deepblue.eip.util.RxTransformers
import ltd.deepblue.eip.util.ToastUtil
import ltd.deepblue.eip.invoice.config.SystemConfig
import ltd.deepblue.eip.utils.glide.ImageBindings
import ltd.deepblue.eip.session.SessionCache
import ltd.deepblue.eip.widget.scrollTextView.MultiScrollNumber
import base.util.log.Logger

/**
 * The constructor casts the incoming list to MutableList for the base adapter, so the caller's
 * list must really be mutable.
 */
class BusinessGroupAdapter(
        data: List<TypedMultiItem?>?
) : BaseMultiItemQuickAdapter<TypedMultiItem?, BaseViewHolder>(data as MutableList<TypedMultiItem?>?) {

    /**
     * Holds the nested adapter of the most recently bound my-invoices row. It is null until type
     * 41 is bound, and bindOpenInvoiceList dereferences it with !!, so that method must only run
     * after branch 41 has assigned it.
     */
    private var invoiceAdapter: InvoiceAdapter? = null
    /**
     * Backing list shared by this adapter and invoiceAdapter. It is handed to the InvoiceAdapter
     * constructor, and onSuccess clears and refills it before passing it to setNewData.
     */
    private val list = mutableListOf<ExpandableItemBase>()
    /**
     * The simple class name, used as the request's page tag, as the SessionCache lookup key and as
     * the prefix of analytics event labels.
     */
    private val pageName = BusinessGroupAdapter::class.java.simpleName

    /**
     * Each type number registered here has a matching branch in convert, and an item's itemType
     * selects both its layout and its branch.
     */
    init {
        addItemType(37, R.layout.recycler_view_home_card_item)
        addItemType(38, R.layout.recycler_view_home_invoice_title_item)
        addItemType(39, R.layout.recycler_view_home_email_invoice_item)
        addItemType(47, R.layout.item_fragment_home_recyclerview_invoice_email_style_2)
        addItemType(41, R.layout.item_fragment_home_recyclerview_invoice_group_my_invoice)
        addItemType(42, R.layout.item_fragment_home_recyclerview_invoice_group_receive_invoice)
    }

    /**
     * The suppression covers the discarded return value of subscribeWith.
     */
    @SuppressLint("CheckResult")
    private fun bindOpenInvoiceList(holder: BaseViewHolder) {
        val openInvoiceList = holder.getView<RelativeLayout>(R.id.mRlOpenInvoiceList)
        // When SessionCache already holds invoice items for this page, the row is enabled and its
        // label and arrow are shown before the network result arrives. In BaseViewHolder,
        // setGone(id, true) makes a view visible and false removes it.
        if (SessionCache.getInstance().getInvoiceItems(pageName).size > 0) {
            openInvoiceList.isEnabled = true
            holder.setGone(R.id.tvOpenInvoiceList, true)
            holder.setGone(R.id.imgOpenInvoiceList, true)
        }
        // The request is tagged with pageName. ioToMainTransformer runs the query off the main
        // thread and delivers onSuccess on the main thread, so touching views there is allowed.
        val request = GetInvoicesRequest()
        request.pageName = pageName
        InvoiceQueries.queryInvoices(request)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(object : ApiObserver<GetInvoicesResponse>() {

                    // Rebuilds the list from the response. For example, 5 invoices are cut to the
                    // first 2, which are wrapped as CheckableInvoiceItem at positions 0 and 1. One
                    // invoice gives one item. Zero invoices disable the row, hide its label and
                    // arrow, and leave invoiceAdapter showing its empty view.
                    override fun onSuccess(response: GetInvoicesResponse) {
                        list.clear()
                        var invoices = response.Data.DataList
                        // The home card shows at most two invoices
                        if (invoices.size >= 2) {
                            invoices = invoices.subList(0, 2)
                        }
                        for (position in invoices.indices) {
                            val invoiceItem = CheckableInvoiceItem(invoices[position], position)
                            list.add(invoiceItem)
                        }
                        // This branch also undoes the early enabling at the top of the method when
                        // the server returns nothing.
                        if (invoices.isEmpty()) {
                            holder.setGone(R.id.tvOpenInvoiceList, false)
                            holder.setGone(R.id.imgOpenInvoiceList, false)
                            openInvoiceList.isEnabled = false
                        } else {
                            openInvoiceList.isEnabled = true
                            holder.setGone(R.id.tvOpenInvoiceList, true)
                            holder.setGone(R.id.imgOpenInvoiceList, true)
                        }
                        // Targets whichever InvoiceAdapter was created by the latest bind of type
                        // 41.
                        invoiceAdapter!!.setNewData(list)
                    }
                })
    }

    /**
     * Both holder and item are asserted non-null. Each branch casts item to the entity class for
     * its type number, so an item whose itemType does not match its class throws
     * ClassCastException here.
     */
    override fun convert(holder: BaseViewHolder?, item: TypedMultiItem?) {
        when (item!!.itemType) {
            37 -> {
                // Profile card branch. When hasCard is true, card is asserted non-null. Empty
                // name, title or company fall back to fixed placeholder strings.
                val cardItem = item as HomeCardItem
                val card = cardItem.card
                if (cardItem.hasCard) {
                    // This value is written by branch 38 when it binds the default invoice title.
                    // So whether the company line is hidden depends on the title row having been
                    // bound earlier.
                    val companyName = SystemConfig.getInstance().businessInvoiceTitleCompany
                    holder!!.setVisible(R.id.layout_card, true)
                    holder.setGone(R.id.layout_not_card, false)
                    holder.setText(R.id.card_name, if (TextUtils.isEmpty(card!!.Name)) "暂无姓名" else card.Name)
                    holder.setText(R.id.card_job, if (TextUtils.isEmpty(card.Title)) "暂无职务" else card.Title)
                    // Hide the company when it matches the default invoice title
                    if (!TextUtils.isEmpty(companyName) && companyName == card.Company) {
                        holder.setVisible(R.id.card_company, false)
                    } else {
                        holder.setVisible(R.id.card_company, true)
                        holder.setText(R.id.card_company, if (TextUtils.isEmpty(card.Company)) "暂无公司" else card.Company)
                    }
                    ImageBindings.setImageUrl(holder.getView<ImageView>(R.id.img_icon), card.Profile)
                    // The click casts the view's context to Activity, so the list must be hosted
                    // directly in an Activity context.
                    holder.getView<View>(R.id.tv_share_card).setOnClickListener { v: View ->
                        val activity = v.context as Activity
                        AppRoute.shareCard(activity, card)
                    }
                    holder.getView<View>(R.id.layout_card).setOnClickListener { v: View -> AppRoute.openCard(v.context, AppRoute.CardPage.myCard) }
                } else {
                    holder!!.setVisible(R.id.layout_not_card, true)
                    holder.setGone(R.id.layout_card, false)
                    // The create-card action is handled through OnClickCheckLogin's
                    // onLoggedInClick callback, not a plain click listener.
                    holder.getView<View>(R.id.layout_create_card).setOnClickListener(object : OnClickCheckLogin() {
                        public override fun onLoggedInClick(v: View) {
                            AppRoute.openCard(v.context, AppRoute.CardPage.createCard)
                        }
                    })
                }
            }
            // Invoice title branch, which shows the default title and its tax number and offers
            // editing and sharing.
            38 -> {
                val homeInvoiceTitleItem = item as InvoiceTitleGroupEntity
                if (homeInvoiceTitleItem.hasTitle) {
                    holder!!.setVisible(R.id.layout_title, true)
                    holder.setGone(R.id.layout_no_title, false)
                    holder.getView<View>(R.id.layout_title).setOnClickListener { v: View ->
                        val activity = v.context as Activity
                        val launcher = InvoiceTitleLauncher(activity)
                        // A non-empty titles list goes to navigateByTitles. An empty one opens the
                        // launcher's default screen.
                        if (!homeInvoiceTitleItem.titles!!.isEmpty()) {
                            launcher.navigateByTitles(homeInvoiceTitleItem.titles)
                        } else {
                            launcher.open()
                        }
                    }
                    // The request object is only a holder for the default title's Id, which the
                    // share click below reads later. The loop visits every title. If several are
                    // marked default, the last one wins. If none is, the id stays at its initial
                    // value and the company and tax text are not set here.
                    val request = GetInvoiceTitleShareInfoRequest()
                    for (i in homeInvoiceTitleItem.titles!!.indices) {
                        val title = homeInvoiceTitleItem.titles!![i]
                        if (title.IsDefault) {
                            // Stores the default company name for branch 37 to compare against.
                            SystemConfig.getInstance().businessInvoiceTitleCompany = title.Name
                            holder.setText(R.id.tv_invoice_title_company, title.Name)
                            // The tax-number line is written only when TaxpayerCode is non-empty.
                            if (!TextUtils.isEmpty(title.TaxpayerCode)) {
                                holder.setText(R.id.tv_invoice_title_taxCode, java.lang.String.format("税号：%s", title.TaxpayerCode))
                            }
                            request.id = title.Id
                        }
                    }
                    holder.getView<View>(R.id.tv_share_invoice_title).setOnClickListener(object : OnClickCheckLogin() {
                        public override fun onLoggedInClick(v: View) {
                            // Sharing goes ahead only when the feature lookup returns non-null.
                            // Otherwise the click does nothing.
                            if (UIActionConfigsTreeAsyncImp.getFeatures("sharePSBFeature") != null) {
                                val activity = v.context as Activity
                                InvoiceTitleShare.shareInvoiceTitle(activity, request.id)
                            }
                        }
                    })
                } else {
                    holder!!.setVisible(R.id.layout_no_title, true)
                    holder.setGone(R.id.layout_title, false)
                    holder.getView<View>(R.id.layout_no_title).setOnClickListener(object : OnClickCheckLogin() {
                        public override fun onLoggedInClick(v: View) {
                            // Opens the add-or-edit title route with FLAG_ACTIVITY_NEW_TASK.
                            ARouter.getInstance()
                                    .build("/App/InvoiceTitle/AddOrEdit")
                                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .navigation()
                        }
                    })
                }
            }
            // First mailbox style. It is driven by the entity's hasEmail flag and shows the user's
            // InvoiceEmail from SessionCache.
            39 -> {
                val emailItem = item as EmailGroupEntity
                if (emailItem.hasEmail) {
                    holder!!.setVisible(R.id.layout_email, true)
                    holder.setGone(R.id.layout_email_block, false)
                    val model = SessionCache.getInstance().userInfo
                    holder.setText(R.id.tv_card_email_address, model.InvoiceEmail)
                    holder.getView<View>(R.id.tv_copy_email).setOnClickListener(object : OnClickCheckLogin() {
                        public override fun onLoggedInClick(v: View) {
                            // Copies the address as plain text with no label, shows a toast and
                            // logs an analytics event.
                            val clipboardManager = v.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val clipData = ClipData.newPlainText(null, model.InvoiceEmail)
                            clipboardManager.setPrimaryClip(clipData)
                            ToastUtil.getInstance().showShort(ResourceUtils.getString(R.string.eip_tips_copy_mail))
                            MobclickAgent.onEvent(v.context, "click", "$pageName-复制邮箱")
                        }
                    })
                    holder.getView<View>(R.id.layout_email).setOnClickListener(object : OnClickCheckLogin() {
                        public override fun onLoggedInClick(v: View) {
                            ARouter.getInstance()
                                    .build("/App/Invoice/EipMail")
                                    .navigation()
                            MobclickAgent.onEvent(v.context, "click", "$pageName-邮箱")
                        }
                    })
                    // The status line is chosen by a cascade over EmailStore counts. failedCount >
                    // 0 always wins: with failedCount 2 and newCount 3, the error message shows.
                    // With failedCount 0 and newCount 3, the new-mail count shows. With newCount 0
                    // and invoiceCount > 0, the last invoice date shows. Otherwise a second query
                    // with false instead of true decides between the last date and the fixed tip
                    // text.
                    try {
                        val emailStats = EmailStore.queryUnreadStats(true, SystemConfig.getInstance().lastCheckEmailTime)
                        if (emailStats.failedCount > 0) {
                            holder.setImageResource(R.id.img_msg_type, R.drawable.feip_card_msg_error)
                            holder.setText(R.id.tv_card_msg, String.format("有%s封新邮件未成功导入发票，快去处理吧", emailStats.failedCount))
                            holder.setTextColor(R.id.tv_card_msg, ResourceUtils.getColor(R.color.EipHomeMessageError))
                        } else if (emailStats.newCount > 0 && emailStats.failedCount == 0) {
                            holder.setImageResource(R.id.img_msg_type, R.drawable.feip_card_msg_new_email)
                            holder.setText(R.id.tv_card_msg, String.format("收到新邮件%s封", emailStats.newCount))
                            holder.setTextColor(R.id.tv_card_msg, ResourceUtils.getColor(R.color.dialog_title_text))
                        } else if (emailStats.newCount == 0 && emailStats.invoiceCount > 0) {
                            holder.setImageResource(R.id.img_msg_type, R.drawable.feip_card_msg_time)
                            val entityTime = EmailStore.queryLatestInvoiceDate()
                            // The year is dropped when it equals the current year compared as a
                            // string. For example, if entityTime.year equals
                            // DateUtils.getCurrentYear().toString(), only month and day are shown.
                            // Any other year, including a differently formatted one, shows year,
                            // month and day.
                            if (DateUtils.getCurrentYear().toString() == entityTime.year) {
                                holder.setText(R.id.tv_card_msg, java.lang.String.format("上次收到发票时间：%s月%s日", entityTime.month, entityTime.day))
                            } else {
                                holder.setText(R.id.tv_card_msg, java.lang.String.format("上次收到发票时间：%s年%s月%s日", entityTime.year, entityTime.month, entityTime.day))
                            }
                            holder.setTextColor(R.id.tv_card_msg, ResourceUtils.getColor(R.color.dialog_title_text))
                        } else {
                            // Reached only when newCount is 0 and invoiceCount is 0 in the first
                            // query. It reruns the stats with the same time but false as the first
                            // argument.
                            val allEmailStats = EmailStore.queryUnreadStats(false, SystemConfig.getInstance().lastCheckEmailTime)
                            if (allEmailStats.invoiceCount > 0) {
                                holder.setImageResource(R.id.img_msg_type, R.drawable.feip_card_msg_time)
                                val entityTime = EmailStore.queryLatestInvoiceDate()
                                if (DateUtils.getCurrentYear().toString() == entityTime.year) {
                                    holder.setText(R.id.tv_card_msg, java.lang.String.format("上次收到发票时间：%s月%s日", entityTime.month, entityTime.day))
                                } else {
                                    holder.setText(R.id.tv_card_msg, java.lang.String.format("上次收到发票时间：%s年%s月%s日", entityTime.year, entityTime.month, entityTime.day))
                                }
                                holder.setTextColor(R.id.tv_card_msg, ResourceUtils.getColor(R.color.dialog_title_text))
                            } else {
                                holder.setImageResource(R.id.img_msg_type, R.drawable.feip_card_msg_tips)
                                holder.setText(R.id.tv_card_msg, "开电子发票时填写,自动收取商家发送的电子发票")
                                holder.setTextColor(R.id.tv_card_msg, ResourceUtils.getColor(R.color.EipcolorPrimary))
                            }
                        }
                    } catch (e: Exception) {
                        Logger.e("数据库异常", e.message)
                    }
                } else {
                    // The not-yet-enabled state shows two animated counters taken from the entity,
                    // plus an entry point to the introduction pages.
                    holder!!.setVisible(R.id.layout_email_block, true)
                    holder.setGone(R.id.layout_email, false)
                    val activityScrollTextView = holder.getView<MultiScrollNumber>(R.id.activityScrollNumber)
                    val ticketScrollTextView = holder.getView<MultiScrollNumber>(R.id.ticketScrollNumber)
                    activityScrollTextView.setNumber(emailItem.activityScrollNumber)
                    ticketScrollTextView.setNumber(emailItem.ticketScrollNumber)
                    holder.getView<View>(R.id.layout_open).setOnClickListener(object : OnClickCheckLogin() {
                        public override fun onLoggedInClick(v: View) {
                            ARouter.getInstance()
                                    .build("/App/RegisterEipEmailIntroductionPagerActivity")
                                    .navigation()
                            MobclickAgent.onEvent(v.context, "click", "$pageName-邮箱-立即了解")
                        }
                    })
                }
            }
            // Second mailbox style. Unlike type 39, it ignores hasEmail and shows the info panel
            // only when the session is logged in and InvoiceEmail is non-empty. The entity is used
            // only for the counters in the else branch.
            47 -> {
                val emailItem = item as EmailGroupEntity
                val enableInvoice = SessionCache.getInstance().isLoggedIn()
                if (enableInvoice && !TextUtils.isEmpty(SessionCache.getInstance().userInfo.InvoiceEmail)) {
                    holder!!.setVisible(R.id.cl_invoice_email_info, true)
                    holder.setVisible(R.id.cl_invoice_email_tips, false)
                    val model = SessionCache.getInstance().userInfo
                    holder.setText(R.id.tv_email_address, model.InvoiceEmail)
                    holder.getView<View>(R.id.btn_copy_mail_invoice).setOnClickListener(object : OnClickCheckLogin() {
                        public override fun onLoggedInClick(v: View) {
                            val clipboardManager = v.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val clipData = ClipData.newPlainText(null, model.InvoiceEmail)
                            clipboardManager.setPrimaryClip(clipData)
                            ToastUtil.getInstance().showShort(ResourceUtils.getString(R.string.eip_tips_copy_mail))
                            MobclickAgent.onEvent(v.context, "click", "$pageName-复制邮箱")
                        }
                    })
                    holder.getView<View>(R.id.cl_invoice_email_info).setOnClickListener(object : OnClickCheckLogin() {
                        public override fun onLoggedInClick(v: View) {
                            ARouter.getInstance()
                                    .build("/App/Invoice/EipMail")
                                    .navigation()
                            MobclickAgent.onEvent(v.context, "click", "$pageName-邮箱")
                        }
                    })
                    try {
                        val emailStats = EmailStore.queryUnreadStats(true, SystemConfig.getInstance().lastCheckEmailTime)
                        // The unread badge shows newCount as text and is hidden when the count is
                        // 0.
                        if (emailStats.newCount > 0) {
                            holder.setVisible(R.id.m0318OUnreadCount, true)
                            holder.setText(R.id.m0318OUnreadCount, emailStats.newCount.toString())
                        } else {
                            holder.setVisible(R.id.m0318OUnreadCount, false)
                        }
                        // Uses the same cascade as type 39, with different icons, colors and view
                        // ids. For example, failedCount 1 shows the error tip even while the badge
                        // shows new mail.
                        if (emailStats.failedCount > 0) {
                            holder.setImageResource(R.id.img_tip, R.drawable.eip_home_tip_error)
                            holder.setText(R.id.tv_hint_message, String.format("有%s封新邮件未成功导入发票，快去处理吧", emailStats.failedCount))
                            holder.setTextColor(R.id.tv_hint_message, ResourceUtils.getColor(R.color.EipHomeMessageError))
                        } else if (emailStats.newCount > 0 && emailStats.failedCount == 0) {
                            holder.setImageResource(R.id.img_tip, R.drawable.eip_home_tip_message)
                            holder.setText(R.id.tv_hint_message, java.lang.String.format("收到新邮件%s封", emailStats.newCount))
                            holder.setTextColor(R.id.tv_hint_message, ResourceUtils.getColor(R.color.eip_text_color_3))
                        } else if (emailStats.newCount == 0 && emailStats.invoiceCount > 0) {
                            holder.setImageResource(R.id.img_tip, R.drawable.eip_home_tip_time)
                            val entityTime = EmailStore.queryLatestInvoiceDate()
                            if (DateUtils.getCurrentYear().toString() == entityTime.year) {
                                holder.setText(R.id.tv_hint_message, java.lang.String.format("上次收到发票时间：%s月%s日", entityTime.month, entityTime.day))
                            } else {
                                holder.setText(R.id.tv_hint_message, java.lang.String.format("上次收到发票时间：%s年%s月%s日", entityTime.year, entityTime.month, entityTime.day))
                            }
                            holder.setTextColor(R.id.tv_hint_message, ResourceUtils.getColor(R.color.eip_text_color_3))
                        } else {
                            // Same fallback as in type 39: false replaces true in the stats query,
                            // and the result chooses between the last-date text and the tip.
                            val allEmailStats = EmailStore.queryUnreadStats(false, SystemConfig.getInstance().lastCheckEmailTime)
                            if (allEmailStats.invoiceCount > 0) {
                                holder.setImageResource(R.id.img_tip, R.drawable.eip_home_tip_time)
                                val entityTime = EmailStore.queryLatestInvoiceDate()
                                if (DateUtils.getCurrentYear().toString() == entityTime.year) {
                                    holder.setText(R.id.tv_hint_message, java.lang.String.format("上次收到发票时间：%s月%s日", entityTime.month, entityTime.day))
                                } else {
                                    holder.setText(R.id.tv_hint_message, java.lang.String.format("上次收到发票时间：%s年%s月%s日", entityTime.year, entityTime.month, entityTime.day))
                                }
                                holder.setTextColor(R.id.tv_hint_message, ResourceUtils.getColor(R.color.eip_text_color_3))
                            } else {
                                holder.setImageResource(R.id.img_tip, R.drawable.feip_card_msg_tips)
                                holder.setText(R.id.tv_hint_message, "开电子发票时填写,自动收取商家发送的电子发票")
                                holder.setTextColor(R.id.tv_hint_message, ResourceUtils.getColor(R.color.EipcolorPrimary))
                            }
                        }
                    } catch (e: Exception) {
                        Logger.e("数据库异常", e.message)
                    }
                } else {
                    // Logged out, or no invoice address: this shows the tips panel with the
                    // entity's counters and links it to the introduction pages.
                    holder!!.setVisible(R.id.cl_invoice_email_info, false)
                    holder.setVisible(R.id.cl_invoice_email_tips, true)
                    val activityScrollTextView = holder.getView<MultiScrollNumber>(R.id.activityScrollNumber)
                    val ticketScrollTextView = holder.getView<MultiScrollNumber>(R.id.ticketScrollNumber)
                    activityScrollTextView.setNumber(emailItem.activityScrollNumber)
                    ticketScrollTextView.setNumber(emailItem.ticketScrollNumber)
                    holder.getView<View>(R.id.cl_invoice_email_tips).setOnClickListener(object : OnClickCheckLogin() {
                        public override fun onLoggedInClick(v: View) {
                            ARouter.getInstance()
                                    .build("/App/RegisterEipEmailIntroductionPagerActivity")
                                    .navigation()
                            MobclickAgent.onEvent(v.context, "click", "$pageName-邮箱-立即了解")
                        }
                    })
                }
            }
            // My-invoices branch. Each bind creates a new InvoiceAdapter over the shared list and
            // assigns it to invoiceAdapter. That assignment must come before bindOpenInvoiceList
            // at the end, whose callback uses invoiceAdapter with !!.
            41 -> {
                val myInvoiceItem = item as HomeInvoiceGroupMyInvoiceItem
                holder!!.setText(R.id.tvGroupName, myInvoiceItem.data.Name)
                invoiceAdapter = InvoiceAdapter(list, pageName)
                val context = holder.itemView.context
                val openInvoiceList = holder.getView<RelativeLayout>(R.id.mRlOpenInvoiceList)
                // The click switches the main activity to tab index 1 and asks its invoice
                // management fragment to refresh or scroll to the top. Each step is null-checked,
                // so nothing happens without an App instance or main activity. The analytics event
                // fires only when a main activity exists.
                openInvoiceList.setOnClickListener(object : OnClickCheckLogin() {
                    public override fun onLoggedInClick(v: View) {
                        val application = App.getInstance()
                        if (application != null) {
                            val mainActivity = application.mainActivity
                            if (mainActivity != null) {
                                mainActivity.selectTab(1)
                                val myInvoiceFragment = mainActivity.mInvoiceManageFragment
                                if (myInvoiceFragment != null) {
                                    myInvoiceFragment.refreshOrScrollTop(true)
                                }
                                MobclickAgent.onEvent(v.context, "click", "首页-发票汇总统计")
                            }
                        }
                    }
                })
                // Inflated with a null parent and set as the nested adapter's empty view, shown
                // while the shared list is empty.
                val emptyView = View.inflate(context, R.layout.view_home_invoice_group_my_invice_no_invoice_data, null)
                invoiceAdapter!!.setEmptyView(emptyView)
                val recyclerView = holder.getView<RecyclerView>(R.id.mRecyclerView)
                recyclerView.layoutManager = LinearLayoutManager(context)
                recyclerView.adapter = invoiceAdapter
                // A recycled RecyclerView keeps its decorations across binds, so the count check
                // stops a second HomeMyInvoiceDecoration from being added on each rebind.
                if (recyclerView.itemDecorationCount == 0) {
                    recyclerView.addItemDecoration(HomeMyInvoiceDecoration())
                }
                bindOpenInvoiceList(holder)
            }
            // Button grid branch. It shows the group name and lays out the item's Childs with
            // FocusButtonGroupAdapter in a grid.
            42 -> {
                val receiveItem = item as HomeInvoiceGroupReceiveInvoiceItem
                val context = holder!!.itemView.context
                holder.getView<TextView>(R.id.tvGroupName).text = receiveItem.data.Name
                if ("cloudFolder" == "business") {
                    holder.getView<View>(R.id.v_divide_line).visibility = View.GONE
                    holder.getView<View>(R.id.tvGroupName).visibility = View.GONE
                }
                val recyclerView = holder.getView<RecyclerView>(R.id.mRecyclerView)
                val uiItem = receiveItem.data
                val adapter = FocusButtonGroupAdapter(uiItem.Childs)
                recyclerView.also {
                    // The grid's span count is the item's Column value. For example, a Column of 4
                    // places four buttons per row.
                    it.layoutManager = GridLayoutManager(context, uiItem.Column)
                    it.adapter = adapter
                    // setHasFixedSize tells the RecyclerView that adapter content changes will not
                    // alter its own size.
                    it.setHasFixedSize(true)
                }
            }
        }
    }

}
