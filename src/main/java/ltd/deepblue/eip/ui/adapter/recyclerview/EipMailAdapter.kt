/*
 * Binds each EmailBodyInfo to a mail list row. Each row shows a sender avatar, which is either an
 * image or a coloured initial, plus an unread marker. It then shows either an invoice summary or
 * the email body text, depending on the invoice count. Tapping a row opens the detail screen
 * through ARouter with the item attached, and a long press opens a two-option dialog that calls
 * toggleRead or deleteEmail. Both methods send a request through InvoiceEmailApi on the io-to-main
 * transformer and, on success, post an EipEmailChangeEvent on EventBus. Neither method edits the
 * adapter's data list or the item's IsRead flag.
 */
package ltd.deepblue.eip.ui.adapter.RecyclerView

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alibaba.android.arouter.launcher.ARouter

import java.util.ArrayList

import ltd.deepblue.business.R
import ltd.deepblue.eip.event.invoiceemail.EipEmailChangeEvent
import ltd.deepblue.eip.http.callback.BaseObserver
import ltd.deepblue.eip.cache2.EmailStore
import ltd.deepblue.eip.api.service.InvoiceEmailApi
import ltd.deepblue.eip.util.MoneyUtils
import ltd.deepblue.eip.util.DateUtils
import ltd.deepblue.eip.invoice.EmailValidator
import ltd.deepblue.eip.util.ResourceUtils
import ltd.deepblue.eip.util.RxTransformers
import ltd.deepblue.eip.util.ToastUtil
import ltd.deepblue.eip.http.model.email.EmailBodyInfo
import ltd.deepblue.eip.http.request.invoiceemail.DeleteEmailsRequest
import ltd.deepblue.eip.http.request.invoiceemail.MarkEmailReadRequest
import ltd.deepblue.eip.http.response.base.ApiResponseBase
import ltd.deepblue.eip.ui.adapter.TextMessageAdapter
import ltd.deepblue.eip.utils.glide.ImageBindings
import ltd.deepblue.eip.view.dialog.DialogBuilder2

import org.greenrobot.eventbus.EventBus

/**
 * The list passed in becomes BaseQuickAdapter's backing data, and every row is inflated from
 * item_recyclerview_eip_mail.
 */
