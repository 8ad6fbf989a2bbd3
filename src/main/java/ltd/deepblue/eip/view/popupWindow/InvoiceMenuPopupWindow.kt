/*
 * Shows the invoice screen's dropdown menu, with entries for edit, Alipay, scan, mailbox, camera,
 * PDF import and recycle bin. The constructor reads the screen width, inflates the layout,
 * attaches an OnClickCheckLogin handler to each entry and builds the popup. The showAsDropDown
 * overloads then place it. Every entry runs the same steps in the same order: it starts its
 * target, dismisses the popup and posts a new StatusHolder on the default EventBus. The mail entry
 * also branches on the session's isOpenedEipMail flag.
 */
package ltd.deepblue.eip.view.popupWindow

import com.alibaba.android.arouter.launcher.ARouter
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager
import ltd.deepblue.eip.R
import ltd.deepblue.eip.invoice.data.StatusHolder
import ltd.deepblue.eip.ui.activity.QRCodeScanActivity
import ltd.deepblue.eip.ui.activity.TakePhotoActivity
import ltd.deepblue.eip.ui.activity.securemailbox.BindPhoneMailBoxActivity
import ltd.deepblue.eip.util.AppRoute
import ltd.deepblue.eip.util.DensityUtils
import ltd.deepblue.eip.util.OnClickCheckLogin
import ltd.deepblue.eip.alipay.AlipayAuthHelper
import ltd.deepblue.eip.session.SessionCache
import org.greenrobot.eventbus.EventBus

class InvoiceMenuPopupWindow(
    internal var view: View
) {
    private val mContext: Context = view.context
    private var popWindow: EipPopWindow? = null
    /**
     * Screen width in pixels, read once at construction. Both showAsDropDown overloads measure the
     * horizontal offset back from this value.
     */
    private var width = 0

    init {
        initPopupWindow(view)
    }

    fun showAsDropDown() {
        // This placement sits 166dp in from the screen width, with no vertical shift. It is the
        // same as calling showAsDropDown(false).
        popWindow!!.showAsDropDown(
            view,
            width - DensityUtils.dp2px(view.context, 166f),
            0
        )
    }

    fun showAsDropDown(isLibrary: Boolean) {
        // The library placement moves 24dp further left (190dp instead of 166dp) and 95 down. The
        // 95 is raw pixels, not converted by dp2px, so its physical size depends on screen
        // density.
        if (isLibrary) {
            popWindow!!.showAsDropDown(
                view,
                width - DensityUtils.dp2px(view.context, 190f),
                95
            )
        } else {
            popWindow!!.showAsDropDown(
                view,
                width - DensityUtils.dp2px(view.context, 166f),
                0
            )
        }
    }

    private fun initPopupWindow(view: View) {
        val wm = view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        width = wm.defaultDisplay.width
        val inflate = View.inflate(view.context, R.layout.popwindow_invoice_menu, null)
        // Each findViewById is followed by !!, so the call throws if popwindow_invoice_menu lacks
        // that id.
        inflate.findViewById<View>(R.id.ll_edit)!!
            .setOnClickListener(object : OnClickCheckLogin() {
                override fun onLoggedInClick(view: View) {
                    AppRoute.openInvoiceEdit(view.context)
                    popWindow!!.dismiss()
                    // The StatusHolder is posted after dismiss on every entry, so subscribers
                    // receive it once the menu has closed.
                    EventBus.getDefault().post(StatusHolder())
                }
            })
        inflate.findViewById<View>(R.id.ll_alipay_bag)!!.setOnClickListener(object : OnClickCheckLogin() {
            override fun onLoggedInClick(view: View) {
                AlipayAuthHelper.start(view.context)
                popWindow!!.dismiss()
                EventBus.getDefault().post(StatusHolder())
            }
        })
        inflate.findViewById<View>(R.id.ll_scan)!!.setOnClickListener(object : OnClickCheckLogin() {
            override fun onLoggedInClick(view: View) {
                // The cast requires the clicked view's context to be an Activity. Any other
                // context throws ClassCastException.
                QRCodeScanActivity.startScan(view.context as Activity)
                popWindow!!.dismiss()
                EventBus.getDefault().post(StatusHolder())
            }
        })
        inflate.findViewById<View>(R.id.ll_mail)!!.setOnClickListener(object : OnClickCheckLogin() {
            override fun onLoggedInClick(view: View) {
                // The flag is read at click time, so it reflects the session as it is when the
                // entry is tapped.
                val isOpenedEipMail = SessionCache.getInstance().userInfo.isOpenedEipMail
                if (isOpenedEipMail) {
                    // No context is passed to navigation here, unlike the ARouter calls in
                    // InvoiceMailPopupWindow.
                    ARouter.getInstance().build("/App/Invoice/EipMail").navigation()
                } else {
                    // Uses mContext captured at construction rather than the clicked view's
                    // context. The screen's opener goes to the mailbox when the phone is verified,
                    // else to the phone binding.
                    BindPhoneMailBoxActivity.gotoOpenMailBox(mContext)
                }
                popWindow!!.dismiss()
                EventBus.getDefault().post(StatusHolder())
            }
        })
        inflate.findViewById<View>(R.id.ll_Camera)!!.setOnClickListener(object : OnClickCheckLogin() {
            override fun onLoggedInClick(view: View) {
                TakePhotoActivity.start4(view.context)
                popWindow!!.dismiss()
                EventBus.getDefault().post(StatusHolder())
            }
        })
        inflate.findViewById<View>(R.id.ll_pdf_input)!!.setOnClickListener(object : OnClickCheckLogin() {
            override fun onLoggedInClick(view: View) {
                ARouter.getInstance().build("/App/PDFInput").navigation()
                popWindow!!.dismiss()
                EventBus.getDefault().post(StatusHolder())
            }
        })
        inflate.findViewById<View>(R.id.ll_recycle_bin)!!.setOnClickListener(object : OnClickCheckLogin() {
            override fun onLoggedInClick(view: View) {
                ARouter.getInstance().build("/App/RecyclerBin").navigation()
                popWindow!!.dismiss()
                EventBus.getDefault().post(StatusHolder())
            }
        })
        // The builder settings match InvoiceMailPopupWindow's: focusable, outside touchable,
        // dimmed background at 0.7 and the PopWindowStyle animation.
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
