/*
 * Builds a dimmed drop-down from popwindow_invoice_search with five choice rows and highlights the
 * row whose index is passed in. Construction inflates the layout, highlights the chosen row and
 * wires all five rows; show then anchors the popup under any view. A tap on row ll_N reports index
 * N-1 and the tapped view to mOnItemClickListener, then closes the popup.
 */
package ltd.deepblue.eip.view.popupWindow

import android.graphics.Color
import android.view.View
import android.widget.TextView
import ltd.deepblue.eip.R

class SearchFilterPopWindow(view: View, position: Int) {

    var mEipPopWindow: EipPopWindow? = null
    var mOnItemClickListener: OnItemClickListener? = null

    init {
        mEipPopWindow = initPopupWindow(view, position)
    }

    fun initPopupWindow(view: View, position: Int): EipPopWindow? {
        val popupView = View.inflate(view.context, R.layout.popwindow_invoice_search, null)!!
        //当前已选择的条目
        when (position) {
            0 -> {
                val textView1 = popupView.findViewById<TextView>(R.id.text1)!!
                textView1.setTextColor(Color.parseColor("#FF00AAFF"))
            }
            1 -> {
                val textView2 = popupView.findViewById<TextView>(R.id.text2)!!
                textView2.setTextColor(Color.parseColor("#FF00AAFF"))
            }
            2 -> {
                val textView3 = popupView.findViewById<TextView>(R.id.text3)!!
                textView3.setTextColor(Color.parseColor("#FF00AAFF"))
            }
            3 -> {
                val textView4 = popupView.findViewById<TextView>(R.id.text4)!!
                textView4.setTextColor(Color.parseColor("#FF00AAFF"))
            }
            4 -> {
                val textView5 = popupView.findViewById<TextView>(R.id.text5)!!
                textView5.setTextColor(Color.parseColor("#FF00AAFF"))
            }
        }
        // These handlers read mOnItemClickListener and mEipPopWindow only when a row is tapped, so
        // both may be assigned after this point. mEipPopWindow is assigned below, before any tap
        // can happen.
        popupView.findViewById<View>(R.id.ll_1)!!.setOnClickListener {
            mOnItemClickListener?.onClick(0, it)
            mEipPopWindow?.dismiss()
        }
        popupView.findViewById<View>(R.id.ll_2)!!.setOnClickListener {
            mOnItemClickListener?.onClick(1, it)
            mEipPopWindow?.dismiss()
        }
        popupView.findViewById<View>(R.id.ll_3)!!.setOnClickListener {
            mOnItemClickListener?.onClick(2, it)
            mEipPopWindow?.dismiss()
        }
        popupView.findViewById<View>(R.id.ll_4)!!.setOnClickListener {
            mOnItemClickListener?.onClick(3, it)
            mEipPopWindow?.dismiss()
        }
        popupView.findViewById<View>(R.id.ll_5)!!.setOnClickListener {
            mOnItemClickListener?.onClick(4, it)
            mEipPopWindow?.dismiss()
        }
        // The field is set here and set again in init from the return value; both assignments hold
        // the same instance.
        mEipPopWindow = EipPopWindow.EipPopWindowBuilder(view.context)
            .setContentView(popupView)
            .setOutsideTouchable(true)
            .setFocusable(true)
            .setTouchable(true)
            .setDimAlpha(0.7f)
            .build()
        return mEipPopWindow
    }

    fun show(anchor: View) {
        // Shows the popup under the given anchor with no offset, which need not be the view passed
        // to the constructor.
        mEipPopWindow!!.showAsDropDown(anchor)
    }

    interface OnItemClickListener {
        fun onClick(position: Int, view: View)
    }
}