class EipMailAdapter(data: List<EmailBodyInfo>) : BaseQuickAdapter<EmailBodyInfo, BaseViewHolder>(R.layout.item_recyclerview_eip_mail, data) {
    /**
     * Called for each bound row. Rows are recycled, so every branch below sets visibility in both
     * directions and no state from a previous item leaks through.
     */
    protected override fun convert(helper: BaseViewHolder, item: EmailBodyInfo) {
        val ivEmailIcon: ImageView = helper.getView(R.id.ivEmailIcon)
        val tvEmailIcon: TextView = helper.getView(R.id.tvEmailIcon)
        // A null or empty SenderIcon falls back to a text avatar built from the first character of
        // the display name.
        if (TextUtils.isEmpty(item.SenderIcon)) {
            ivEmailIcon.setVisibility(View.INVISIBLE)
            tvEmailIcon.setVisibility(View.VISIBLE)
            val fromName: String = item.getDisplayFrom()
            // Needs a non-empty display name, or substring throws. For example, a display name of
            // "abc" gives the avatar text "a".
            val text: String = fromName.substring(0, 1)
            tvEmailIcon.setText(text)
            tvEmailIcon.setBackgroundResource(R.drawable.bg_invoice_mail_oval)
            // This cast holds only if bg_invoice_mail_oval inflates to a GradientDrawable. The
            // background is reset on the line above, so the colours set here apply to this row's
            // own drawable state.
            val drawable: GradientDrawable = tvEmailIcon.getBackground() as GradientDrawable
            // Digits get color1, letters get color2 and anything else gets color3. Every case
            // keeps a white fill and a 1-pixel stroke in the same colour as the text.
            if (EmailValidator.isDigit(text)) {
                drawable.setColor(ResourceUtils.getColor(R.color.white))
                drawable.setStroke(1, ResourceUtils.getColor(R.color.eip_invoice_email_color1))
                tvEmailIcon.setTextColor(ResourceUtils.getColor(R.color.eip_invoice_email_color1))
            } else if (EmailValidator.isLetter(text)) {
                drawable.setColor(ResourceUtils.getColor(R.color.white))
                drawable.setStroke(1, ResourceUtils.getColor(R.color.eip_invoice_email_color2))
                tvEmailIcon.setTextColor(ResourceUtils.getColor(R.color.eip_invoice_email_color2))
            } else {
                drawable.setColor(ResourceUtils.getColor(R.color.white))
                drawable.setStroke(1, ResourceUtils.getColor(R.color.eip_invoice_email_color3))
                tvEmailIcon.setTextColor(ResourceUtils.getColor(R.color.eip_invoice_email_color3))
            }
        } else {
            // The text avatar becomes INVISIBLE rather than GONE, so it keeps its layout space
            // while the loaded image is shown.
            ivEmailIcon.setVisibility(View.VISIBLE)
            tvEmailIcon.setVisibility(View.INVISIBLE)
            ImageBindings.setImageUrl(ivEmailIcon, item.SenderIcon)
        }
        // Unread emails show the marker; read ones take it out of the layout with GONE.
        if (!item.IsRead) {
            val ivUnReadIcon: View = helper.getView(R.id.ivUnReadIcon)
            ivUnReadIcon.setVisibility(View.VISIBLE)
        } else {
            val ivUnReadIcon: View = helper.getView(R.id.ivUnReadIcon)
            ivUnReadIcon.setVisibility(View.GONE)
        }
        // With no invoices, the row shows the body text and the import tip and hides every summary
        // view. The else branch mirrors this exactly, so both lists must be changed together when
        // a view is added.
        if (item.getInvoiceCount() == 0) {
            (helper.getView<View?>(R.id.tv_unimport_tips) as LinearLayout).setVisibility(View.VISIBLE)
            (helper.getView<View?>(R.id.tvEmailContent) as TextView).setVisibility(View.VISIBLE)
            helper.getView<View>(R.id.view_split).setVisibility(View.GONE)
            (helper.getView<View?>(R.id.tvSellerOrInvoiceCountName) as TextView).setVisibility(View.GONE)
            (helper.getView<View?>(R.id.tvSellerOrInvoiceCount) as TextView).setVisibility(View.GONE)
            (helper.getView<View?>(R.id.tvTotalTaxPriceName) as TextView).setVisibility(View.GONE)
            (helper.getView<View?>(R.id.tvTotalTaxPrice) as TextView).setVisibility(View.GONE)
            (helper.getView<View?>(R.id.textView16) as TextView).setVisibility(View.GONE)
            (helper.getView<View?>(R.id.img_import) as ImageView).setVisibility(View.GONE)
        } else {
            helper.getView<View>(R.id.view_split).setVisibility(View.VISIBLE)
            (helper.getView<View?>(R.id.tvSellerOrInvoiceCountName) as TextView).setVisibility(View.VISIBLE)
            (helper.getView<View?>(R.id.tvSellerOrInvoiceCount) as TextView).setVisibility(View.VISIBLE)
            (helper.getView<View?>(R.id.tvTotalTaxPriceName) as TextView).setVisibility(View.VISIBLE)
            (helper.getView<View?>(R.id.tvTotalTaxPrice) as TextView).setVisibility(View.VISIBLE)
            (helper.getView<View?>(R.id.textView16) as TextView).setVisibility(View.VISIBLE)
            (helper.getView<View?>(R.id.img_import) as ImageView).setVisibility(View.VISIBLE)
            (helper.getView<View?>(R.id.tv_unimport_tips) as LinearLayout).setVisibility(View.GONE)
            (helper.getView<View?>(R.id.tvEmailContent) as TextView).setVisibility(View.GONE)
            // Above one invoice, the row shows a count, so 3 becomes "3张". Exactly one invoice
            // shows the seller from InvoiceCompany instead.
            if (item.getInvoiceCount() > 1) {
                helper.setText(R.id.tvSellerOrInvoiceCountName, "发票数量：")
                helper.setText(R.id.tvSellerOrInvoiceCount, item.getInvoiceCount().toString() + "张")
            } else {
                helper.setText(R.id.tvSellerOrInvoiceCountName, "销售方：")
                helper.setText(R.id.tvSellerOrInvoiceCount, item.InvoiceCompany)
            }
        }
        // Amount, sender and time are set for every row, including rows whose amount views were
        // just hidden.
        helper.setText(R.id.tvTotalTaxPrice, "￥" + MoneyUtils.formatAmount(item.InvoiceAmount))
        helper.setText(R.id.tvEmailFromName, item.DisplayFrom)
        helper.setText(R.id.tvEmailTime, DateUtils.formatSmartDateTimeString(item.SendTime))
        // A blank subject is replaced on the model itself, so the detail screen opened from this
        // row receives the placeholder too.
        if (!TextUtils.isEmpty(item.Subject)) {
            helper.setText(R.id.tvEmailSubject, item.Subject)
        } else {
            item.setSubject("（无主题）")
            helper.setText(R.id.tvEmailSubject, "（无主题）")
        }
        // Unlike the subject, a blank body only changes the displayed text and leaves the model
        // unchanged.
        if (!TextUtils.isEmpty(item.ListBody)) {
            helper.setText(R.id.tvEmailContent, item.ListBody)
        } else {
            helper.setText(R.id.tvEmailContent, "（无摘要）")
        }
        // Listeners are reassigned on every bind so that a recycled row always acts on its current
        // item.
        helper.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ARouter.getInstance().build("/App/Invoice/EipEmailDetailsActivity")
                    .withObject("mEmailBodyInfo", item).navigation()
            }
        })
        helper.itemView.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                val context = helper.itemView.getContext()
                // A new dialog is built on each long press. It closes after any option is picked
                // or on a touch outside it.
                val dialog: Dialog = Dialog(context, R.style.Base_Dialog)
                val view: View = LayoutInflater.from(helper.itemView.getContext()).inflate(R.layout.dialog_message_cellview, null)
                val listView: ListView = view.findViewById<ListView>(R.id.lv_message_celview)!!
                dialog.setCanceledOnTouchOutside(true)
                dialog.setContentView(view)
                val nameList: ArrayList<String> = ArrayList()
                // Position 0 is labelled from the current read state and position 1 is delete.
                // These positions must match the when branches below.
                nameList.add(if (item.IsRead) "设为未读" else "设为已读")
                nameList.add("删除")
                listView.setAdapter(TextMessageAdapter(context, nameList))
                listView.setOnItemClickListener(object : AdapterView.OnItemClickListener {
                    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        when (position) {
                            0 -> toggleRead(item)
                            1 -> deleteEmail(helper.itemView.getContext(), item)
                        }
                        // The dialog closes at once; the network call started above completes
                        // later, independently of it.
                        dialog.dismiss()
                    }
                })
                dialog.show()
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return true
            }
        })
    }

    // Emails that carry invoices are deleted at once; all others ask for confirmation first.
    private fun deleteEmail(context: Context, info: EmailBodyInfo) {
        // Both branches build the same single-ID request and differ only in whether the user is
        // asked first.
        if (info.getInvoiceCount() > 0) {
            val requestBean: DeleteEmailsRequest = DeleteEmailsRequest()
            val ids: ArrayList<String> = ArrayList()
            ids.add(info.getId())
            requestBean.setEmailIds(ids)
            val subscription = InvoiceEmailApi.getService().deleteEmails(requestBean)
                .compose(RxTransformers.ioToMainTransformer<ApiResponseBase>())
                .subscribeWith<BaseObserver<ApiResponseBase>>(object : BaseObserver<ApiResponseBase>() {
                    // On success, the email is removed from EmailStore, other listeners are
                    // notified and the list redraws. The email is still in the adapter's data,
                    // because nothing here removes it.
                    override fun onSuccess(response: ApiResponseBase) {
                        EmailStore.deleteById(info.getId())
                        ToastUtil.getInstance().show(ResourceUtils.getString(R.string.eip_is_delete_emails_2))
                        EventBus.getDefault().post(EipEmailChangeEvent())
                        notifyDataSetChanged()
                    }
                })
        } else {
            // The request is sent only from the right-button listener, so closing the dialog any
            // other way sends nothing.
            val message: String = ResourceUtils.getString(R.string.eip_is_delete_emails_1)
            val actionDialog: DialogBuilder2 = DialogBuilder2(context)
            actionDialog.setMessage(message)
            actionDialog.setRightListener(object : DialogBuilder2.RightClickListener {
                override fun onClick(view: View?) {
                    val requestBean: DeleteEmailsRequest = DeleteEmailsRequest()
                    val ids: ArrayList<String> = ArrayList()
                    ids.add(info.getId())
                    requestBean.setEmailIds(ids)
                    val subscription = InvoiceEmailApi.getService().deleteEmails(requestBean)
                        .compose(RxTransformers.ioToMainTransformer<ApiResponseBase>())
                        .subscribeWith<BaseObserver<ApiResponseBase>>(object : BaseObserver<ApiResponseBase>() {
                            override fun onSuccess(response: ApiResponseBase) {
                                EmailStore.deleteById(info.getId())
                                ToastUtil.getInstance().show(ResourceUtils.getString(R.string.eip_is_delete_emails_2))
                                EventBus.getDefault().post(EipEmailChangeEvent())
                                notifyDataSetChanged()
                            }
                        })
                }
            })
            actionDialog.create().show()
        }
    }

    /**
     * Sends the opposite of the current IsRead flag, so an unread email sends true. The local item
     * is not updated, so the row keeps its old state until its data is replaced.
     */
    private fun toggleRead(info: EmailBodyInfo) {
        val requestBean: MarkEmailReadRequest = MarkEmailReadRequest()
        val ids: ArrayList<String> = ArrayList()
        ids.add(info.getId())
        requestBean.EmailIds = ids
        requestBean.setIsRead(!info.IsRead)
        val subscription = InvoiceEmailApi.getService().markEmailRead(requestBean)
            .compose(RxTransformers.ioToMainTransformer<ApiResponseBase>())
            .subscribeWith<BaseObserver<ApiResponseBase>>(object : BaseObserver<ApiResponseBase>() {
                // Only the event is posted here; unlike delete, there is no EmailStore update and
                // no notifyDataSetChanged.
                override fun onSuccess(response: ApiResponseBase) {
                    EventBus.getDefault().post(EipEmailChangeEvent())
                }
            })
    }
}
