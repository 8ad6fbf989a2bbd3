/*
 * Builds a dimmed drop-down menu with two entries, receive-invoice settings and help. Each entry's
 * tap goes through OnClickCheckLogin before its handler runs. The constructor inflates the layout
 * and builds the EipPopWindow right away, so showAsDropDown can be called any time after
 * construction. A logged-in tap logs a MobclickAgent click event, navigates, then dismisses the
 * window. The help entry picks its destination from the provider's Code.
 */
package ltd.deepblue.eip.view.popupWindow

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.launcher.ARouter
import com.umeng.analytics.MobclickAgent
import ltd.deepblue.eip.R
import ltd.deepblue.eip.http.model.crawl.spider.SpiderProvider
import ltd.deepblue.eip.ui.activity.WebViewActivity
import ltd.deepblue.eip.util.DensityUtils
import ltd.deepblue.eip.util.OnClickCheckLogin

/**
 * view supplies the Context and is also the anchor passed to showAsDropDown; helpUrl is read only
 * when the provider is outside the guide list.
 */
class CrawlThirdPlatformInvoicesPopupWindow(internal var view: View, internal var helpUrl: String, internal var mSpiderProvider: SpiderProvider) {
    private val mContext: Context
    private var popWindow: EipPopWindow? = null
    /**
     * Display width in pixels, read once at construction and later used to push the menu toward
     * the right edge.
     */
    private var width = 0

    init {
        this.mContext = view.context
        initPopupWindow(this.view)
    }

    // Appends the current time in milliseconds; only the time if type is null.
    private fun buildTransaction(type: String?): String {
        var type = type
        val timestamp = System.currentTimeMillis()
        if (type == null) {
            return timestamp.toString()
        }
        type += timestamp
        return type
    }

    private fun initPopupWindow(menuView: View) {
        val windowManager = menuView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        width = windowManager!!.defaultDisplay.width
        val popView = View.inflate(menuView.context, R.layout.popwindow_invoice_didi_menu, null)
        popView.findViewById<View>(R.id.llCrawlSetting).setOnClickListener(object : OnClickCheckLogin() {
            override fun onLoggedInClick(view: View) {
                MobclickAgent.onEvent(view.context, "click", "第三方发票页面-收票设置")
                ARouter.getInstance().build("/App/Setting/ReceiveInvoiceSetting").navigation()
                // popWindow is assigned at the end of initPopupWindow, before the menu can be
                // shown or tapped, so the non-null assertion holds here.
                popWindow!!.dismiss()
            }
        })
        popView.findViewById<View>(R.id.llHelpInstruction).setOnClickListener(object : OnClickCheckLogin() {
            override fun onLoggedInClick(view: View) {
                MobclickAgent.onEvent(view.context, "click", "第三方发票页面-帮助说明")
                // These providers open the in-app guide; the others open the help page.
                if (mSpiderProvider.Code != "Jd" && mSpiderProvider.Code != "Csair" && mSpiderProvider.Code != "Etc" && mSpiderProvider.Code != "Ctrip") {
                    // Code is compared case-sensitively, so a value like "jd" does not match "Jd"
                    // and lands in this WebView branch.
                    val it = Intent(view.context, WebViewActivity::class.java)
                    it.putExtra("url", helpUrl)
                    view.context.startActivity(it)
                } else {
                    // The whole provider object is handed to the guide screen under the key
                    // "mSpiderProvider".
                    ARouter.getInstance().build("/App/CrawlThirdPlatformGuideActivity").withObject("mSpiderProvider", mSpiderProvider).navigation()
                }
                popWindow!!.dismiss()
            }
        })
        popWindow = EipPopWindow.EipPopWindowBuilder(menuView.context).setContentView(popView)
                .setTouchable(true)
                .setOutsideTouchable(true)
                .setFocusable(true)
                .setDimBackground(true).setDimAlpha(0.7f)
                .setAnimationStyle(R.style.PopWindowStyle)
                .build()
    }

    fun showAsDropDown() {
        // The x offset is measured from the anchor's left edge. If dip2px turns 115 into 345 on a
        // 1080-pixel-wide display, the offset is 735 pixels, and the menu drops 5dp below the
        // anchor.
        popWindow!!.showAsDropDown(view, width - DensityUtils.dip2px(view.context, 115f), DensityUtils.dip2px(view.context, 5f))
    }

}
