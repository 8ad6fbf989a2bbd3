/*
 * Shows a bottom sheet with the same link-share rows as the plain invoice share dialog, plus four
 * file-share rows. All eight rows route their tapped view to one onClickListener and then dismiss.
 * The caller must branch on that view, for example its id, to choose link or file sharing and the
 * target. Cancel records a click event through MobclickAgent and closes without notifying the
 * listener.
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
import ltd.deepblue.eip.databinding.DialogShareInvoicePrintFileBinding

class ShareInvoicePrintFileDialog(
    context: Context,
    dialogTitleText: String = "将发票打印单分享到",
    onClickListener: View.OnClickListener,
) : Dialog(context, R.style.BottomDialog) {

    private var binding: DialogShareInvoicePrintFileBinding? = null
    /**
     * Read at tap time; reassigning it redirects all eight rows.
     */
    var onClickListener = onClickListener

    init {
        val inflate = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflate, R.layout.dialog_share_invoice_print_file, null, false)
        binding?.root?.let { setContentView(it) }
        val dialogWindow = window
        // Throws if the dialog has no window; the attributes are written back to apply full width,
        // content height and bottom gravity.
        val lp = dialogWindow!!.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT //宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT //高度
        lp.gravity = Gravity.BOTTOM
        dialogWindow.attributes = lp

        binding?.tvShareTitle?.text = dialogTitleText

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

        // File-share rows behave like the link rows; only the view passed to the listener differs.
        binding?.rlWeChatFileShare?.setOnClickListener {
            this.onClickListener.onClick(it)
            dismiss()
        }

        binding?.rlQqFileShare?.setOnClickListener {
            this.onClickListener.onClick(it)
            dismiss()
        }

        binding?.rlEmailFileShare?.setOnClickListener {
            this.onClickListener.onClick(it)
            dismiss()
        }
        binding?.rlMoreFileShare?.setOnClickListener {
            this.onClickListener.onClick(it)
            dismiss()
        }

        // Does not call onClickListener, so the caller is not told about cancellation.
        binding?.btnCancel?.setOnClickListener {
            MobclickAgent.onEvent(it.context, "click", "分享弹窗-取消")
            dismiss()
        }
    }
}
