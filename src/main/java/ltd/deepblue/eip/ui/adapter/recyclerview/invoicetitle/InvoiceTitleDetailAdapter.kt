/*
 * Binds the invoice title detail row of a RecyclerView list and lets the user copy its fields to
 * the system clipboard. Only item type 1 is registered, in init, and convert fills that layout
 * from the item's model. Labels depend on UseType, optional rows and the remark are toggled by
 * whether their strings are empty, and a QR image is loaded from BarcodeImage. Each bound field
 * gets a click listener through setCopyListener, which sends the value to copyToClipboard and
 * shows a toast. The clCopyInfo block copies all fields at once through copyTitleInfo.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview.invoicetitle

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import ltd.deepblue.eip.R
import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel
import ltd.deepblue.eip.ui.adapter.entity.invoicetitle.InvoiceTitleModelItem
import ltd.deepblue.eip.util.ToastUtil
import ltd.deepblue.eip.utils.glide.ImageBindings
import ltd.deepblue.eip.view.popupWindow.InvoiceTitleEnterprisePopupWindow

class InvoiceTitleDetailAdapter(data: List<InvoiceTitleModelItem?>?) :
        BaseMultiItemQuickAdapter<InvoiceTitleModelItem?, BaseViewHolder?>(data) {

    companion object {
        /**
         * Strips leading and trailing characters whose codes are at most the space (spaces, tabs,
         * newlines and other control characters). The text is then stored as a plain-text clip
         * with a null label, replacing whatever the clipboard held.
         */
        fun copyToClipboard(context: Context, content: String) {
            val clipboard =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(null, content.trim { it <= ' ' })
            clipboard.setPrimaryClip(clip)
        }
    }

    init {
        // Type 1 is the only view type mapped to a layout, and convert binds only items whose
        // itemType matches this same number.
        addItemType(1, R.layout.item_invoice_title_detail)
    }

    // 复制 TextView 文本时要先去除首尾的空白字符！
    private fun BaseViewHolder.setCopyListener(
            lableId: Int,
            textId: Int,
            toastMessage: String,
    ) {
        // The value view owns the copy listener and the label only forwards its click through
        // performClick, so both copy the same text and show the same toast. The text is read when
        // the click happens, not at bind time.
        val textView = getView<TextView>(textId)
        textView.setOnClickListener { v: View ->
            copyToClipboard(v.context, textView.text.toString().trim { it <= ' ' })
            ToastUtil.getInstance().showShort(toastMessage)
        }
        getView<TextView>(lableId).setOnClickListener { v: View ->
            textView.performClick()
        }
    }

    private fun copyTitleInfo(model: InvoiceTitleModel, view: View) {
        // Fields go on separate lines, while the phone goes on the address line and the account
        // goes on the bank name line, each after a space. Example: name A, tax code T, address X,
        // phone P and no bank data give three lines: 名称：A, 税号：T, 地址及电话：X P. The name line is
        // written even when the name is empty.
        val s = StringBuilder()
        s.append("名称：${model.name}")
        if (!TextUtils.isEmpty(model.taxpayerCode)) {
            s.append("\n")
            s.append("税号：${model.taxpayerCode}")
        }
        if (!TextUtils.isEmpty(model.address)) {
            s.append("\n")
            s.append("地址及电话：${model.address}")
        }
        if (!TextUtils.isEmpty(model.telPhone)) {
            s.append(" ")
            s.append("${model.telPhone}")
        }
        if (!TextUtils.isEmpty(model.bankName)) {
            s.append("\n")
            s.append("开户行及账号：${model.bankName}")
        }
        if (!TextUtils.isEmpty(model.bankAccount)) {
            s.append(" ")
            s.append("${model.bankAccount}")
        }
        copyToClipboard(view.context, s.toString())
        ToastUtil.getInstance().showShort("复制成功")
    }

    /**
     * Anchors the enterprise popup to the tapped icon and shows it as a drop-down below it.
     */
    private fun showEnterpriseImage(ivEnterprise: ImageView, view: View) {
        InvoiceTitleEnterprisePopupWindow(ivEnterprise).showAsDropDown()
    }

    override fun convert(holder: BaseViewHolder?, item: InvoiceTitleModelItem?) {
        if (item?.itemType == 1) {
            val model = item.model
            // groupType and groupPhone get false for every model, before the UseType-specific
            // settings below.
            holder?.setGone(R.id.groupType, false)
            holder?.setGone(R.id.groupPhone, false)
            // UseType 0 is the company title and 1 is the personal title; they switch the phone
            // row label, the type text and the groupPersonal flag. Any other value changes none of
            // these three views.
            when (model.UseType) {
                0 -> {
                    holder?.setText(R.id.lable_unit_phone, R.string.eip_unit_number)
                    holder?.setText(R.id.tv_type, R.string.eip_company)
                    holder?.setGone(R.id.groupPersonal, true)
                }
                1 -> {
                    holder?.setText(R.id.lable_unit_phone, R.string.eip_real_name)
                    holder?.setText(R.id.tv_type, R.string.eip_person)
                    holder?.setGone(R.id.groupPersonal, false)
                }
                else -> {
                }
            }
            // A non-empty EnterpriseId passes true to setGone for the enterprise icon and makes a
            // tap open the popup; an empty one passes false.
            val hasEnterprise = !TextUtils.isEmpty(model.EnterpriseId)
            if (hasEnterprise) {
                holder?.setGone(R.id.ivEnterprise, true)
                holder!!.getView<ImageView>(R.id.ivEnterprise).apply {
                    setOnClickListener {
                        showEnterpriseImage(this, it)
                    }
                }
            } else {
                holder?.setGone(R.id.ivEnterprise, false)
            }
            ImageBindings.setImageUrl(holder?.getView<ImageView>(R.id.ivQRCode), model.BarcodeImage)


            holder?.setText(R.id.tv_phone, model.mobilePhone)// 手机号码
            holder?.setText(R.id.tv_unit_name, model.name)
            holder?.setText(R.id.tv_mail, model.receiveEmail)
            holder?.setText(R.id.tv_taxpayer, model.taxpayerCode)
            holder?.setText(R.id.tv_bank, model.bankName)
            holder?.setText(R.id.tv_bank_account, model.bankAccount)
            holder?.setText(R.id.tv_address, model.address)
            holder?.setText(R.id.tv_unit_phone, model.telPhone)
            // The remark gets its own prefix and is set only when present.
            if (!TextUtils.isEmpty(model.Remark)) {
                holder?.setText(R.id.mTvRemark, "备注：${model.Remark}")
                holder?.setGone(R.id.mTvRemark, true)
            } else {
                holder?.setGone(R.id.mTvRemark, false)
            }
            // 个人抬头类型的字段为空时，隐藏相应的行
            if (TextUtils.isEmpty(model.receiveEmail) && model.UseType == 1) {
                // Each of the five optional rows below gets false only when its field is empty and
                // the title is personal (UseType 1). A company title passes true even when the
                // field is empty.
                holder?.setGone(R.id.groupMail, false)
            } else {
                holder?.setGone(R.id.groupMail, true)
            }
            if (TextUtils.isEmpty(model.bankAccount) && model.UseType == 1) {
                holder?.setGone(R.id.groupBankAccount, false)
            } else {
                holder?.setGone(R.id.groupBankAccount, true)
            }
            if (TextUtils.isEmpty(model.bankName) && model.UseType == 1) {
                holder?.setGone(R.id.groupBank, false)
            } else {
                holder?.setGone(R.id.groupBank, true)
            }
            if (TextUtils.isEmpty(model.telPhone) && model.UseType == 1) {
                holder?.setGone(R.id.groupUnitPhone, false)
            } else {
                holder?.setGone(R.id.groupUnitPhone, true)
            }
            if (TextUtils.isEmpty(model.address) && model.UseType == 1) {
                holder?.setGone(R.id.groupAddress, false)
            } else {
                holder?.setGone(R.id.groupAddress, true)
            }
            // This group always receives the inverse of isEnterpriseInvoiceTitle.
            if (model.isEnterpriseInvoiceTitle) {
                holder?.setGone(R.id.groupIsEnterpriseInvoiceTitle, false)
            } else {
                holder?.setGone(R.id.groupIsEnterpriseInvoiceTitle, true)
            }

            // holder is asserted non-null here. Name and tax code always get copy listeners, while
            // the fields below get them only when their text is non-empty.
            holder!!.setCopyListener(R.id.label_unit_name, R.id.tv_unit_name, "已复制名称") // 单位名称
            holder.setCopyListener(R.id.lable_taxpayer, R.id.tv_taxpayer, "已复制税号") // 纳税人识别码
            if (!TextUtils.isEmpty(model.address)) {
                holder.setCopyListener(R.id.lable_address, R.id.tv_address, "已复制单位地址") // 单位地址
            }
            if (!TextUtils.isEmpty(model.telPhone)) {
                holder.setCopyListener(R.id.lable_unit_phone, R.id.tv_unit_phone, "已复制单位电话") // 单位电话
            }
            if (!TextUtils.isEmpty(model.mobilePhone)) {
                holder.setCopyListener(R.id.lable_phone, R.id.tv_phone, "已复制手机号码") // 手机号码
            }
            if (!TextUtils.isEmpty(model.receiveEmail)) {
                holder.setCopyListener(R.id.lable_mail, R.id.tv_mail, "已复制电子邮箱") // 电子邮箱
            }
            if (!TextUtils.isEmpty(model.bankAccount)) {
                holder.setCopyListener(
                        R.id.lable_bank_account,
                        R.id.tv_bank_account,
                        "已复制银行账号"
                )// 银行账号
            }
            if (!TextUtils.isEmpty(model.bankName)) {
                holder.setCopyListener(R.id.lable_bank, R.id.tv_bank, "已复制开户银行")// 开户银行
            }
            // Copies the whole title as copyTitleInfo formats it, whichever rows are shown.
            holder.getView<ConstraintLayout>(R.id.clCopyInfo).setOnClickListener { v: View ->
                copyTitleInfo(model, v)
            }
        }
    }
}
