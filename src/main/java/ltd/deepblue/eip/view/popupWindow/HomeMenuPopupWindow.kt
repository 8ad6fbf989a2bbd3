/*
 * Builds the home screen's drop-down menu once, during construction, and shows it below the anchor
 * view on request. The init block inflates the menu layout and hides the recommend entry when the
 * share feature lookup returns null. It then wires four entries (recommend, scan, invoice print,
 * help and feedback) and builds a dimmed, focusable EipPopWindow. Every entry handler runs its
 * action and then dismisses that popup.
 */
package ltd.deepblue.eip.view.popupWindow

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.launcher.ARouter
import com.umeng.analytics.MobclickAgent
import ltd.deepblue.eip.R
import ltd.deepblue.eip.apiimp.UIActionConfigsTreeAsyncImp
import ltd.deepblue.eip.ui.activity.QRCodeScanActivity
import ltd.deepblue.eip.ui.activity.WebViewActivity
import ltd.deepblue.eip.util.DensityUtils
import ltd.deepblue.eip.util.InvoiceTitleShare
import ltd.deepblue.eip.util.OnClickCheckLogin
import ltd.deepblue.eip.invoice.config.SystemConfig

class HomeMenuPopupWindow(internal var activity: Activity, internal var view: View) {

    private var popWindow: EipPopWindow? = null
    private var width = 0

    private fun buildTransaction(type: String?): String {
        val currentTimeMillis = System.currentTimeMillis()
        return if (type == null) {
            currentTimeMillis.toString()
        } else {
            type + currentTimeMillis
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block must stay
     * below the popWindow and width declarations; above them, their null and 0 would overwrite
     * what setup assigns.
     */
    init {
        initPopupWindow(view)
    }


    private fun initPopupWindow(v: View) {
        val windowManager = view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Screen width in pixels, used only for the horizontal offset in showAsDropDown.
        width = windowManager.defaultDisplay.width
        // This local shadows the anchor property, so the lookups below search the inflated menu,
        // not the anchor.
        val view = View.inflate(v.context, R.layout.popwindow_home_menu, null)

        // Hide the recommend entry when the share feature is not configured
        if (UIActionConfigsTreeAsyncImp.getFeatures("sharePSBFeature") == null) {
            view.findViewById<View>(R.id.ll_edit).visibility = View.GONE
            view.findViewById<View>(R.id.v_edit_divide_line).visibility = View.GONE
        }

        view.findViewById<View>(R.id.ll_edit).setOnClickListener(object : OnClickCheckLogin() {
            override fun onLoggedInClick(view: View) {
                MobclickAgent.onEvent(
                    view.context,
                    "click",
                    "首页-加号-推荐给好友"
                )
                InvoiceTitleShare.shareToFriends(activity)
                // popWindow is assigned at the end of initPopupWindow, before the menu can ever be
                // shown, so it is set whenever a tap reaches here.
                popWindow!!.dismiss()
            }
        })

        view.findViewById<View>(R.id.ll_scan).setOnClickListener(object : OnClickCheckLogin() {
            override fun onLoggedInClick(view: View) {
                QRCodeScanActivity.startScan(view.context as Activity)
                popWindow!!.dismiss()
            }
        })

        view.findViewById<View>(R.id.ll_invoice_print).setOnClickListener(object : OnClickCheckLogin() {
            override fun onLoggedInClick(view: View) {
                ARouter.getInstance().build("/App/Invoice/Print").navigation()
                popWindow!!.dismiss()
            }
        })

        view.findViewById<View>(R.id.ll_help_and_feed).setOnClickListener(object : OnClickCheckLogin() {
            override fun onLoggedInClick(view: View) {
                MobclickAgent.onEvent(
                    view.context,
                    "click",
                    "首页-加号-帮助与反馈"
                )
                val intent = Intent(view.context, WebViewActivity::class.java)
                intent.putExtra("url", SystemConfig.getInstance().helpFeedbackUrl)
                view.context.startActivity(intent)
                popWindow!!.dismiss()
            }
        })

        popWindow = EipPopWindow.EipPopWindowBuilder(v.context)
            .setContentView(view)
            .setFocusable(true)
            .setOutsideTouchable(true)
            .setDimBackground(true)
            .setDimAlpha(0.7f)
            .setAnimationStyle(R.style.PopWindowStyle)
            .build()
    }

    fun showAsDropDown() {
        // Offsets the menu from the anchor's bottom-left corner by the screen width minus 156dp
        // across and 5dp down; on a 1080px screen where dp2px scales by 3, that is 1080 - 468 =
        // 612px across and 15px down.
        popWindow!!.showAsDropDown(view, width - DensityUtils.dp2px(view.context, 156f), DensityUtils.dp2px(view.context, 5f)
        )
    }

}
