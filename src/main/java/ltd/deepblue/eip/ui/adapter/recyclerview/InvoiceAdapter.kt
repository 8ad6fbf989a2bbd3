/*
 * Binds a mixed list of invoice rows and month or text headers into a RecyclerView, picking a
 * layout for each itemType and filling it in convert. The adapter also holds selection state.
 * Month headers and invoice rows carry a checked flag that click handlers flip, and a month header
 * takes its own flag from its subitems. In choose mode, row and header toggles redraw the list and
 * call checkChangedListener. selectAll, selectNone and reset change every flag at once.
 * getSelectDatas collects the checked leaf rows, and the getSumMoney and getTaxSumMoney pairs add
 * up amounts over that selection or over a given list.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import base.util.log.Logger
import ltd.deepblue.eip.R
import ltd.deepblue.eip.http.model.invoice.InvoiceItem
import ltd.deepblue.eip.invoice.data.StatusHolder
import ltd.deepblue.eip.ui.activity.InvoiceDetailsActivity
import ltd.deepblue.eip.ui.adapter.entity.invoice.CheckableInvoiceItem
import ltd.deepblue.eip.ui.adapter.entity.invoice.InvoiceDetailItem2
import ltd.deepblue.eip.ui.adapter.entity.invoice.ExpandableItemBase
import ltd.deepblue.eip.ui.adapter.entity.invoice.CheckableExpandableInvoice
import ltd.deepblue.eip.ui.adapter.entity.invoice.InvoiceModelItem
import ltd.deepblue.eip.ui.adapter.entity.invoice.TextExpandableItem
import ltd.deepblue.eip.ui.adapter.entity.invoice.InvoiceRowItem
import ltd.deepblue.eip.ui.adapter.entity.invoice.InvoiceSummaryItem
import ltd.deepblue.eip.ui.adapter.entity.invoice.InvoiceTaxItem
import ltd.deepblue.eip.ui.adapter.entity.invoice.TextItem
import ltd.deepblue.eip.util.DateUtils
import ltd.deepblue.eip.util.DensityUtils
import ltd.deepblue.eip.util.ResourceUtils
import org.apache.commons.lang3.StringUtils
import ltd.deepblue.eip.util.ToastUtil
import ltd.deepblue.eip.session.SessionCache
import ltd.deepblue.eip.utils.glide.ImageBindings
import ltd.deepblue.eip.view.dialog.InvoiceRecycleBinMenuDialog
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal

/**
 * 发票Item多布局加载适配器
 */
class InvoiceAdapter : BaseMultiItemQuickAdapter<ExpandableItemBase, BaseViewHolder> {
    /**
     * Search keyword handed to InvoiceUtils.bindInvoiceManageModelData for types 1, 2 and 9. It
     * has no initializer, so the constructor sets it to an empty string. After changing it, rows
     * show the new value only once they rebind.
     */
    var searchWord: String
    /**
     * Callback for the list's owner. It is invoked after a tap in choose mode on a month header or
     * a type 1 select button changes checked flags. It is not invoked by selectAll, selectNone,
     * reset, or the type 4 and 6 toggles.
     */
    interface ICheckChangedListener {
        fun onCheckChanged()
    }

    /**
     * When null, toggles still change flags and redraw, but no one is told.
     */
    var checkChangedListener: ICheckChangedListener? = null
    /**
     * Switches types 0 and 1 between browsing and selection. When true, they show btn_select and
     * toggle flags. When false, type 1 rows clear their own flag on every bind. In this class only
     * reset writes it, and only to false.
     */
    var isChooseMode = false
    /**
     * Page name passed to InvoiceDetailsActivity.startFromList. Type 1 rows also test it for
     * substrings through !!, so it must be non-null whenever a type 1 row is bound.
     */
    var mPageName: String? = null
    /**
     * Read only by type 1 rows outside choose mode, where it decides whether a long-press listener
     * is attached.
     */
    var enableLongClick = false

