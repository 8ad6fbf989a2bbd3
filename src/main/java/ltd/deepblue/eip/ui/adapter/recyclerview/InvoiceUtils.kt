/*
 * Binds invoice rows in RecyclerView lists and dispatches taps on configurable action icons. The
 * two bind methods fill a BaseViewHolder's texts, colors, icon visibility and click listeners from
 * an InvoiceItemModel. A validation icon's listener opens a QMUI message dialog that logs an
 * analytics event and shows the model's validateMessage. bindInvoiceManageModelData stores the
 * search word in the shared mSearchWord before getSpannableSearch reads it to color the match in
 * the company name. setNativeClickList maps a UIActionItem's ActionType and Code to a toast, web
 * page, ARouter route, dialog or EventBus post, fetching and caching spider providers when needed.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview

import com.alibaba.android.arouter.launcher.ARouter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseViewHolder
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.umeng.analytics.MobclickAgent

import ltd.deepblue.eip.App
import ltd.deepblue.eip.R
import ltd.deepblue.eip.alipay.AlipayAuthHelper
import ltd.deepblue.eip.api.service.SpiderApi
import ltd.deepblue.eip.cache2.InvoiceEmailAccountDao
import ltd.deepblue.eip.http.callback.BaseObserver
import ltd.deepblue.eip.http.model.config.UIActionItem
import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailAccount
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel
import ltd.deepblue.eip.http.model.invoice.PhotoInvoiceItemModel
import ltd.deepblue.eip.http.request.spider.GetSpiderProvidersRequest
import ltd.deepblue.eip.http.response.spider.GetSpiderProvidersResponse
import ltd.deepblue.eip.invoice.data.FlagHolder
import ltd.deepblue.eip.invoice.photo.PhotoUploadManager
import ltd.deepblue.eip.session.SessionCache
import ltd.deepblue.eip.ui.activity.MainActivity
import ltd.deepblue.eip.ui.activity.WebViewActivity
import ltd.deepblue.eip.ui.activity.QRCodeScanActivity
import ltd.deepblue.eip.ui.activity.TakePhotoActivity
import ltd.deepblue.eip.ui.activity.invoicetitle.InvoiceTitleLauncher
import ltd.deepblue.eip.util.AppRoute
import ltd.deepblue.eip.util.InvoiceTitleShare
import ltd.deepblue.eip.util.ResourceUtils
import ltd.deepblue.eip.util.RxTransformers
import ltd.deepblue.eip.util.ToastUtil
import ltd.deepblue.eip.util.UrlUtils
import ltd.deepblue.eip.utils.glide.ImageBindings
import ltd.deepblue.eip.view.dialog.HomeSelectorInputDialog
import ltd.deepblue.eip.view.dialog.SelectorInputDialog

import org.greenrobot.eventbus.EventBus

/**
 * mSearchWord is the only field. A Kotlin object is a single instance, so the search word written
 * by one bindInvoiceManageModelData call stays in place for every later caller until the next call
 * overwrites it. Every other method works only from its arguments and the app-wide singletons it
 * calls.
 */
object InvoiceUtils {
    /**
     *  搜索词
     *  主要用于于适配器中列表项内搜索词的显示
     *
     */
    private var mSearchWord: String = ""

