/*
 * Shows a bottom-styled dialog that stretches its window to full width and sets up two buttons.
 * Close logs an analytics event and dismisses the dialog. Copy logs an event, dismisses, puts a
 * fixed plain-text message on the system clipboard and shows a confirmation toast.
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

class FinanceToolkitDialog(context: Context) : Dialog(context, R.style.BottomDialog) {
    init {
        setContentView(R.layout.dialog_get_finance_toolkit)

        // 令 Dialog 沾满整个宽度
        val dialogWindow = window!!
        // Reassigning the attributes below applies the new width, height and gravity to the
        // window.
        val lp = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        dialogWindow.attributes = lp

        // These lookups must run after setContentView, because until then the dialog holds none of
        // these views.
        findViewById<View>(R.id.ibClose).setOnClickListener { view -> onCloseClick(this, view) }
        findViewById<View>(R.id.btnCopyLink).setOnClickListener { view -> onCopyClick(this, view) }
    }

    private fun onCloseClick(dialog: FinanceToolkitDialog, view: View) {
        MobclickAgent.onEvent(view.context, "click", "财务工具包弹窗-关闭")
        dialog.dismiss()
    }

    private fun onCopyClick(dialog: FinanceToolkitDialog, view: View) {
        MobclickAgent.onEvent(view.context, "click", "财务工具包弹窗-复制")
        dialog.dismiss()
        val clipboardManager = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip has a null label and carries the whole message as a single plain-text string.
        val clipData = ClipData.newPlainText(null, "链接: https://pan.baidu.com/s/1df5Utv5K7-4mzkfDwNh3Lg 提取码: 7sac 复制这段内容后打开百度网盘手机App，操作更方便哦")
        clipboardManager.setPrimaryClip(clipData)
        ToastUtil.getInstance().showToast("复制成功")
    }
}
