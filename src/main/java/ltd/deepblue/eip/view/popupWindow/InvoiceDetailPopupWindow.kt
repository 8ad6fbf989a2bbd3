/*
 * Builds an invoice-detail action menu with edit, delete, move-to-folder and export entries once,
 * in the init block, and drops it below the anchor view on request. Each entry forwards its tap to
 * the optional onClickListener and then dismisses the popup, whether or not a listener is set. The
 * move-to-folder entry and its divider are hidden when the folder feature lookup returns null. The
 * popup is built last, after all listeners are attached.
 */
package ltd.deepblue.eip.view.popupWindow

import android.content.Context
import android.view.View
import android.view.WindowManager
import ltd.deepblue.eip.R
import ltd.deepblue.eip.apiimp.UIActionConfigsTreeAsyncImp
import ltd.deepblue.eip.util.DensityUtils
import ltd.deepblue.eip.util.OnClickCheckLogin

class InvoiceDetailPopupWindow(internal var view: View) {
    private val mContext: Context = view.context
    private var popWindow: EipPopWindow? = null
    private var width = 0

    /**
     * The owner sets this to receive entry taps; it can be assigned after construction because
     * each handler reads it at tap time, and while it is null a tap only closes the menu.
     */
    var onClickListener: OnClickListener? = null

    interface OnClickListener {
        fun onEditClick(view: View)
        fun onDelClick(view: View)
        fun onMoveFolderClick(view: View)
        fun onExportClick(view: View)
    }

    /**
     * This block sits after the field declarations so that their initial null and 0 do not
     * overwrite what initPopupWindow assigns.
     */
    init {
        initPopupWindow(view)
    }

    private fun initPopupWindow(v: View) {
        val windowManager = v.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        width = windowManager.defaultDisplay.width
        val view = View.inflate(v.context, R.layout.popwindow_invoice_detail, null)!!
        view.findViewById<View>(R.id.ll_edit)!!.setOnClickListener(object : OnClickCheckLogin() {
            override fun onLoggedInClick(v: View) {
                if (null != onClickListener) {
                    onClickListener?.onEditClick(v)
                }
                popWindow?.dismiss()

            }
        })

        view.findViewById<View>(R.id.ll_del)!!.setOnClickListener(object : OnClickCheckLogin() {
            override fun onLoggedInClick(v: View) {
                if (null != onClickListener) {
                    onClickListener?.onDelClick(v)
                }
                popWindow?.dismiss()
            }
        })
        val ll_move_folder = view.findViewById<View>(R.id.ll_move_folder)!!
        val line_move_folder = view.findViewById<View>(R.id.line_move_folder)!!
        ll_move_folder.setOnClickListener(object : OnClickCheckLogin() {
            override fun onLoggedInClick(v: View) {
                if (null != onClickListener) {
                    onClickListener?.onMoveFolderClick(v)
                }
                popWindow?.dismiss()
            }
        })
        // Hide the move-to-folder entry when the folder feature is not configured
        if (UIActionConfigsTreeAsyncImp.getFeatures("invoiceFolderFeature") == null) {
            // The divider is hidden along with the entry so no stray separator line remains.
            ll_move_folder.visibility = View.GONE
            line_move_folder.visibility = View.GONE
        }
        view.findViewById<View>(R.id.ll_move_export)!!.setOnClickListener(object : OnClickCheckLogin() {
            override fun onLoggedInClick(v: View) {
                if (null != onClickListener) {
                    onClickListener?.onExportClick(v)
                }
                popWindow?.dismiss()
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
        // Shifts the menu 60dp left of the anchor's left edge, flush with its bottom; where dp2px
        // scales by 2, that is 120px.
        popWindow!!.showAsDropDown(view, -DensityUtils.dp2px(view.context, 60f), 0)
    }
}
