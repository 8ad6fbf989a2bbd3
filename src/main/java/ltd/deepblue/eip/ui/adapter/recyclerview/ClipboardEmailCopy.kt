/*
 * Click handler that puts the InvoiceEmail from an EmailStatsAdapter's data on the system
 * clipboard, shows a copy tip toast, then logs an analytics event labelled with the HomeAdapter's
 * page name.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.umeng.analytics.MobclickAgent
import ltd.deepblue.eip.R
import ltd.deepblue.eip.ui.adapter.entity.home.EmailStatsAdapter
import ltd.deepblue.eip.util.OnClickCheckLogin
import ltd.deepblue.eip.util.ResourceUtils
import ltd.deepblue.eip.util.ToastUtil

internal class ClipboardEmailCopy(
    private val emailStats: EmailStatsAdapter,
    private val adapter: HomeAdapter
) : OnClickCheckLogin() {

  override fun onLoggedInClick(view: View) {
    // clipboard
    val clipboard = view.context
        .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The clip has a null label, and setting it replaces whatever the clipboard held before.
    clipboard.setPrimaryClip(ClipData.newPlainText(null, emailStats.data.InvoiceEmail))

    ToastUtil.getInstance().showShort(ResourceUtils.getString(R.string.eip_tips_copy_mail))
    // The label is pageName followed by "-复制邮箱", so a pageName of "首页" gives "首页-复制邮箱".
    MobclickAgent.onEvent(view.context, "click", adapter.pageName + "-复制邮箱")
  }
}