    @JvmOverloads
    constructor(data: List<ExpandableItemBase>, mPageName: String? = null) : super(data) {
        addItemType(2, R.layout.item_recyclerview_invoice2)
        addItemType(7, R.layout.item_recyclerview_mail_invoice)
        addItemType(1, R.layout.item_recyclerview_invoice2)
        addItemType(3, R.layout.item_recyclerview_invoice)
        addItemType(4, R.layout.item_recyclerview_invoice_multi)
        addItemType(5, R.layout.item_recyclerview_invoice)
        addItemType(6,
            R.layout.item_recyclerview_invoice_print_multi)
        // Type 0 is the month header, which convert casts to TextExpandableItem. Type 8 is cast to
        // TextItem, and type 9 to CheckableInvoiceItem.
        addItemType(0, R.layout.item_recyclerview_invoice_group_month)


        addItemType(8, R.layout.item_recyclerview_sms_invoice_group)
        addItemType(9,
            R.layout.item_recyclerview_home_invoice_group_my_invoice)
        enableLongClick = true
        this.mPageName = mPageName
        searchWord = ""
    }

    /**
     * Sets the checked flag of one invoice row without redrawing anything, so a caller must notify
     * the adapter itself.
     */
    private fun checkInvoiceItemSelectedStatus(entity: CheckableExpandableInvoice, selected: Boolean) {
        val invoiceItem = entity.invoiceItem
        entity.checked = selected
    }

    /**
     * 发票月item 是否全部选中
     * @param monthEntity 月发票
     * @return 月item 选中状态
     */
    fun checkInvoiceMonthItemSelectedStatus(monthEntity: TextExpandableItem): Boolean {
        // Starts from the header's own flag, so a header with no subitems keeps whatever value it
        // had. Example: subitems checked, unchecked, checked make the loop stop at the second one
        // and return false. Three checked subitems return true. Every subitem must be a
        // CheckableExpandableInvoice, or the cast throws.
        var select: Boolean = monthEntity.checked
        for (invoiceEntity in monthEntity.subItems) {
            val multiEntity = invoiceEntity as CheckableExpandableInvoice
            val invoiceItem = multiEntity.invoiceItem
            //如果单条有个没有被选中， 就不是全选
            if (!multiEntity.checked) {
                select = false
                break
            }
            select = true
        }
        //同步月item选中状态
        monthEntity.checked = select
        return select
    }

