/*
 * Shows a dimmed drop-down menu for an email detail screen with four actions: reparse, copy, open
 * in browser and delete. Each tap goes through OnClickCheckLogin, then calls the matching
 * OnClickListener method and dismisses the window. The window is built in the constructor, so the
 * listener can be set any time before the user taps. While the listener is still null, a tap only
 * closes the menu.
 */
package ltd.deepblue.eip.view.popupWindow

import android.content.Context
import android.view.View
import android.view.WindowManager
import ltd.deepblue.eip.R
import ltd.deepblue.eip.util.DensityUtils
import ltd.deepblue.eip.util.OnClickCheckLogin

class EipEmailDetailPopupWindow(internal var view: View) {
    private val mContext: Context
    private var popWindow: EipPopWindow? = null
    private var width = 0
    /**
     * Read at tap time rather than captured when the listeners are attached, so it can be set or
     * replaced after construction.
     */
    var onClickListener: OnClickListener? = null

    init {
        this.mContext = view.context
        initPopupWindow(this.view)
    }

    private fun initPopupWindow(menuView: View) {
        val windowManager = menuView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        width = windowManager.defaultDisplay.width
        val popView = View.inflate(menuView.context, R.layout.popwindow_eip_email_detail_menu, null)
        popView.findViewById<View>(R.id.ll_reparse_email).setOnClickListener(object : OnClickCheckLogin() {
            override fun onLoggedInClick(view: View) {
                // The callback runs before dismiss, so the caller's handler executes while the
                // menu is still showing.
                onClickListener?.onReparseEmailClick(view)
                popWindow?.dismiss()
            }
        })
        popView.findViewById<View>(R.id.ll_copy_content).setOnClickListener(object : OnClickCheckLogin() {
            override fun onLoggedInClick(view: View) {
                onClickListener?.onCopyClick(view)
                popWindow?.dismiss()
            }
        })
        popView.findViewById<View>(R.id.ll_browser_open).setOnClickListener(object : OnClickCheckLogin() {
            override fun onLoggedInClick(view: View) {
                onClickListener?.onBrowserOpenClick(view)
                popWindow?.dismiss()
            }
        })
        popView.findViewById<View>(R.id.ll_del).setOnClickListener(object : OnClickCheckLogin() {
            override fun onLoggedInClick(view: View) {
                onClickListener?.onDeleteClick(view)
                popWindow?.dismiss()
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
        // The x offset is relative to the anchor's left edge. If dip2px turns 166 into 498 on a
        // 1080-pixel-wide display, the offset is 582 pixels. There is no vertical gap, unlike the
        // invoice menu's 5dp.
        popWindow!!.showAsDropDown(view, width - DensityUtils.dip2px(view.context, 166f), 0)
    }

    /**
     * One callback per menu entry, each receiving the tapped view.
     */
    interface OnClickListener {
        fun onReparseEmailClick(view: View)
        fun onCopyClick(view: View)
        fun onBrowserOpenClick(view: View)
        fun onDeleteClick(view: View)
    }

}