    /**
     * 统一管理发票信息布局的赋值和合理化显示
     * @param data
     */
    fun bindInvoiceData(helper: BaseViewHolder, data: InvoiceItemModel, potision:Int) {
        // Basic row binding: it sets name, date, amount, charge type, the reimbursement icon and
        // the validation icon. In BaseViewHolder, setGone(id, true) makes a view VISIBLE and
        // setGone(id, false) makes it GONE, so each branch below states the visibility it wants.
        // RecyclerView reuses holders, so every branch sets each view it touches; a recycled row
        // then keeps neither the previous invoice's icon nor its listener.
        val itemView = helper.itemView
        val context = itemView.context
        helper.setText(R.id.tv_name, data.invoiceCompany)
        helper.setText(R.id.tv_open_time, data.invoiceDate)
        val spannableFAount = data.spannableFAount
        // The amount goes through toString, so any span styling carried by spannableFAount is
        // dropped here, whereas bindInvoiceManageModelData passes the value unchanged.
        helper.setText(R.id.tv_money, spannableFAount.toString() ?: "")
        // A charge type name equal to the no-expense-type text hides both the drawer label and its
        // divider. Any other value is shown as the label, with the divider made visible.
        if (data.fullChargeTypeName.equals("无费用类型")) {
            helper.setGone(R.id.tv_drawer, false)
            helper.setGone(R.id.view_divide, false)
        } else {
            helper.setVisible(R.id.tv_drawer, true)
            helper.setGone(R.id.view_divide, true)
            helper.setText(R.id.tv_drawer, data.fullChargeTypeName)
        }
        //报销状态
        when (data.Status) {
            // Status 1 and 2 show the reimbursement-state icon, each with its own drawable. Any
            // other value, such as 0 or an unknown code, falls to the else branch and hides the
            // icon.
            1 -> {
                helper.setGone(R.id.iv_reimbursement_state, true)
                // 报销中
                ImageBindings.setImageById(helper.getView(R.id.iv_reimbursement_state), R.drawable.ic_reimbursementing_invoice)
            }
            2 -> {
                helper.setGone(R.id.iv_reimbursement_state, true)
                // 已报销
                ImageBindings.setImageById(helper.getView(R.id.iv_reimbursement_state), R.drawable.ic_reimbursemented_invoice)
            }
            else -> {
                helper.setGone(R.id.iv_reimbursement_state, false)
                // 已报销
                ImageBindings.setImageById(helper.getView(R.id.iv_reimbursement_state), R.drawable.ic_reimbursemented_invoice)
            }
        }

        if (!data.isPaperInvoice) {
            helper.setGone(R.id.iv_invoice_validate, true)
        } else {
            helper.setGone(R.id.iv_invoice_validate, false)
        }
        // The icon is shown before the validation when, so the image branches only need to set the
        // drawable and listener. Codes 7 and -1 and any unlisted code hide it again, which means
        // the final visibility comes from invoiceValidate alone.
        helper.setGone(R.id.iv_invoice_validate, true)
        // Each shown code installs a fresh listener that replaces the one from the row's previous
        // bind, and the lambda captures this row's data, so the dialog shows this invoice's
        // validateMessage. For example, invoiceValidate 3 sets the abnormal drawable, and a tap
        // calls showAbnormalDialog, which logs the click and opens the abnormal-invoice dialog.
        when (data.invoiceValidate) {
            // 未验证
            6 ->{
                helper.run {
                    setImageResource(R.id.iv_invoice_validate, R.drawable.ic_invoice_validate_not_checked)
                    setOnClickListener(R.id.iv_invoice_validate) { view: View? ->
                        showNotCheckedDialog(context, data, R.style.QMUI_Dialog, view!!)
                    }
                }
            }
            // 无 验证历史数据
            2 -> {

                helper.run {
                    setImageResource(R.id.iv_invoice_validate, R.drawable.ic_invoice_validate_empty)
                    setOnClickListener(R.id.iv_invoice_validate) { view: View? ->
                        showNotFoundDialog(context, data, R.style.QMUI_Dialog, view!!)
                    }
                }
            }
            // 无发票
            7, -1 -> {
                // Codes 7 and -1 share one branch that only hides the icon. No listener is set,
                // and a GONE view receives no taps.
                helper.setGone(R.id.iv_invoice_validate, false)
            }
            // 验证为真
            1 -> {
                helper.run {
                    setImageResource(R.id.iv_invoice_validate, R.drawable.ic_invoice_validate_true)
                    setOnClickListener(R.id.iv_invoice_validate) { view: View? ->
                        showValidTrueDialog(context, data, R.style.QMUI_Dialog, view!!)
                    }
                }
            }
            // 异常
            3 -> {
                helper.run {
                    setImageResource(R.id.iv_invoice_validate, R.drawable.ic_invoice_validate_abnormal)
                    setOnClickListener(R.id.iv_invoice_validate) { view: View? ->
                        showAbnormalDialog(context, data, R.style.QMUI_Dialog, view!!)
                    }
                }
            }
            // 作废
            4 -> {
                helper.run {
                    setImageResource(R.id.iv_invoice_validate, R.drawable.eip_ic_invoice_validate_invalid)
                    setOnClickListener(R.id.iv_invoice_validate) { view: View? ->
                        showInvalidDialog(context, data, R.style.QMUI_Dialog, view!!)
                    }
                }
            }
            // 过期
            5 -> {
                helper.run {
                    setImageResource(R.id.iv_invoice_validate, R.drawable.ic_invoice_validate_overdue)
                    setOnClickListener(R.id.iv_invoice_validate) { view: View? ->
                        showExpiredDialog(
                            context,
                            data,
                            R.style.QMUI_Dialog,
                            view!!
                        )
                    }
                }
            }
            // 红冲
            8 -> {
                helper.run {
                    setImageResource(R.id.iv_invoice_validate, R.drawable.ic_invoice_validate_reddashed)
                    setOnClickListener(R.id.iv_invoice_validate) { view: View? ->
                        showRedDashedDialog(
                            context,
                            data,
                            R.style.QMUI_Dialog,
                            view!!
                        )
                    }
                }
            }
            // 不展示  其他
            else -> {
                // Any code not listed, for example 0 or 9, hides the icon in the same way as 7 and
                // -1.
                helper.setGone(R.id.iv_invoice_validate, false)
            }
        }
        // 不完整
        helper.setGone(R.id.iv_not_complete, false)
    }

