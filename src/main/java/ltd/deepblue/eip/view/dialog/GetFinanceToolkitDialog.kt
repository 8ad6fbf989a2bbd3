/*
 * Shows a centred, full-width dialog with a close control and a copy button, and logs each tap as
 * an analytics click event before the dialog closes. The copy button also puts a fixed share text
 * onto the system clipboard and confirms with a short toast.
 */
package ltd.deepblue.eip.view.dialog

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.umeng.analytics.MobclickAgent
import ltd.deepblue.eip.R
import ltd.deepblue.eip.util.ToastUtil

class GetFinanceToolkitDialog(context: Context) : Dialog(context, R.style.BottomDialog) {

    init {

        setContentView(R.layout.dialog_get_finance_toolkit)
        val dialogWindow = window
        // window!! throws if the dialog has no window; the width matches the parent while the
        // height wraps the content.
        val lp = dialogWindow!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        dialogWindow.attributes = lp

        findViewById<View>(R.id.ibClose)!!.setOnClickListener { v ->
            MobclickAgent.onEvent(v.context, "click", "财务工具包弹窗-关闭")
            dismiss()
        }
        findViewById<View>(R.id.btnCopyLink)!!.setOnClickListener { v ->
            MobclickAgent.onEvent(v.context, "click", "财务工具包弹窗-复制")
            dismiss()
            // The clipboard service is looked up from the clicked view's context, because the
            // dialog has already been dismissed by this point.
            val clipboard = v.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val textCd = ClipData.newPlainText(null, "链接: https://pan.baidu.com/s/1df5Utv5K7-4mzkfDwNh3Lg 提取码: 7sac 复制这段内容后打开百度网盘手机App，操作更方便哦")
            clipboard.setPrimaryClip(textCd)
            ToastUtil.getInstance().showShort("复制成功")
        }
    }
}
