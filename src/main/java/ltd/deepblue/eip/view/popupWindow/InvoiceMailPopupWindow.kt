/*
 * Shows a dropdown menu anchored to a given view, with search, secure-mailbox and help entries.
 * The constructor reads the screen width, inflates the menu layout, attaches a click handler to
 * each entry and then builds the popup. Each handler starts its target screen and then dismisses
 * the popup. The tips dot is shown or hidden once, at construction, from the session's
 * VerifiedSafeEmail flag, so it does not change while this object lives.
 */
package ltd.deepblue.eip.view.popupWindow

import com.alibaba.android.arouter.launcher.ARouter
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import ltd.deepblue.eip.R
import ltd.deepblue.eip.cache2.ContentDao
import ltd.deepblue.eip.ui.activity.WebViewActivity
import ltd.deepblue.eip.util.DensityUtils
import ltd.deepblue.eip.util.OnClickCheckLogin
import ltd.deepblue.eip.session.SessionCache

class InvoiceMailPopupWindow(
    internal var view: View
) {
    private val mContext: Context = view.context
    private var popWindow: EipPopWindow? = null
    /**
     * Screen width in pixels, read once in initPopupWindow and used only to place the popup
     * horizontally.
     */
    private var width = 0

    init {
        // popWindow is assigned at the end of initPopupWindow, so it is already set when
        // showAsDropDown or any click handler reaches its !!.
        initPopupWindow(view)
    }

    fun showAsDropDown() {
        // The x offset counts from the anchor's left edge: screen width minus 115dp. For example,
        // on a 1080px screen where dp2px turns 115dp into 345px, the offset is 735px. The popup
        // also sits 5dp below the anchor.
        popWindow!!.showAsDropDown(
            view,
            width - DensityUtils.dp2px(view.context, 115f),
            DensityUtils.dp2px(view.context, 5f)
        )
    }

    private fun buildTransaction(type: String?): String {
        val time = System.currentTimeMillis()
        return type?.plus(time) ?: time.toString()
    }

    private fun initPopupWindow(view: View) {
        val wm = view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // This is the width of the whole display, not of the anchor's parent, so the offset tracks
        // the screen.
        width = wm.defaultDisplay.width
        val inflate = View.inflate(view.context, R.layout.popwindow_invoice_mail_menu, null)
        inflate.findViewById<View>(R.id.llSearch).setOnClickListener(object : OnClickCheckLogin() {
            override fun onLoggedInClick(view: View) {
                ARouter.getInstance().build("/App/Search").navigation(view.context)
                popWindow!!.dismiss()
            }
        })
        val btnBindPhone = inflate.findViewById<View>(R.id.llBindPhone)
        val mViewSpace = inflate.findViewById<View>(R.id.view_bind_phone_separate)
        val mViewTipsDot = inflate.findViewById<View>(R.id.viewTipsDot)
        // This entry uses a plain lambda rather than OnClickCheckLogin, so it navigates with no
        // login check.
        btnBindPhone.setOnClickListener { view1 ->
            ARouter.getInstance().build("/App/SecureMailbox/RealSecureMailbox").navigation(view1.context)
            popWindow!!.dismiss()
        }
        // The dot is visible only while the safe email is unverified. It is set once here, not on
        // each show.
        if (SessionCache.getInstance().userInfo.VerifiedSafeEmail) {
            mViewTipsDot.visibility = View.GONE
        } else {
            mViewTipsDot.visibility = View.VISIBLE
        }
        inflate.findViewById<View>(R.id.llHelpInstruction)
            .setOnClickListener(object : OnClickCheckLogin() {
                override fun onLoggedInClick(view: View) {
                    val intent = Intent(view.context, WebViewActivity::class.java)
                    // The help page URL comes from ContentDao and reaches WebViewActivity under
                    // the "url" extra key.
                    intent.putExtra("url", ContentDao.getMailHelpUrl())
                    view.context.startActivity(intent)
                    popWindow!!.dismiss()
                }
            })
        // The popup is built after every handler has been attached. The handlers read popWindow
        // only when they are clicked, so they never see it before this assignment.
        popWindow = EipPopWindow.EipPopWindowBuilder(view.context)
            .setContentView(inflate)
            .setFocusable(true)
            .setOutsideTouchable(true)
            .setTouchable(true)
            .setDimBackground(true).setDimAlpha(0.7f)
            .setAnimationStyle(R.style.PopWindowStyle)
            .build()
    }
}