    /**
     * 统一管理发票信息布局的赋值和合理化显示，并高亮搜索词
     * @param data
     */
    fun bindInvoiceManageModelData(helper: BaseViewHolder, data: InvoiceItemModel, searchWord: String) {
        // Binding for the manage list. Unlike bindInvoiceData, it does not set the charge-type
        // label. Instead it adds share-state colors, search highlighting, a printed mark, a buyer
        // row, an invoice-type icon and a title-difference tip, and its validation listeners open
        // the Alt dialogs. The search word is stored first so that getSpannableSearch, called
        // further down, highlights this call's word and not one left by an earlier row.
        mSearchWord = searchWord
        val itemView = helper.itemView
        // The item view's context is captured by the validation listeners below and is used to
        // build the dialog when the icon is tapped.
        val context = itemView.context
        //报销状态
        when (data.Status) {
            // Same reimbursement mapping as bindInvoiceData: 1 and 2 show the icon with their own
            // drawables, and anything else hides it.
            1 -> {
                helper.setGone(R.id.iv_reimbursement_state, true)
                // 报销中
                ImageBindings.setImageById(
                    helper.getView(R.id.iv_reimbursement_state),
                    R.drawable.ic_reimbursementing_invoice
                )
            }
            2 -> {
                helper.setGone(R.id.iv_reimbursement_state, true)
                // 已报销
                ImageBindings.setImageById(
                    helper.getView(R.id.iv_reimbursement_state),
                    R.drawable.ic_reimbursemented_invoice
                )
            }
            else -> {
                helper.setGone(R.id.iv_reimbursement_state, false)
                // 已报销
                ImageBindings.setImageById(
                    helper.getView(R.id.iv_reimbursement_state),
                    R.drawable.ic_reimbursemented_invoice
                )
            }
        }
        // The colors are read once per bind. text_color_3 and text_color_1 are the normal colors,
        // and text_color_12 is applied to every text view while an invoice is sharing or shared.
        val htmlTxtColorText3 = ResourceUtils.getColor(R.color.eip_text_color_3)
        val htmlTxtColorText12 = ResourceUtils.getColor(R.color.eip_text_color_12)
        val htmlTxtColorText1 = ResourceUtils.getColor(R.color.eip_text_color_1)
        // shareStatus 1 and 2 recolor the four text views and show the share icon, each with its
        // own drawable. Any other value restores the normal colors (name and amount in
        // text_color_3, date and drawer in text_color_1) and hides the icon. The else branch has
        // to reset the colors because a recycled row may have been recolored for a previously
        // shared invoice.
        when (data.shareStatus) {
            1 -> {//判断是分享中
                helper.setTextColor(R.id.tv_name, htmlTxtColorText12)
                helper.setTextColor(R.id.tv_open_time, htmlTxtColorText12)
                helper.setTextColor(R.id.tv_drawer, htmlTxtColorText12)
                helper.setTextColor(R.id.tv_money, htmlTxtColorText12)
                helper.setGone(R.id.iv_share_state, true)
                ImageBindings.setImageById(
                    helper.getView(R.id.iv_share_state),
                    R.drawable.ic_invoice_sharing
                )
            }
            2 -> {//判断已分享
                helper.setTextColor(R.id.tv_name, htmlTxtColorText12)
                helper.setTextColor(R.id.tv_open_time, htmlTxtColorText12)
                helper.setTextColor(R.id.tv_drawer, htmlTxtColorText12)
                helper.setTextColor(R.id.tv_money, htmlTxtColorText12)
                helper.setGone(R.id.iv_share_state, true)
                ImageBindings.setImageById(
                    helper.getView(R.id.iv_share_state),
                    R.drawable.ic_invoice_shared
                )
            }
            else -> {
                helper.setTextColor(R.id.tv_name, htmlTxtColorText3)
                helper.setTextColor(R.id.tv_open_time, htmlTxtColorText1)
                helper.setTextColor(R.id.tv_drawer, htmlTxtColorText1)
                helper.setTextColor(R.id.tv_money, htmlTxtColorText3)
                helper.setGone(R.id.iv_share_state, false)
            }
        }
        helper.setText(R.id.tv_open_time, data.invoiceDate)
        // With search word "Foo" and company "Beijing Foo Co", getSpannableSearch returns the name
        // with characters 8 up to 11 in third_blue. With an empty word, the name is set as plain
        // text. A name that lacks the word still comes back as an uncolored builder.
        if (TextUtils.isEmpty(mSearchWord)) {
            helper.setText(R.id.tv_name, data.invoiceCompany)
        } else {
            helper.setText(
                R.id.tv_name,
                getSpannableSearch(data.invoiceCompany)
            )
        }
        helper.setText(R.id.tv_money, data.spannableFAount)
        // The printed mark is shown exactly when hadPrint is true. The else branch hides it so a
        // recycled row does not keep the previous invoice's mark.
        if (data.hadPrint) {
            helper.setGone(R.id.iv_invoice_printed, true)
        } else {
            helper.setGone(R.id.iv_invoice_printed, false)
        }
        // For category codes 900, 901, 902 and 898, the buyer label, name and separator line are
        // all hidden regardless of BuyerCompany. For every other code, the label prefix is chosen
        // below and the row is shown only when BuyerCompany is non-empty.
        if ("900" == data.InvoiceCategoryCode ||
            "901" == data.InvoiceCategoryCode ||
            "902" == data.InvoiceCategoryCode ||
            "898" == data.InvoiceCategoryCode
        ) {
            helper.setGone(R.id.tv_buyer, false)
            helper.setGone(R.id.tv_buyer_name, false)
            helper.setGone(R.id.tv_buyer_line, false)
        } else {
            // Code 899 gets the payer prefix and every other code gets the buyer prefix. The label
            // text is set even when the row ends up hidden, for example code 899 with an empty
            // BuyerCompany.
            if ("899" == data.InvoiceCategoryCode) {
                helper.setText(R.id.tv_buyer, "交款人: ")
            } else {
                helper.setText(R.id.tv_buyer, "购买方: ")
            }
            // TextUtils.isEmpty treats null and "" alike, so both hide the label, name and line
            // together; the three views always change visibility as a group.
            if (!TextUtils.isEmpty(data.BuyerCompany)) {
                helper.setText(R.id.tv_buyer_name, data.BuyerCompany)
                helper.setGone(R.id.tv_buyer, true)
                helper.setGone(R.id.tv_buyer_name, true)
                helper.setGone(R.id.tv_buyer_line, true)
            } else {
                helper.setGone(R.id.tv_buyer, false)
                helper.setGone(R.id.tv_buyer_name, false)
                helper.setGone(R.id.tv_buyer_line, false)
            }
        }

        // As in bindInvoiceData, the icon is shown first, and only codes 7, -1 and unlisted codes
        // hide it again.
        helper.setGone(R.id.iv_invoice_validate, true)
        // Same code-to-drawable mapping as bindInvoiceData, but each listener opens the Alt
        // variant of the dialog. Every bind replaces the listener, which captures this row's data
        // and context.
        when (data.invoiceValidate) {
            // 未查验
            6 -> {

                helper.setImageResource(
                    R.id.iv_invoice_validate,
                    R.drawable.ic_invoice_validate_not_checked
                )
                helper.setOnClickListener(R.id.iv_invoice_validate) { view: View? ->
                    showNotCheckedDialogAlt(
                        context,
                        data,
                        R.style.QMUI_Dialog,
                        view!!
                    )
                }
            }
            // 无 验证历史数据
            2 -> {
                helper.setImageResource(
                    R.id.iv_invoice_validate,
                    R.drawable.ic_invoice_validate_empty
                )
                helper.setOnClickListener(R.id.iv_invoice_validate) { view: View? ->
                    showNotFoundDialogAlt(
                        context,
                        data,
                        R.style.QMUI_Dialog,
                        view!!
                    )
                }
            }
            // 无发票
            7, -1 -> {
                helper.setGone(R.id.iv_invoice_validate, false)
            }
            // 已查验--真发票
            1 -> {
                helper.setImageResource(
                    R.id.iv_invoice_validate,
                    R.drawable.ic_invoice_validate_true
                )
                helper.setOnClickListener(R.id.iv_invoice_validate) { view: View? ->
                    showValidTrueDialogAlt(
                        context,
                        data,
                        R.style.QMUI_Dialog,
                        view!!
                    )
                }
            }
            // 异常
            3 -> {
                helper.setImageResource(
                    R.id.iv_invoice_validate,
                    R.drawable.ic_invoice_validate_abnormal
                )
                helper.setOnClickListener(R.id.iv_invoice_validate) { view: View? ->
                    showAbnormalDialogAlt(
                        context,
                        data,
                        R.style.QMUI_Dialog,
                        view!!
                    )
                }
            }
            // 作废
            4 -> {
                helper.setImageResource(
                    R.id.iv_invoice_validate,
                    R.drawable.eip_ic_invoice_validate_invalid
                )
                helper.setOnClickListener(R.id.iv_invoice_validate) { view: View? ->
                    showInvalidDialogAlt(
                        context,
                        data,
                        R.style.QMUI_Dialog,
                        view!!
                    )
                }
            }
            // 过期
            5 -> {
                helper.setImageResource(
                    R.id.iv_invoice_validate,
                    R.drawable.ic_invoice_validate_overdue
                )
                helper.setOnClickListener(R.id.iv_invoice_validate) { view: View? ->
                    showExpiredDialogAlt(
                        context,
                        data,
                        R.style.QMUI_Dialog,
                        view!!
                    )
                }
            }
            // 红冲
            8 -> {
                helper.setImageResource(
                    R.id.iv_invoice_validate,
                    R.drawable.ic_invoice_validate_reddashed
                )
                helper.setOnClickListener(R.id.iv_invoice_validate) { view: View? ->
                    showRedDashedDialogAlt(
                        context,
                        data,
                        R.style.QMUI_Dialog,
                        view!!
                    )
                }
            }
            // 不展示
            else -> {
                helper.setGone(R.id.iv_invoice_validate, false)
            }
        }
        // invoiceCategoryType is compared as a string. "2" shows the electric drawable, colored
        // when isHasPdf is true and gray otherwise. "1" shows the paper drawable, colored when
        // isHasPicture is true and gray otherwise. Any other value hides the icon. For example,
        // type "1" without a picture shows eip_ic_invoice_category_type_paper_gray.
        if ("2" == data.invoiceCategoryType) {
            helper.setGone(R.id.iv_invoice_category_type, true)
            if (data.isHasPdf) {
                helper.setImageResource(
                    R.id.iv_invoice_category_type,
                    R.drawable.eip_ic_invoice_category_type_electric
                )
            } else {
                helper.setImageResource(
                    R.id.iv_invoice_category_type,
                    R.drawable.eip_ic_invoice_category_type_electric_gray
                )
            }
        } else if ("1" == data.invoiceCategoryType) {
            helper.setGone(R.id.iv_invoice_category_type, true)
            if (data.isHasPicture) {
                helper.setImageResource(
                    R.id.iv_invoice_category_type,
                    R.drawable.eip_ic_invoice_category_type_paper
                )
            } else {
                helper.setImageResource(
                    R.id.iv_invoice_category_type,
                    R.drawable.eip_ic_invoice_category_type_paper_gray
                )
            }
        } else {
            helper.setGone(R.id.iv_invoice_category_type, false)
        }

        // 不完整
        helper.setGone(R.id.iv_not_complete, false)
        // The tip is fetched with a safe call, so it is toggled only when the view is found. It is
        // visible exactly when differenceInvoiceTitle is true and GONE otherwise.
        val ivInfoTips = helper.getView<ImageView>(R.id.iv_difference_invoice_title_info)
        if (data.differenceInvoiceTitle) {
            ivInfoTips?.visibility = View.VISIBLE
        } else {
            ivInfoTips?.visibility = View.GONE
        }
    }