    /**
     * The base adapter calls this for every row it shows, including reused holders. That is why
     * each branch sets its listeners and view states again. When the same view id gets a second
     * listener, the later one replaces the earlier. Each cast follows itemType, so an item whose
     * type and class disagree throws ClassCastException.
     */
    protected override fun convert(helper: BaseViewHolder, item: ExpandableItemBase) {
        when (item.itemType) {
            0 -> {
                val monthEntity = item as TextExpandableItem
                helper.setText(R.id.tv_create_month, monthEntity.text)
                // In BaseViewHolder, setGone(id, true) shows the view and setGone(id, false) makes
                // it GONE. setVisible(id, false) makes it INVISIBLE instead.
                if (isChooseMode) {
                    helper.setGone(R.id.btn_select, true)
                    // Tapping the header area or its button flips the header and copies the new
                    // value to every subitem. The whole list is redrawn because those subitems are
                    // separate rows.
                    helper.setOnClickListener(R.id.root_Invoice_Multi){
                        monthEntity.checked = !monthEntity.checked
                        for (subItem in monthEntity.subItems) {
                            (subItem as CheckableExpandableInvoice).checked = monthEntity.checked
                        }
                        notifyDataSetChanged()
                        checkChangedListener?.onCheckChanged()
                        Logger.d("test", helper.layoutPosition)
                    }

                    helper.setOnClickListener(R.id.btn_select) {
                        monthEntity.checked = !monthEntity.checked
                        for (subItem in monthEntity.subItems) {
                            (subItem as CheckableExpandableInvoice).checked = monthEntity.checked
                        }
                        notifyDataSetChanged()
                        checkChangedListener?.onCheckChanged()
                        Logger.d("test", helper.layoutPosition)
                    }

                    // Recomputed from the children each time the header is drawn. A header
                    // therefore shows as unchecked whenever any child is unchecked, whatever its
                    // own flag held before.
                    val select = checkInvoiceMonthItemSelectedStatus(monthEntity)
                    if (select) {
                        helper.setBackgroundRes(R.id.btn_select,
                            R.drawable.cb_choose_invoice_selected)
                    } else {
                        helper.setBackgroundRes(R.id.btn_select,
                            R.drawable.cb_choose_invoice_normal)
                    }
                } else {
                    helper.setGone(R.id.btn_select, false)
                }
            }
            1 -> {
                val checkableInvoiceEntity = item as CheckableExpandableInvoice
                val invoiceItem = checkableInvoiceEntity.invoiceItem
                val position = checkableInvoiceEntity.index
                // Fills the shared invoice fields and applies the search keyword before the
                // branch-specific tweaks below.
                InvoiceUtils.bindInvoiceManageModelData(helper,invoiceItem,this.searchWord)

                //家庭成员发票 全部标签
                val mTvName = helper.getView<TextView>(R.id.tv_name)
                val mNoteTv = helper.getView<TextView>(R.id.tv_holder_name)
                // On family member pages, the holder's nickname is looked up by the invoice's
                // userId and shown only when mPageName also contains "全部". The printed, deleted
                // and share markers are hidden on all family pages.
                if (mPageName!!.contains("FamilyMemberInvoicesFolderFragment")) {
                    if (mPageName!!.contains("全部")) {
                        mNoteTv.text = SessionCache.getInstance()
                            .getNickName(invoiceItem.userId)
                        mNoteTv.visibility = View.VISIBLE
                    }
                    //删除右上角标识
                    helper.setGone(R.id.iv_invoice_printed, false)
                    helper.setGone(R.id.iv_invoice_delet_label, false)
                    helper.setGone(R.id.iv_share_state, false)
                } else {
                    mNoteTv.visibility = View.GONE
                }
                // Outside choose mode, the row's flag is forced to false on every bind. Leaving
                // choose mode therefore drops earlier checks as rows rebind.
                if (!isChooseMode) {
                    mTvName.maxWidth = DensityUtils.dpToPx(helper.itemView.context, 195f)
                    checkableInvoiceEntity.checked = false
                    helper.setGone(R.id.btn_select, false)
                    // A plain tap opens the details screen at this row's index. For shared rows,
                    // the listener set further down replaces this one.
                    helper.setOnClickListener(R.id.root_invoice) { v ->
                        InvoiceDetailsActivity.startFromList(v.context, mPageName, position)
                    }
                    if (enableLongClick){
                        // A long press marks this row checked and posts StatusHolder(0) on the
                        // default EventBus. Returning true consumes the press, so no click follows
                        // it.
                        helper.setOnLongClickListener(R.id.root_invoice) {
                            if (!isChooseMode){
                                checkableInvoiceEntity.checked = true
                                EventBus.getDefault().post(StatusHolder(0))
                            }
                            true
                        }
                    }
                    // Shared rows: a tap on root_invoice or root opens details only when
                    // DeleteType is 0. Any other value shows a toast instead, greys all four texts
                    // and shows the deleted label.
                    if (checkableInvoiceEntity.isShare) {
                        helper.setGone(R.id.root_invoice_disable, false)
                        helper.setOnClickListener(R.id.root_invoice) { v ->
                            if (invoiceItem.DeleteType == 0) {
                                InvoiceDetailsActivity.startFromList(
                                    v.context, mPageName, position)
                            } else {
                                ToastUtil.getInstance().show("发票已被删除，无法查看")
                            }
                        }
                        helper.setOnClickListener(R.id.root) { v->
                            if (invoiceItem.DeleteType == 0) {
                                InvoiceDetailsActivity.startFromList(
                                    v.context, mPageName, position)
                            } else {
                                ToastUtil.getInstance().show("发票已被删除，无法查看")
                            }
                        }
                        val mColor = ResourceUtils.getColor(R.color.eip_text_color_3)
                        val mTimeColor = ResourceUtils.getColor(R.color.eip_text_color_12)
                        val mMsColor = ResourceUtils.getColor(R.color.eip_text_color_3)
                        if (invoiceItem.DeleteType == 0) {
                            helper.setTextColor(R.id.tv_name, mColor)
                            helper.setTextColor(R.id.tv_open_time, mMsColor)
                            helper.setTextColor(R.id.tv_drawer, mMsColor)
                            helper.setTextColor(R.id.tv_money, mColor)
                            //删除右上角标识
                            helper.setGone(R.id.iv_invoice_delet_label, false)
                            helper.setGone(R.id.iv_invoice_printed, false)
                        } else {
                            helper.setGone(R.id.iv_invoice_delet_label, true)
                            helper.setTextColor(R.id.tv_name, mTimeColor)
                            helper.setTextColor(R.id.tv_open_time, mTimeColor)
                            helper.setTextColor(R.id.tv_drawer, mTimeColor)
                            helper.setTextColor(R.id.tv_money, mTimeColor)
                            //删除右上角标识
                            helper.setGone(R.id.iv_invoice_printed, false)
                            helper.setGone(R.id.root_invoice_disable, false)
                        }
                    }
                } else {
                    // In choose mode the name is capped at 180dp instead of 195dp while btn_select
                    // is visible.
                    mTvName.maxWidth = DensityUtils.dpToPx(helper.itemView.context, 180f)
                    helper.setGone(R.id.btn_select, true)
                    helper.setOnClickListener(R.id.root_invoice) { v->
                        InvoiceDetailsActivity.startFromList(v.context, mPageName, position)
                    }

                    // Toggling one row redraws the whole list, so its month header, which
                    // recomputes from its children, redraws as well. The listener is told
                    // afterwards.
                    helper.setOnClickListener(R.id.btn_select) {
                        checkableInvoiceEntity.checked = !checkableInvoiceEntity.checked
                        notifyDataSetChanged();
                        checkChangedListener?.onCheckChanged()
                        Logger.d("test", helper.layoutPosition)
                    }
                    if (checkableInvoiceEntity.checked) {
                        helper.setBackgroundRes(R.id.btn_select,
                            R.drawable.cb_choose_invoice_selected)
                    } else {
                        helper.setBackgroundRes(R.id.btn_select,
                            R.drawable.cb_choose_invoice_normal)
                    }
                }
            }
            // Type 2 rows never show the select button. root_invoice opens details by index. root
            // routes to the invoice details path and passes the InvoiceItem as the "data" extra.
            2 -> {
                val checkableInvoiceEntity = item as CheckableExpandableInvoice
                val invoiceItem2 = checkableInvoiceEntity.invoiceItem
                val position2 = checkableInvoiceEntity.index
                InvoiceUtils.bindInvoiceManageModelData(helper,invoiceItem2,this.searchWord)
                helper.setGone(R.id.btn_select, false)
                helper.setOnClickListener(R.id.root_invoice) { v->
                    InvoiceDetailsActivity.startFromList(v.context, mPageName, position2) }
                helper.setOnClickListener(R.id.root) { v ->
                    ARouter.getInstance()
                        .build("/App/Invoice/InvoiceDetails")
                        .withObject("data", invoiceItem2).navigation()
                }
            }
            // Type 3 rows: a tap on the row or on the menu icon opens InvoiceRecycleBinMenuDialog
            // for this invoice. A long press opens the multi-select route with the row index. Both
            // transition animation ids are 0, so no animation plays.
            3 -> {
                val invoiceItemSimple = item as InvoiceDetailItem2
                val invoiceItem3 = invoiceItemSimple.invoiceItem
                val position3 = invoiceItemSimple.index
                InvoiceUtils.bindInvoiceData(helper,invoiceItem3,position3)
                //发票列表item 右侧菜单功能项， 回收站跳转到发票回收站对话框
                helper.setOnClickListener(R.id.root) { v->
                    val dialog = InvoiceRecycleBinMenuDialog(v.context, invoiceItem3)
                    dialog.show()
                }

                helper.setOnLongClickListener(R.id.root) {
                    ARouter.getInstance()
                        .build("/App/RecyclerBinMulti")
                        .withInt("position", position3)
                        .withTransition(0, 0).navigation()
                    true
                }
                helper.setOnClickListener(R.id.iv_action_menu) { v->
                    val dialog = InvoiceRecycleBinMenuDialog(v.context, invoiceItem3)
                    dialog.show()
                }
            }
            // Type 5 binds the same way as type 3, but hides the action menu and attaches no
            // listeners.
            5 -> {
                val invoiceItemSimple2 = item as InvoiceRowItem
                val invoiceItem4 = invoiceItemSimple2.invoiceItem
                val position4 = invoiceItemSimple2.index
                InvoiceUtils.bindInvoiceData(helper, invoiceItem4, position4)
                helper.setVisible(R.id.iv_action_menu, false)
            }
            // Type 6 shows the printed mark from HadPrint. A tap on root or root_Invoice_Multi
            // flips checked and redraws only this row, without telling checkChangedListener.
            6 -> {
                val taxInfoItem = item as InvoiceSummaryItem
                val invoiceItem5 = taxInfoItem.invoiceItem
                val position5 = taxInfoItem.index
                InvoiceUtils.bindInvoiceData(helper, invoiceItem5, position5)
                // 已打印标记
                if (invoiceItem5.HadPrint){
                    helper.setVisible(R.id.iv_invoice_already_printed,true)
                }else{
                    helper.setVisible(R.id.iv_invoice_already_printed,false)
                }
                helper.setOnClickListener(R.id.root) {
                    taxInfoItem.checked = !taxInfoItem.checked
                    notifyItemChanged(helper.layoutPosition);
                    Logger.d("test", helper.layoutPosition)
                }

                helper.setOnClickListener(R.id.root_Invoice_Multi) {
                    taxInfoItem.checked = !taxInfoItem.checked
                    notifyItemChanged(helper.layoutPosition);
                    Logger.d("test", helper.layoutPosition)
                }

                if (taxInfoItem.checked) {
                    helper.setBackgroundRes(R.id.btn_select,
                        R.drawable.cb_choose_invoice_selected)
                } else {
                    helper.setBackgroundRes(R.id.btn_select,
                        R.drawable.cb_choose_invoice_normal)
                }
            }
            // Type 4 uses the same toggle and drawing as type 6, without the printed mark.
            4 -> {
                val taxInfoDetail = item as InvoiceTaxItem
                val invoiceItem6 = taxInfoDetail.invoiceItem
                val position6 = taxInfoDetail.index
                InvoiceUtils.bindInvoiceData(helper,invoiceItem6,position6)
                helper.setOnClickListener(R.id.root) {
                    taxInfoDetail.checked = !taxInfoDetail.checked
                    notifyItemChanged(helper.layoutPosition);
                    Logger.d("test", helper.layoutPosition)
                }


                helper.setOnClickListener(R.id.root_Invoice_Multi) {
                    taxInfoDetail.checked = !taxInfoDetail.checked
                    notifyItemChanged(helper.layoutPosition);
                    Logger.d("test", helper.layoutPosition)
                }


                if (taxInfoDetail.checked) {
                    helper.setBackgroundRes(R.id.btn_select,
                        R.drawable.cb_choose_invoice_selected)
                } else {
                    helper.setBackgroundRes(R.id.btn_select,
                        R.drawable.cb_choose_invoice_normal)
                }
            }

            // Type 7 is a mail row. The view named tvEmailFromName shows InvoiceCompany, not the
            // sender's name.
            7 -> {
                val invoiceMonthEntityE = item as InvoiceModelItem
                val invoiceItem8: InvoiceItem = invoiceMonthEntityE.invoiceItem

                val position8 = invoiceMonthEntityE.index
                helper.setText(R.id.EmailFromName, invoiceItem8.EmailFromName)
                helper.setText(R.id.tvTime, DateUtils.formatSmartDateTimeString(invoiceItem8.emailSendTime ))
                helper.setText(R.id.tvEmailSubject, invoiceItem8.EmailSubject)
                helper.setText(R.id.tvEmailFromAddr, invoiceItem8.EmailFromAddr)
                helper.setText(R.id.tvEmailFromName, invoiceItem8.InvoiceCompany)
                helper.setText(R.id.tvAmount, invoiceItem8.FAmount(invoiceItem8.Amount))
                var ivHeaderT = helper.getView<ImageView>(R.id.ivEmailIcon)
                var tvHeaderSubject = helper.getView<TextView>(R.id.tvEmailIcon)
                // Avatar rules: with no sender name, the launcher icon is shown. With a name but
                // no icon URL, the name's first character is shown in a tinted oval. With both,
                // the image is loaded from EmailIcon.
                if (TextUtils.isEmpty(invoiceItem8.EmailFromName)) {
                    ivHeaderT.visibility = View.VISIBLE
                    tvHeaderSubject.visibility = View.INVISIBLE
                    ivHeaderT.setImageResource(R.mipmap.ic_launcher)
                } else {
                    if (TextUtils.isEmpty(invoiceItem8.EmailIcon)) {
                        ivHeaderT.visibility = View.INVISIBLE
                        tvHeaderSubject.visibility = View.VISIBLE
                        val subject = invoiceItem8.EmailFromName
                        // The name is non-empty in this branch, so substring(0, 1) always has a
                        // character to take.
                        val subjectTextResult = subject.substring(0, 1);
                        tvHeaderSubject.text = subjectTextResult
                        tvHeaderSubject.setBackgroundResource(R.drawable.bg_invoice_mail_oval)
                        val gradientDrawable =
                            tvHeaderSubject.background as GradientDrawable
                        // Tint is chosen by the first character. "9" is numeric and gets the first
                        // color, and "A" gets the second. StringUtils.isAlpha relies on
                        // Character.isLetter, so letters of any script also get the second color.
                        // A symbol such as "@" gets the third.
                        if (StringUtils.isNumeric(subjectTextResult)) {
                            gradientDrawable.setColor(ResourceUtils.getColor(R.color.eip_invoice_email_color1)) // 第一颜色
                        } else if (StringUtils.isAlpha(subjectTextResult)) {
                            gradientDrawable.setColor(ResourceUtils.getColor(R.color.eip_invoice_email_color2)) // 第二颜色
                        } else {
                            gradientDrawable.setColor(ResourceUtils.getColor(R.color.eip_invoice_email_color3)) // 第三颜色
                        }


                    } else {
                        ivHeaderT.visibility = View.VISIBLE
                        tvHeaderSubject.visibility = View.INVISIBLE
                        ImageBindings.setImageUrl(ivHeaderT, invoiceItem8.EmailIcon)
                    }
                }

                // A tap opens the details screen at this row's index, just like the invoice row
                // types.
                helper.setOnClickListener(R.id.root) { v ->
                    InvoiceDetailsActivity.startFromList(v.context, mPageName, position8)
                }
            }

            8 -> {
                val textEntity = item as TextItem
                helper.setText(R.id.tv_create_month, textEntity.text)
            }
            // Type 9 binds like type 1 but has no selection logic. It fixes the name width at
            // 180dp and opens details on tap.
            9 -> {
                val invoiceItemMonth = item as CheckableInvoiceItem
                val invoiceItem = invoiceItemMonth.invoiceItem
                val position = invoiceItemMonth.index
                // 设置发票属性样式
                InvoiceUtils.bindInvoiceManageModelData(helper,invoiceItem,this.searchWord)
                val mTvName = helper.getView<TextView>(R.id.tv_name)
                mTvName.maxWidth = DensityUtils.dpToPx(helper.itemView.context, 180f)
                helper.setOnClickListener(R.id.root_invoice) { v->
                    InvoiceDetailsActivity.startFromList(v.context, mPageName, position) }
                //这一行用来隐藏界面UI上一个子标题，首页都不用显示
                helper.setGone(R.id.tv_buyer, false)
                helper.setGone(R.id.tv_buyer_name,false)
                helper.setGone(R.id.tv_buyer_line,false)
            }
        }
    }
    // 获取所有发票数据
    fun getAllInvoiceData (): MutableList<ExpandableItemBase>{
        // Keeps every entry without subitems and skips headers. Each kept entry must be a
        // CheckableExpandableInvoice, or the cast throws.
        val allData: MutableList<ExpandableItemBase> = ArrayList()
        for(invoiceItem in data){
            if (!invoiceItem.hasSubItem()){
                allData.add(invoiceItem as CheckableExpandableInvoice)
            }
        }
        return allData
    }
    /**
     * 获取列表全部数据
     * @return 数据
     */
    fun getAllData() : MutableList<ExpandableItemBase>{
        // Returns the adapter's live backing list, not a copy. Edits made through it appear only
        // after a notify call.
        return data
    }
    /**
     * 获取选择数据
     * @return 选择项的数据
     */
    fun getSelectDatas(): MutableList<ExpandableItemBase> {
        val selectItems: MutableList<ExpandableItemBase> = ArrayList<ExpandableItemBase>()
        // Only leaf entries count. Header flags are ignored, so a checked header adds nothing on
        // its own.
        for (entity in data) {

            if (!entity.hasSubItem()) {
                val cbInvoiceEntity: CheckableExpandableInvoice = entity as CheckableExpandableInvoice
                if (cbInvoiceEntity.checked) {
                    selectItems.add(cbInvoiceEntity)
                }
            }
        }
        return selectItems
    }


