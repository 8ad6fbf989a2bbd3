/*
 * Builds and shows a dimmed drop-down menu that lets the user pick one of two invoice sort orders,
 * record date or invoice date. Construction inflates the layout and highlights the entry that
 * matches the current sortMode. It also wires each entry to post an IntState on the default
 * EventBus (0 for record date, 1 for invoice date) and then close the menu. The popup is created
 * in the init block, so showAsDropDown can be called right after construction.
 */
package ltd.deepblue.eip.view.popupWindow

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import ltd.deepblue.eip.R
import ltd.deepblue.eip.invoice.data.IntState
import ltd.deepblue.eip.util.DensityUtils
import ltd.deepblue.eip.util.OnClickCheckLogin
import ltd.deepblue.eip.util.ResourceUtils
import org.greenrobot.eventbus.EventBus

/**
 * 发票排序弹框
 */
class InvoiceSortPopupWindow(internal var view: View, internal var sortMode: Int) {
    /**
     * Stays null until initPopupWindow runs from init; the click handlers and show methods
     * dereference it with !!, so they rely on init having finished.
     */
    private var popWindow: EipPopWindow? = null
    private val mContext: Context
    /**
     * Screen width in pixels, read once from the default display during construction and used only
     * to compute the horizontal offset.
     */
    private var width = 0

    private fun initPopupWindow(view: View, sortMode: Int) {
        val manager = view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        width = manager.defaultDisplay.width
        val contentView = View.inflate(view.context, R.layout.popwindow_invoice_sort_menu, null)!!
        val tvRecordDate = contentView.findViewById<TextView>(R.id.tvRecordDate)!!
        val ivRecordDateIcon = contentView.findViewById<ImageView>(R.id.ivRecordDateIcon)!!
        val tvInvoiceDate = contentView.findViewById<TextView>(R.id.tvInvocieDate)!!
        val ivInvoiceDateIcon = contentView.findViewById<ImageView>(R.id.ivInvioceDateIcon)!!
        // Any sortMode other than 0 highlights the invoice-date entry, so only 0 selects record
        // date.
        if (sortMode == 0) {
            tvRecordDate.setTextColor(ResourceUtils.getColor(R.color.eip_invoice_sort_pressed))
            ivRecordDateIcon.setImageResource(R.drawable.eip_ic_invocie_sort_by_record_date_pressed)
            tvInvoiceDate.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_9))
            ivInvoiceDateIcon.setImageResource(R.drawable.eip_ic_invocie_sort_by_invoice_date_normal)
        } else {
            tvRecordDate.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_9))
            ivRecordDateIcon.setImageResource(R.drawable.eip_ic_invocie_sort_by_record_date_normal)
            tvInvoiceDate.setTextColor(ResourceUtils.getColor(R.color.eip_invoice_sort_pressed))
            ivInvoiceDateIcon.setImageResource(R.drawable.eip_ic_invocie_sort_by_invoice_date_pressed)
        }
        contentView.findViewById<View>(R.id.ll_record_date_sort)!!.setOnClickListener(object : OnClickCheckLogin() {
            override fun onLoggedInClick(view: View) {
                // The posted value follows the same convention as the constructor's sortMode. The
                // menu itself does not re-sort anything; an EventBus subscriber to IntState must
                // act on it.
                EventBus.getDefault().post(IntState(0))
                popWindow!!.dismiss()
            }
        })
        contentView.findViewById<View>(R.id.ll_invoice_date_sort)!!.setOnClickListener(object : OnClickCheckLogin() {
            override fun onLoggedInClick(view: View) {
                EventBus.getDefault().post(IntState(1))
                popWindow!!.dismiss()
            }
        })
        popWindow = EipPopWindow.EipPopWindowBuilder(view.context)
                .setContentView(contentView)
                .setOutsideTouchable(true)
                .setFocusable(true)
                .setTouchable(true)
                .setDimAlpha(0.7f)
                .setAnimationStyle(R.style.PopWindowStyle).build()
    }

    fun showAsDropDown() {
        // The x offset is the screen width minus 178dp. For example, on a 1080px screen at density
        // 3 this is 1080 - 534 = 546px to the right of the anchor.
        popWindow!!.showAsDropDown(view, width - DensityUtils.dp2px(view.context, 178f), 0)
    }

    fun showAsDropDown(isLibrary: Boolean) {
        if (isLibrary) {
            // Library mode also shifts the menu down by 95. That value is passed unconverted,
            // unlike the x offset, which goes through dp2px.
            popWindow!!.showAsDropDown(view, width - DensityUtils.dp2px(view.context, 178f), 95)
        } else {
            popWindow!!.showAsDropDown(view, width - DensityUtils.dp2px(view.context, 178f), 0)
        }
    }

    /**
     * Runs after the property initializers, so mContext and popWindow are set before any caller
     * can show the menu.
     */
    init {
        mContext = view.context
        initPopupWindow(view, sortMode)
    }
}