    /**
     * 显示无发票弹框
     * @param context
     * @param data
     * @param QMUI_style
     * @param view
     */
    private fun showNotFoundDialog(context: Context?, data: InvoiceItemModel, QMUI_style: Int, view : View) {
        // Every status dialog in this object logs the same event id and label, so the analytics
        // event is identical for all validation statuses. The event uses the tapped view's
        // context, while the dialog is built from the context passed in, which the bind methods
        // take from the row's item view.
        MobclickAgent.onEvent(view.context, "click", "发票-发票查验状态")

        // The title is fixed per status, and the body is data.validateMessage, read when the
        // dialog is built at tap time. One confirm action is added, and its handler only dismisses
        // the dialog.
        QMUIDialog.MessageDialogBuilder(context)
            .setTitle("无：查无此票")
            .setMessage(data.validateMessage)
            .addAction("确定") { dialog: QMUIDialog, index: Int -> dismissNotFoundDialog(dialog, index) }
            .create(QMUI_style)
            .show()
    }

    /**
     * 隐藏无发票弹框
     */
    private fun dismissNotFoundDialog(dialog: QMUIDialog, index: Int) {
        // Confirm closes the dialog and changes nothing else; the invoice and the list stay as
        // they were.
        dialog.dismiss()
    }

    /**
     * 显示发票状态弹框
     *
     * @param context
     */
    private fun showValidTrueDialog(context: Context?, data: InvoiceItemModel, QMUI_style: Int, view : View) {
        // Genuine-invoice dialog, opened from bindInvoiceData for invoiceValidate 1.
        MobclickAgent.onEvent(view.context, "click", "发票-发票查验状态")

        QMUIDialog.MessageDialogBuilder(context)
            .setTitle("真：真发票")
            .setMessage(data.validateMessage)
            .addAction("确定") { dialog: QMUIDialog, index: Int -> dismissValidTrueDialog(dialog, index) }
            .create(QMUI_style)
            .show()
    }

    /**
     * 隐藏发票状态弹框
     */
    private fun dismissValidTrueDialog(dialog: QMUIDialog, index: Int) {
        // As with every dismiss helper here, confirm only closes the dialog.
        dialog.dismiss()
    }

    /**
     * 显示发票状态弹框
     *
     * @param context
     */
    private fun showExpiredDialog(context: Context?, data: InvoiceItemModel, QMUI_style: Int, view : View) {
        // Expired dialog, opened from bindInvoiceData for invoiceValidate 5.
        MobclickAgent.onEvent(view.context, "click", "发票-发票查验状态")

        QMUIDialog.MessageDialogBuilder(context)
            .setTitle("过期：过了查验期")
            .setMessage(data.validateMessage)
            .addAction("确定") { dialog: QMUIDialog, index: Int -> dismissExpiredDialog(dialog, index) }
            .create(QMUI_style)
            .show()
    }

    /**
     * 隐藏发票状态弹框
     */
    private fun dismissExpiredDialog(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }

    /**
     * 显示发票状态弹框
     *
     * @param context
     */
    private fun showRedDashedDialog(context: Context?, data: InvoiceItemModel, QMUI_style: Int, view : View) {
        // Red-flush dialog, opened from bindInvoiceData for invoiceValidate 8.
        MobclickAgent.onEvent(view.context, "click", "发票-发票查验状态")

        QMUIDialog.MessageDialogBuilder(context)
            .setTitle("红冲：红冲发票")
            .setMessage(data.validateMessage)
            .addAction("确定") { dialog: QMUIDialog, index: Int -> dismissRedDashedDialog(dialog, index) }
            .create(QMUI_style)
            .show()
    }

    /**
     * 隐藏发票状态弹框
     */
    private fun dismissRedDashedDialog(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }

    /**
     * 显示异常发票弹框
     *
     * @param context
     */
    private fun showAbnormalDialog(context: Context?, data: InvoiceItemModel,  QMUI_style: Int, view : View) {
        // Abnormal-invoice dialog, opened from bindInvoiceData for invoiceValidate 3.
        MobclickAgent.onEvent(view.context, "click", "发票-发票查验状态")

        QMUIDialog.MessageDialogBuilder(context)
            .setTitle("异：异常发票")
            .setMessage(data.validateMessage)
            .addAction("确定") { dialog: QMUIDialog, index: Int -> dismissAbnormalDialog(dialog, index) }
            .create(QMUI_style)
            .show()
    }

    /**
     * 隐藏异常发票弹框
     */
    private fun dismissAbnormalDialog(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }

    /**
     * 显示作废发票弹框
     *
     * @param context
     */
    private fun showInvalidDialog(context: Context?, data: InvoiceItemModel, QMUI_style: Int, view : View) {
        // Void-invoice dialog, opened from bindInvoiceData for invoiceValidate 4.
        MobclickAgent.onEvent(view.context, "click", "发票-发票查验状态")

        QMUIDialog.MessageDialogBuilder(context)
            .setTitle("废：作废发票")
            .setMessage(data.validateMessage)
            .addAction("确定") { dialog: QMUIDialog, index: Int -> dismissInvalidDialog(dialog, index) }
            .create(QMUI_style)
            .show()
    }

    /**
     * 隐藏作废发票弹框
     */
    private fun dismissInvalidDialog(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }

    /**
     * 显示未验证发票弹框
     */
    private fun showNotCheckedDialog(context: Context?, data: InvoiceItemModel, QMUI_style: Int, view : View) {
        // Not-checked dialog, opened from bindInvoiceData for invoiceValidate 6.
        MobclickAgent.onEvent(view.context, "click", "发票-发票查验状态")

        QMUIDialog.MessageDialogBuilder(context)
            .setTitle("未：未查验")
            .setMessage(data.validateMessage)
            .addAction("确定") { dialog: QMUIDialog, index: Int -> dismissNotCheckedDialog(dialog, index) }
            .create(QMUI_style)
            .show()
    }

    /**
     * 隐藏未验证发票弹框
     */
    private fun dismissNotCheckedDialog(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }

    /**
     * 显示发票状态弹框
     *
     * @param context
     */
    private fun showValidTrueDialogAlt(context: Context?, data: InvoiceItemModel, QMUI_style: Int, view : View) {
        // The Alt dialogs are wired from bindInvoiceManageModelData. Each builds the same title,
        // message and single action as the non-Alt dialog for the same status. This one serves
        // invoiceValidate 1.
        MobclickAgent.onEvent(view.context, "click", "发票-发票查验状态")

        QMUIDialog.MessageDialogBuilder(context)
            .setTitle("真：真发票")
            .setMessage(data.validateMessage)
            .addAction("确定") { dialog: QMUIDialog, index: Int -> dismissValidTrueDialogAlt(dialog, index) }
            .create(QMUI_style)
            .show()
    }

    /**
     * 隐藏发票状态弹框
     */
    private fun dismissValidTrueDialogAlt(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }

    /**
     * 显示无发票弹框
     * @param context
     * @param data
     * @param QMUI_style
     * @param view
     */
    private fun showNotFoundDialogAlt(context: Context?, data: InvoiceItemModel, QMUI_style: Int, view : View) {
        // Alt no-record dialog, opened from bindInvoiceManageModelData for invoiceValidate 2.
        MobclickAgent.onEvent(view.context, "click", "发票-发票查验状态")

        QMUIDialog.MessageDialogBuilder(context)
            .setTitle("无：查无此票")
            .setMessage(data.validateMessage)
            .addAction("确定") { dialog: QMUIDialog, index: Int -> dismissNotFoundDialogAlt(dialog, index) }
            .create(QMUI_style)
            .show()
    }

    /**
     * 隐藏发票弹框
     */
    private fun dismissNotFoundDialogAlt(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }

    /**
     * 显示异常发票弹框
     *
     * @param context
     */
    private fun showAbnormalDialogAlt(context: Context?, data: InvoiceItemModel, QMUI_style: Int, view : View) {
        // Alt abnormal dialog, for invoiceValidate 3 in the manage list.
        MobclickAgent.onEvent(view.context, "click", "发票-发票查验状态")

        QMUIDialog.MessageDialogBuilder(context)
            .setTitle("异：异常发票")
            .setMessage(data.validateMessage)
            .addAction("确定") { dialog: QMUIDialog, index: Int -> dismissAbnormalDialogAlt(dialog, index) }
            .create(QMUI_style)
            .show()
    }

    /**
     * 隐藏异常发票弹框
     */
    private fun dismissAbnormalDialogAlt(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }

    /**
     * 显示作废发票弹框
     *
     * @param context
     */
    private fun showInvalidDialogAlt(context: Context?, data: InvoiceItemModel, QMUI_style: Int, view : View) {
        // Alt void dialog, for invoiceValidate 4 in the manage list.
        MobclickAgent.onEvent(view.context, "click", "发票-发票查验状态")

        QMUIDialog.MessageDialogBuilder(context)
            .setTitle("废：作废发票")
            .setMessage(data.validateMessage)
            .addAction("确定") { dialog: QMUIDialog, index: Int -> dismissInvalidDialogAlt(dialog, index) }
            .create(QMUI_style)
            .show()
    }