    /**
     * 获取选中发票的金额合计
     * @return 金额合计
     */
    fun getSumMoney(): BigDecimal {
        // Sums the currently checked leaf rows. Example: checked amounts 10.50 and 2.25 give
        // 12.75, and no checked rows give 0.
        val selectItems: MutableList<ExpandableItemBase> = getSelectDatas();
        return getSumMoney(selectItems)
    }

    /**
     * 获取发票的金额合计
     * @return 金额合计
     */
    fun getSumMoney(datas: List<ExpandableItemBase>): BigDecimal {
        // Adds each invoice's amount as a BigDecimal, starting from zero, so an empty list returns
        // 0. Every item must be a CheckableExpandableInvoice.
        var sum: BigDecimal = BigDecimal(0)
        for (item in datas) {
            val invoiceUri: CheckableExpandableInvoice =
                item as CheckableExpandableInvoice;
            sum = sum.add(BigDecimal(invoiceUri.invoiceItem.amount))
        }
        return sum
    }

    /**
     * Same as getSumMoney, but sums totalTaxPrice over the checked leaf rows.
     */
    fun getTaxSumMoney(): BigDecimal {
        val selectItems: MutableList<ExpandableItemBase> = getSelectDatas();
        return getTaxSumMoney(selectItems)
    }

