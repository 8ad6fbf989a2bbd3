/*
 * Builds a bottom-anchored, full-width sheet offering four link-share targets plus a cancel
 * button. Each share row passes the tapped view to the shared onClickListener and then dismisses,
 * so the caller tells the targets apart by that view. Cancel only logs an analytics event and
 * dismisses.
 */
package ltd.deepblue.eip.view.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.umeng.analytics.MobclickAgent
import ltd.deepblue.eip.R
import ltd.deepblue.eip.databinding.DialogShareInvoiceBinding

class ShareInvoiceDialog(
    context: Context,
    dialogTitleText: String = "将发票分享到",
    onClickListener: View.OnClickListener,
) : Dialog(context, R.style.BottomDialog) {

    private var binding: DialogShareInvoiceBinding? = null
    /**
     * Looked up when a row is tapped, so replacing it after construction takes effect for later
     * taps.
     */
    var onClickListener = onClickListener

    init {
        val inflate = LayoutInflater.from(context)
        // Inflated without a parent, so the root is set as the content view directly.
        binding = DataBindingUtil.inflate(inflate, R.layout.dialog_share_invoice, null, false)
        binding?.root?.let { setContentView(it) }
        val dialogWindow = window
        val lp = dialogWindow!!.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT //宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT //高度
        lp.gravity = Gravity.BOTTOM
        dialogWindow.attributes = lp

        binding?.tvShareTitle?.text = dialogTitleText

        // The listener runs before dismiss, while the dialog is still showing.
        binding?.rlWeChatLinkShare?.setOnClickListener {
            this.onClickListener.onClick(it)
            dismiss()
        }

        binding?.rlQqLinkShare?.setOnClickListener {
            this.onClickListener.onClick(it)
            dismiss()
        }

        binding?.rlCopyLinkShare?.setOnClickListener {
            this.onClickListener.onClick(it)
            dismiss()
        }
        binding?.rlMoreLinkShare?.setOnClickListener {
            this.onClickListener.onClick(it)
            dismiss()
        }

        binding?.btnCancel?.setOnClickListener {
            MobclickAgent.onEvent(it.context, "click", "分享弹窗-取消")
            dismiss()
        }
    }
}