    /**
     * 隐藏作废发票弹框
     */
    private fun dismissInvalidDialogAlt(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }

    /**
     * 显示未验证发票弹框
     */
    private fun showNotCheckedDialogAlt(context: Context?, data: InvoiceItemModel, QMUI_style: Int, view : View) {
        // Alt not-checked dialog, for invoiceValidate 6 in the manage list.
        MobclickAgent.onEvent(view.context, "click", "发票-发票查验状态")

        QMUIDialog.MessageDialogBuilder(context)
            .setTitle("未：未查验")
            .setMessage(data.validateMessage)
            .addAction("确定") { dialog: QMUIDialog, index: Int -> dismissNotCheckedDialogAlt(dialog, index) }
            .create(QMUI_style)
            .show()
    }

    /**
     * 隐藏未验证发票弹框
     */
    private fun dismissNotCheckedDialogAlt(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }

    /**
     * 显示过期发票弹框
     *
     * @param context
     */
    private fun showExpiredDialogAlt(context: Context?, data: InvoiceItemModel, QMUI_style: Int, view : View) {
        // Alt expired dialog, for invoiceValidate 5 in the manage list.
        MobclickAgent.onEvent(view.context, "click", "发票-发票查验状态")

        QMUIDialog.MessageDialogBuilder(context)
            .setTitle("过期：过了查验期")
            .setMessage(data.validateMessage)
            .addAction("确定") { dialog: QMUIDialog, index: Int -> dismissExpiredDialogAlt(dialog, index) }
            .create(QMUI_style)
            .show()
    }

    /**
     * 隐藏过期发票弹框
     */
    private fun dismissExpiredDialogAlt(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }

    /**
     * 显示红冲发票弹框
     *
     * @param context
     */
    private fun showRedDashedDialogAlt(context: Context?, data: InvoiceItemModel, QMUI_style: Int, view : View) {
        // Alt red-flush dialog, for invoiceValidate 8 in the manage list.
        MobclickAgent.onEvent(view.context, "click", "发票-发票查验状态")

        QMUIDialog.MessageDialogBuilder(context)
            .setTitle("红冲：红冲发票")
            .setMessage(data.validateMessage)
            .addAction("确定") { dialog: QMUIDialog, index: Int -> dismissRedDashedDialogAlt(dialog, index) }
            .create(QMUI_style)
            .show()
    }

    /**
     * 隐藏红冲发票弹框
     */
    private fun dismissRedDashedDialogAlt(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }

    /**
     * 列表搜索状态下，返回带有选中文字的字符串类型
     */
    private fun getSpannableSearch(string: String): SpannableStringBuilder? {
        // Returns null for an empty name, so the caller then passes null to setText. Otherwise it
        // colors only the first occurrence of mSearchWord, matched case-sensitively, in
        // third_blue; a name without the word comes back uncolored. Example: for name "Beijing Foo
        // Co" and word "Foo", indexOf gives 8, so the span covers 8 up to 11.
        if (TextUtils.isEmpty(string)) {
            return null
        }
        // The color is resolved through App.getAppContext(), so this helper needs no view or row
        // context.
        val htmlTxtColor = ContextCompat.getColor(App.getAppContext(), R.color.third_blue)
        val builder = SpannableStringBuilder(string)
        // The contains check guards indexOf: a missing word would give -1, which setSpan rejects
        // as a start. SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of the
        // match uncolored.
        if (string.contains(mSearchWord)) {
            val colorSpan = ForegroundColorSpan(htmlTxtColor)
            builder.setSpan(colorSpan, string.indexOf(
                mSearchWord
            ), string.indexOf(
                mSearchWord
            ) + mSearchWord.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }

    /**
     * 设置原生icon的点击跳转
     */
    fun setNativeClickList(data: UIActionItem, view: View) {
        // Runs the action for a tapped configurable icon. The action is chosen first by ActionType
        // (0 toast, 1 web page, 2 native screen, 5 and 6 ARouter routes that carry the item) and
        // then by Code. Any other ActionType does nothing. Several branches return early, and a
        // return ends the whole method, not just the branch.
        val context = view.context
        when (data.ActionType) {
            //无连接，只是toast
            0 -> {
                // A null ActionParameter becomes "", so null and empty both show the fixed
                // not-open toast. Any other text is shown as the toast itself.
                val message = data.ActionParameter ?: ""
                if (TextUtils.isEmpty(message)) {
                    ToastUtil.getInstance().showShort("功能未开放")
                } else {
                    ToastUtil.getInstance().showShort(message)
                }
            }
            //调用网页
            1 -> {
                // The robot code opens WebViewActivity with ActionParameter as given, plus
                // isRobotUrl set to true. Unlike the other web branches, it neither fills
                // placeholders nor checks for an empty URL.
                if ("robot" == data.Code) {
                    val intent =
                        Intent(view.context, WebViewActivity::class.java)
                    intent.putExtra("url", data.ActionParameter)
                    intent.putExtra("isRobotUrl", true)
                    view.context.startActivity(intent)
                } else if ("gecaibao" == data.Code) {
                    // The gecaibao page requires a verified phone. With one, it opens the filled
                    // URL; without one, it routes to BindPhone. The same check appears for Code
                    // gecaibao under ActionType 2.
                    if (SessionCache.getInstance().getUserInfo().VerifiedPhone) {
                        //跳转外部窗口的地址
                        val intent = Intent(context, WebViewActivity::class.java)
                        val url = data.ActionParameter
                        // An empty URL shows the not-open toast and returns before startActivity,
                        // so no blank page is opened.
                        if (TextUtils.isEmpty(url)) {
                            ToastUtil.getInstance().showShort("功能未开放")
                            return
                        }
                        intent.putExtra("url", UrlUtils.fillPlaceholders(url))
                        context.startActivity(intent)
                    } else {
                        // The action item is passed as an object extra, with byGeCaiBao set to
                        // true. FLAG_ACTIVITY_SINGLE_TOP prevents a second BindPhone instance when
                        // one is already on top of the stack.
                        ARouter.getInstance().build("/App/BindPhone")
                            .withBoolean("byGeCaiBao", true)
                            .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .withObject("data", data).navigation(view.context)
                    }
                } else {
                    //跳转外部窗口的地址
                    val intent = Intent(context, WebViewActivity::class.java)
                    // Any other web code opens its URL after the same empty check, with
                    // placeholders filled.
                    val url = data.ActionParameter
                    if (TextUtils.isEmpty(url)) {
                        ToastUtil.getInstance().showShort("功能未开放")
                        return
                    }
                    intent.putExtra("url", UrlUtils.fillPlaceholders(url))
                    context.startActivity(intent)
                }
            }
            //原生页面
            2 -> {
                // Codes not listed fall to the empty else and do nothing. Several codes share a
                // destination: Taobao and Tianmao, emailInvoice and emailInvoiceGroup, appBarMore
                // and moreTool, pdfImport and fileInvoice, and takePhoto and createPhotoInvoice.
                when (data.Code) {
                    "myinvoice" -> {
                        // This only works from MainActivity; any other host does nothing. The
                        // invoice list's filters are cleared before page 1 is selected.
                        if (view.context !is MainActivity) {
                            return
                        }
                        val mainActivity = view.context as MainActivity
                        val vm = mainActivity.mInvoiceManageFragment
                        vm.refreshOrScrollTop(true)
                        mainActivity.selectTab(1)
                    }
                    "Taobao" -> ARouter.getInstance().build("/App/Invoice/AliDepartmentAppActivity")
                        .navigation()
                    "Tianmao" -> ARouter.getInstance().build("/App/Invoice/AliDepartmentAppActivity")
                        .navigation()
                    "manualInput" -> {
                        // The manual-entry model starts at position 0, with category code 999, not
                        // marked as an agency invoice and with amount 0.0. It is handed to the
                        // edit page as mPhotoInvoiceItemModel. The receipt branch differs only in
                        // its category text and its code 904.
                        val manualInputModel =
                            PhotoInvoiceItemModel()
                        manualInputModel.Position = 0
                        manualInputModel.InvoiceCategory = "其它票据"
                        manualInputModel.InvoiceCategoryCode = "999"
                        manualInputModel.IsAgency = false
                        manualInputModel.setAmount("0.0")

                        // The pending count is set before navigation, so it is already 1 when the
                        // edit page opens for this single model.
                        PhotoUploadManager.getInstance().setPendingCount(1)

                        ARouter.getInstance().build("/App/Invoice/InvoiceEditAndAddPXM")
                            .withObject("mPhotoInvoiceItemModel", manualInputModel)
                            .navigation()
                    }
                    "invoiceValidate" -> {
                        ARouter.getInstance().build("/App/Invoice/InvoiceValidateActivity")
                            .navigation()
                    }
                    "invoiceprint" -> EventBus.getDefault().post(FlagHolder(true))

                    "scancode" -> QRCodeScanActivity.startScan(context as Activity)
                    "createinvoice" -> {
                        // createinvoice returns silently when the view is not hosted in an
                        // Activity. Otherwise it opens HomeSelectorInputDialog with show(), while
                        // createPageInvoice below opens the same dialog class with show1().
                        if (view.context !is Activity) {
                            return
                        }
                        val dialog = HomeSelectorInputDialog(
                            context
                        )
                        dialog.show()
                    }
                    "oneclickButton" -> ARouter.getInstance().build("/App/AutomaticTicketCollectionActivity")
                        .navigation()

                    "takePhoto" -> TakePhotoActivity.start4(context as Activity)
                    //纸质发票
                    "paperInvoice" -> {
                        val paperDialog = SelectorInputDialog(
                            context
                        )
                        paperDialog.show()
                    }
                    "createPageInvoice" -> {
                        if (view.context !is Activity) {
                            return
                        }
                        val createPageInvoiceDialog = HomeSelectorInputDialog(
                            context
                        )
                        createPageInvoiceDialog.show1()
                    }
                    //创建拍照上传开票
                    "createPhotoInvoice" -> {
                        // The context is cast directly, so this branch expects the view's context
                        // to be an Activity, as do takePhoto, scancode and defaultInvoiceTitle.
                        TakePhotoActivity.start4(context as Activity)
                    }
                    //邮箱报销
                    "emailInvoice" -> ARouter.getInstance().build("/App/Invoice/EipMail").navigation()

                    //个财宝报销
                    "gecaibao" -> {
                        // Same verified-phone gate and BindPhone fallback as the ActionType 1
                        // gecaibao branch.
                        if (SessionCache.getInstance().getUserInfo().VerifiedPhone) {
                            val gecaibaoIntent = Intent(
                                context,
                                WebViewActivity::class.java
                            )
                            val gecaibaoUrl = data.ActionParameter
                            if (TextUtils.isEmpty(gecaibaoUrl)) {
                                ToastUtil.getInstance().showShort("功能未开放")
                                return
                            }
                            // As in the ActionType 1 gecaibao branch, this URL is passed through
                            // fillPlaceholders.
                            gecaibaoIntent.putExtra("url", UrlUtils.fillPlaceholders(gecaibaoUrl))
                            context.startActivity(gecaibaoIntent)
                        } else {
                            ARouter.getInstance().build("/App/BindPhone")
                                .withBoolean("byGeCaiBao", true)
                                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                .withObject("data", data).navigation(view.context)
                        }
                    }
                    //邮箱报销
                    "emailInvoiceGroup" -> ARouter.getInstance().build("/App/Invoice/EipMail").navigation()
                    //支付宝发票
                    "alipayInvoice" -> {
                        AlipayAuthHelper.start(context)
                    }
                    //微信发票
                    "wechatInvoice" -> AppRoute.openWechatInvoice(context)
                    //分享个人发票抬头
                    "sharePSB" -> {
                        // Sharing needs MainActivity as the host; from any other host, the tap
                        // does nothing.
                        if (view.context !is MainActivity) {
                            return
                        }
                        val homeActivity = view.context as MainActivity
                        InvoiceTitleShare.share(homeActivity)
                    }
                    //个人发票抬头设置
                    "defaultInvoiceTitle" -> {
                        // A new launcher is created on each tap from the view's context, cast to
                        // Activity, and is opened at once.
                        val launcher = InvoiceTitleLauncher(context as Activity)
                        launcher.open()
                    }
                    //收据录入
                    "receiptInput" -> {
                        // Same setup as manualInput, using the receipt category and code 904 and
                        // including the pending count of 1.
                        val receiptInputModel =
                            PhotoInvoiceItemModel()
                        receiptInputModel.Position = 0
                        receiptInputModel.InvoiceCategory = "收据"
                        receiptInputModel.InvoiceCategoryCode = "904"
                        receiptInputModel.IsAgency = false
                        receiptInputModel.setAmount("0.0")

                        PhotoUploadManager.getInstance().setPendingCount(1)

                        ARouter.getInstance().build("/App/Invoice/InvoiceEditAndAddPXM")
                            .withObject("mPhotoInvoiceItemModel", receiptInputModel)
                            .navigation()
                    }
                    "pdfImport" -> ARouter.getInstance().build("/App/PDFInput").navigation()
                    "appBarMore" -> ARouter.getInstance().build("/App/FuntionsMore").navigation()
                    "moreTool" -> ARouter.getInstance().build("/App/FuntionsMore").navigation()
                    "familyInvoice" -> ARouter.getInstance()
                        .build("/App/Family/FamilyInvoiceFolderActivity").navigation()
                    "fileInvoice" -> ARouter.getInstance().build("/App/PDFInput").navigation()
                    "shortMessageImport" -> ARouter.getInstance()
                        .build("/App/SMSInvoiceActivity").navigation()
                    "emailInvoiceList" -> {
                        // The bound mail accounts are read from the local DAO on the calling
                        // thread at tap time. With none, the user is sent to add a mailbox, with a
                        // title prompting them to bind one first. With at least one account, the
                        // user goes to the mailbox list.
                        val invoiceCompanys: List<InvoiceEmailAccount> =
                            InvoiceEmailAccountDao.queryAll()
                        if (invoiceCompanys.isEmpty()) {
                            ARouter.getInstance()
                                .build("/App/Invoice/AddPersonalMailActivity")
                                .withString("title", "请先绑定个人邮箱").navigation()
                        } else {
                            ARouter.getInstance()
                                .build("/App/Invoice/PersonalMailListActivity")
                                .navigation()
                        }
                    }
                    else -> {}
                }
            }
            // ActionType 5 always routes to WebThrid as single-top, with the whole item as the
            // data extra.
            5 -> ARouter.getInstance().build("/App/WebThrid").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .withObject("data", data).navigation(view.context)
            // Under ActionType 6, Taobao and Tianmao skip the provider lookup and open the same
            // page as under ActionType 2.
            6 -> if ("Taobao" == data.Code || "Tianmao" == data.Code) {
                ARouter.getInstance().build("/App/Invoice/AliDepartmentAppActivity")
                    .navigation()
            } else {
                // valid stays true until a provider's Code equals the item's Code; if it is still
                // true after the scan, the item falls back to WebThrid. The loop does not stop at
                // the first match, so each matching provider starts its own navigation.
                var valid = true
                // The cached provider list is used when it holds at least one entry. A null or
                // empty cache leads to a network fetch instead.
                var spiderProviderLists =
                    SessionCache.getInstance().getSpiderProviders()
                if (spiderProviderLists != null && spiderProviderLists.size > 0) {
                    for (i in spiderProviderLists.indices) {
                        val spiderProvider = spiderProviderLists[i]
                        // Codes are compared with ==, so the match is exact and case-sensitive.
                        // Example: an item Code "abc" matches a provider Code "abc" and opens
                        // ThirdPlatformInvoicesActivity with both the item and that provider,
                        // whereas "ABC" would not match and would fall back to WebThrid.
                        if (spiderProvider.Code == data.Code) {
                            valid = false
                            ARouter.getInstance()
                                .build("/App/Invoice/ThirdPlatformInvoicesActivity")
                                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                .withObject("mUIActionItem", data)
                                .withObject("mSpiderProvider", spiderProvider)
                                .navigation(view.context)
                        }
                    }
                    if (valid) {
                        ARouter.getInstance().build("/App/WebThrid")
                            .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .withObject("data", data).navigation(view.context)
                    }
                } else {
                    // With no cached providers, the request goes through
                    // RxTransformers.ioToMainTransformer, and the same match-or-fallback runs in
                    // onSuccess, after the tap handler has already returned.
                    val request =
                        GetSpiderProvidersRequest()
                    SpiderApi.getInstance().getSpiderProviders(request)
                        .compose(RxTransformers.ioToMainTransformer())
                        .subscribeWith(object :
                            BaseObserver<GetSpiderProvidersResponse>() {
                            override fun onSuccess(response: GetSpiderProvidersResponse) {
                                // The response list is stored in SessionCache, so later ActionType
                                // 6 taps skip this request as long as the stored list is
                                // non-empty. If the list is empty, the loop finds nothing and the
                                // item falls back to WebThrid.
                                spiderProviderLists = response.data
                                SessionCache.getInstance()
                                    .setSpiderProviders(spiderProviderLists)
                                for (i in spiderProviderLists!!.indices) {
                                    val spiderProvider = spiderProviderLists!![i]
                                    if (spiderProvider.Code == data.Code) {
                                        // valid and spiderProviderLists are local vars captured by
                                        // the observer, so the callback's writes are seen by the
                                        // fallback check that follows.
                                        valid = false
                                        ARouter.getInstance()
                                            .build("/App/Invoice/ThirdPlatformInvoicesActivity")
                                            .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                            .withObject(
                                                "mUIActionItem",
                                                data
                                            ).withObject("mSpiderProvider", spiderProvider)
                                            .navigation(view.context)
                                    }
                                }
                                // No provider matched the item's Code, so it opens WebThrid with
                                // the item, just as on the cached path.
                                if (valid) {
                                    ARouter.getInstance().build("/App/WebThrid")
                                        .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                        .withObject("data", data)
                                        .navigation(view.context)
                                }
                            }
                        })
                }
            }
        }
    }
}