    /**
     * Adds totalTaxPrice the same way getSumMoney adds amount, with the same cast rule.
     */
    fun getTaxSumMoney(datas: List<ExpandableItemBase>): BigDecimal {
        var sum: BigDecimal = BigDecimal(0)
        for (item in datas) {
            val invoiceUri: CheckableExpandableInvoice =
                item as CheckableExpandableInvoice;
            sum = sum.add(BigDecimal(invoiceUri.invoiceItem.totalTaxPrice))
        }
        return sum
    }
    /**
     * 重置！留待选择
     */
    fun reset() {
        // Leaves choose mode, clears every flag including headers, then redraws once.
        isChooseMode = false
        for (item in data) {
            if (!item.hasSubItem()) {
                (item as CheckableExpandableInvoice).checked = false
            }
            else{
                (item as TextExpandableItem).checked = false
            }
        }
        notifyDataSetChanged()
    }

    /**
     * 全选
     */
    fun selectAll() {
        // Sets every row and header to checked. Each header is then re-derived from its subitems
        // as they stand at that point in the loop. Headers recompute again from their children
        // when drawn in choose mode.
        for (item in data) {
            if (!item.hasSubItem()) {
                (item as CheckableExpandableInvoice).checked = true
            }
            else{
                (item as TextExpandableItem).checked = true
                checkInvoiceMonthItemSelectedStatus(item)
            }
        }
        notifyDataSetChanged()
    }
    /**
     * 全不选
     */
    fun selectNone() {
        // Clears every flag like reset does, but leaves isChooseMode unchanged.
        for (item in data) {
            if (!item.hasSubItem()) {
                (item as CheckableExpandableInvoice).checked = false
            }
            else{
                (item as TextExpandableItem).checked = false
            }
        }
        notifyDataSetChanged()
    }
}
