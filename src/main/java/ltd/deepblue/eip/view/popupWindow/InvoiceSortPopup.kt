/*
 * Builds a popup menu, anchored to a view, for choosing between two invoice sort orders. The
 * constructor builds the menu once, highlights the row that matches sortMode and stores the
 * PopWindow. showDropDown or showMenu then shows it near the right edge of the screen. Clicking a
 * row posts IntState(0) or IntState(1) on the default EventBus and dismisses the popup, leaving
 * listeners elsewhere to apply the sort. The popup never changes its own sortMode or highlighting
 * afterwards.
 */
package ltd.deepblue.eip.view.popupWindow

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import ltd.deepblue.eip.invoice.data.IntState

import ltd.deepblue.eip.R
import ltd.deepblue.eip.utils.ColorUtil
import ltd.deepblue.eip.util.DensityUtils
import ltd.deepblue.eip.invoice.SafeClickListener

import org.greenrobot.eventbus.EventBus

class InvoiceSortPopup(
        var view: View,
        var sortMode: Int //0: 记录日期 1: 开票日期
) {
    private val mContext: Context = view.context
    /**
     * Screen width in pixels, read once at construction and used to place the popup's x offset.
     */
    private var width: Int = 0
    /**
     * Stays null until initPopWindow finishes building it. The show methods and row listeners
     * dereference it with !!, which relies on init having run first.
     */
    private var popWindow: PopWindow? = null

    init {
        initPopWindow(view, sortMode)
    }


    private fun initPopWindow(view: View, sortMode: Int) {
        val wm = view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        width = wm.defaultDisplay.width
        val contentView = View.inflate(view.context, R.layout.popwindow_invoice_sort_menu, null)
        val tvRecordDate = contentView.findViewById<TextView>(R.id.tvRecordDate)
        val ivRecordDateIcon = contentView.findViewById<ImageView>(R.id.ivRecordDateIcon)
        val tvInvocieDate = contentView.findViewById<TextView>(R.id.tvInvocieDate)
        val ivInvioceDateIcon = contentView.findViewById<ImageView>(R.id.ivInvioceDateIcon)
        // Any value other than 0 counts as invoice-date sorting. For example, sortMode 2
        // highlights the invoice-date row.
        if (sortMode == 0) {
            tvRecordDate.setTextColor(ColorUtil.getColor(R.color.eip_invoice_sort_pressed))
            ivRecordDateIcon.setImageResource(R.drawable.eip_ic_invocie_sort_by_record_date_pressed)
            tvInvocieDate.setTextColor(ColorUtil.getColor(R.color.eip_text_color_9))
            ivInvioceDateIcon.setImageResource(R.drawable.eip_ic_invocie_sort_by_invoice_date_normal)
        } else {
            tvRecordDate.setTextColor(ColorUtil.getColor(R.color.eip_text_color_9))
            ivRecordDateIcon.setImageResource(R.drawable.eip_ic_invocie_sort_by_record_date_normal)
            tvInvocieDate.setTextColor(ColorUtil.getColor(R.color.eip_invoice_sort_pressed))
            ivInvioceDateIcon.setImageResource(R.drawable.eip_ic_invocie_sort_by_invoice_date_pressed)
        }
        contentView.findViewById<View>(R.id.ll_record_date_sort).setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View) {
                // Only the event is posted here; the receiver must re-sort and, if it wants the
                // new highlight shown, create a new popup.
                EventBus.getDefault().post(IntState(0))
                popWindow!!.dismiss()
            }
        })
        contentView.findViewById<View>(R.id.ll_invoice_date_sort).setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View) {
                EventBus.getDefault().post(IntState(1))
                popWindow!!.dismiss()
            }
        })

        popWindow = PopWindow.Builder(view.context)
                .setView(contentView)
                .setFocusable(true) //允许焦点显示 界面不可操作
                .setOutsideTouchable(true) // 允许popWindow 的范围外触摸事件
                .enableBackgroundDark(true) //显示的时候设置背景色
                .setBgDarkAlpha(0.7f)  //背景色深度
                .setAnimationStyle(R.style.PopWindowStyle)
                .create()
    }


    fun showDropDown() {
        // The x offset is the screen width minus 178dp converted to pixels. For example, a
        // 1080px-wide screen with dp2px scaling 178 to 534 gives an offset of 546.
        popWindow!!.showAsDropDown(view, width - DensityUtils.dp2px(view.context, 178.0f), 0)
    }


    /**
     * Uses the same x offset as showDropDown. When isLibrary is true, the y offset is the raw
     * value 95, which is not passed through dp2px.
     */
    fun showMenu(isLibrary: Boolean) {
        if (isLibrary) {
            popWindow!!.showAsDropDown(view, width - DensityUtils.dp2px(view.context, 178.0f), 95)
        } else {
            popWindow!!.showAsDropDown(view, width - DensityUtils.dp2px(view.context, 178.0f), 0)
        }
    }
}
