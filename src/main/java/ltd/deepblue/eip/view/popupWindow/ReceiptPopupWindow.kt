/*
 * Shows a full-width, dimmed drop-down from the popwindow_receipt layout and reports which row was
 * tapped. The constructor inflates and wires everything, so showAsDropDown can be called at once.
 * Each row click passes the row, its index and its label to onItemClickListener, then closes the
 * popup.
 */
package ltd.deepblue.eip.view.popupWindow

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import ltd.deepblue.eip.R
import ltd.deepblue.eip.util.DensityUtils

class ReceiptPopupWindow(internal var view: View) {
    private val mContext: Context
    private var popWindow: EipPopWindow? = null
    var onItemClickListener: OnItemClickListener? = null
    private var width = 0

    init {
        mContext = view.context
        initPopupWindow(view)
    }

    private fun initPopupWindow(view: View) {
        val wm = view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        width = wm.defaultDisplay.width
        val popupView = View.inflate(view.context, R.layout.popwindow_receipt, null)
        val llRoot = popupView.findViewById<LinearLayout>(R.id.root)!!

        //所有条目的数量
        val childCount = llRoot.childCount

        popWindow = EipPopWindow.EipPopWindowBuilder(view.context)
            .setContentView(popupView)
            .setOutsideTouchable(true)
            .setFocusable(true)
            .setTouchable(true)
            .setDimBackground(true).setDimAlpha(0.7f)
            .build()
        // The popup's width is set to the display width in pixels after the builder has run.
        popWindow?.popupWindow?.width = width
        for (i in 0 until childCount) {
            // Each child of root must be a RelativeLayout whose child at index 1 is a TextView, or
            // these casts throw. The index i counts every child, so it is the row's position
            // within root.
            val layout = llRoot.getChildAt(i) as RelativeLayout? ?: continue
            val textView = layout.getChildAt(1) as TextView
            // The listener is read at click time, so it may be set after construction. The popup
            // closes even when no listener is set.
            layout.setOnClickListener {
                if (onItemClickListener != null) {
                    onItemClickListener?.onItemClick(
                        layout, i,
                        textView.text.toString()
                    )
                }
                popWindow?.dismiss()
            }
        }
    }

    fun showAsDropDown() {
        popWindow!!.showAsDropDown(view, 0, -DensityUtils.dp2px(view.context, 0f))
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, text: String)
    }
}
