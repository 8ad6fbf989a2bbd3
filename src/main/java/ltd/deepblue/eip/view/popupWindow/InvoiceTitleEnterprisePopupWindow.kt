/*
 * Builds a full-screen-width popup holding the enterprise invoice title detail layout and shows it
 * just under an anchor view. The popup is created once in init, so showAsDropDown can be called
 * more than once on the same instance.
 */
package ltd.deepblue.eip.view.popupWindow

import android.content.Context
import android.view.View
import android.view.WindowManager
import ltd.deepblue.eip.R
import ltd.deepblue.eip.util.DensityUtils

class InvoiceTitleEnterprisePopupWindow(internal var view: View) {

    //view 相关
    private var popWindow: EipPopWindow? = null

    // 数据相关
    private var width = 0
    private val mContext: Context = view.context

    /**
     * 在anchor下方显示弹出框，向上偏移25dp
     */
    fun showAsDropDown() {
        // The negative y offset of 25dp, converted to pixels for the current density, pulls the
        // popup up so it overlaps the anchor's lower edge.
        popWindow!!.showAsDropDown(view, 0, -DensityUtils.dp2px(view.getContext(), 25f))
    }

    /**
     * 初始化PopWindow
     *
     * @param view
     */
    private fun initPopupWindow(view: View) {
        val wm: WindowManager =
            view.getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        width = wm.getDefaultDisplay().width //屏幕宽度
        val popWindowContentView: View =
            View.inflate(view.getContext(), R.layout.popwindow_invoice_title_detail_enterprise, null)

        // setTouchable(false) keeps touches from reaching the content; width is the full screen
        // width in pixels and height wraps the content.
        popWindow = EipPopWindow.EipPopWindowBuilder(view.getContext())
            .setContentView(popWindowContentView)
            .setFocusable(true)
            .setOutsideTouchable(true)
            .setTouchable(false)
            .setSize((view.context.resources.displayMetrics.widthPixels * 1.0f).toInt(), android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
            .setAnimationStyle(R.style.InvoiceTitleEnterprisePopWindowStyle)
            .build()
    }

    /**
     * Declared last but still runs after the property initializers, so popWindow is set before any
     * showAsDropDown call.
     */
    init {
        initPopupWindow(view)
    }
}
