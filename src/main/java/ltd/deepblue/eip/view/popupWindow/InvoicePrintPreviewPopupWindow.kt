/*
 * Builds and shows a popup with two choices above an anchor view. It serves either page layout
 * (type 0) or whether to print an itinerary (any other type). Construction picks one of two
 * layouts by single, wires both option clicks, colours the current choice from SystemConfig and
 * builds the EipPopWindow. Callers then register the item and dismiss callbacks and call
 * showAsDropDown. Both click listeners read mCallBack at click time, so setting it after
 * construction still takes effect.
 */
package ltd.deepblue.eip.view.popupWindow

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import ltd.deepblue.eip.R
import ltd.deepblue.eip.util.OnClickCheckLogin
import ltd.deepblue.eip.invoice.config.SystemConfig

class InvoicePrintPreviewPopupWindow(
    //view 相关
    internal var view: View,
    // 0 页面设置（一页一张/一页两张），其他 是否打印行程单
    internal var type: Int,
    // true 使用大尺寸布局
    internal var single: Boolean
) {
    /**
     * item点击的回调接口类
     */
    interface ItemClickCallBack {
        /**
         * info is the clicked TextView's current text; isFirstItem is true for tv_content1 and
         * false for tv_content2.
         */
        fun clickCallBack(info: String, isFirstItem: Boolean)
    }

    /**
     * Inflated in initPopupWindow and measured again in showAsDropDown to work out the show
     * offsets.
     */
    private var popWindowContentView: View? = null
    private var popWindow: EipPopWindow? = null

    // 数据相关
    private var height = 0
    private var width = 0
    private val mContext: Context = view.context
    private var mCallBack: ItemClickCallBack? = null
    /**
     * Must be set before the popup is dismissed, because the dismiss listener built in
     * initPopupWindow calls it through !! and throws while it is still null.
     */
    private var mDismissCallback: PopupWindow.OnDismissListener? = null

    /**
     * Runs after the property initializers above, so from here on popWindow is non-null, which
     * every later !! on it relies on.
     */
    init {
        initPopupWindow(view, type)
    }

    fun setOnDissmissListener(callBack: PopupWindow.OnDismissListener) {
        mDismissCallback = callBack
    }

    fun setItemClickCallBack(callBack: ItemClickCallBack) {
        mCallBack = callBack
    }

    /**
     * 在anchor上方水平居中显示弹出框
     */
    fun showAsDropDown() {
        val contentView = popWindowContentView
        // The content is measured with the popup's own size specs before showing, because
        // measuredWidth and measuredHeight are needed for the offsets and no layout pass has set
        // them yet.
        contentView!!.measure(
            makeDropDownMeasureSpec(popWindow!!.width),
            makeDropDownMeasureSpec(popWindow!!.height)
        )
        // Centres horizontally against the anchor. For example, content 900px and anchor 300px
        // gives offsetX -300.
        val offsetX = (view.width - contentView.measuredWidth) / 2
        // showAsDropDown places the popup under the anchor's bottom edge, so lifting it by the
        // content height plus the anchor height puts its bottom at the anchor's top; e.g. content
        // 400px and anchor 120px give -520.
        val offsetY = -(contentView.measuredHeight + view.height)
        popWindow!!.showAsDropDown(view, offsetX, offsetY)
    }

    /**
     * Turns a popup size into a measure spec: WRAP_CONTENT becomes UNSPECIFIED so the content
     * takes its natural height, and any other value is an exact pixel size, e.g. width 972 gives
     * EXACTLY 972.
     */
    private fun makeDropDownMeasureSpec(measureSpec: Int): Int {
        val mode: Int =
            if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
                View.MeasureSpec.UNSPECIFIED
            } else {
                View.MeasureSpec.EXACTLY
            }
        return View.MeasureSpec.makeMeasureSpec(
            View.MeasureSpec.getSize(measureSpec),
            mode
        )
    }

    /**
     * 初始化PopWindow
     *
     * @param view
     * @param type
     */
    private fun initPopupWindow(view: View, type: Int) {
        val wm: WindowManager =
            view.getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        width = wm.getDefaultDisplay().width //屏幕宽度
        height = wm.getDefaultDisplay().height //屏幕高度
        if (single) {
            popWindowContentView =
                View.inflate(view.getContext(), R.layout.popwindow_print_preview_page_setting_large, null)
        } else {
            popWindowContentView =
                View.inflate(view.getContext(), R.layout.popwindow_print_preview_page_setting, null)
        }
        // Both ids must exist in each of the two layouts, or the !! at their first use throws.
        val tv_content1 = popWindowContentView?.findViewById<TextView>(R.id.tv_content1)
        val tv_content2 = popWindowContentView?.findViewById<TextView>(R.id.tv_content2)
        // Clicking an option reports it, then recolours both views so the clicked one gets
        // eip_text_color_13 and the other eip_text_color_5, then dismisses; the choice is not
        // written to SystemConfig here.
        tv_content1!!.setOnClickListener(object : OnClickCheckLogin() {
            override fun onLoggedInClick(view: View) {
                if (mCallBack != null) {
                    mCallBack?.clickCallBack(
                        tv_content1.getText().toString(),
                        true
                    )
                }
                tv_content1.setTextColor(view.getContext().resources.getColor(R.color.eip_text_color_13))
                tv_content2!!.setTextColor(view.getContext().resources.getColor(R.color.eip_text_color_5))
                popWindow!!.dismiss()
            }
        })
        tv_content2!!.setOnClickListener(object : OnClickCheckLogin() {
            override fun onLoggedInClick(view: View) {
                if (mCallBack != null) {
                    mCallBack?.clickCallBack(
                        tv_content2.getText().toString(),
                        false
                    )
                }
                tv_content1.setTextColor(view.getContext().resources.getColor(R.color.eip_text_color_5))
                tv_content2.setTextColor(view.getContext().resources.getColor(R.color.eip_text_color_13))
                popWindow!!.dismiss()
            }
        })
        // The starting highlight follows the saved SystemConfig flag for the current type, with
        // the same colour pair the click handlers use.
        if (type == 0) {
            tv_content1.setText(view.getContext().resources.getString(R.string.eip_str_one_page_one_invoice))
            tv_content2.setText(view.getContext().resources.getString(R.string.eip_str_one_page_two_invoice))

            if (SystemConfig.getInstance().isRecordPrintOneInvoicePerPage) {
                tv_content1.setTextColor(view.getContext().getResources().getColor(R.color.eip_text_color_13))
                tv_content2.setTextColor(view.getContext().getResources().getColor(R.color.eip_text_color_5))
            } else {
                tv_content1.setTextColor(view.getContext().getResources().getColor(R.color.eip_text_color_5))
                tv_content2.setTextColor(view.getContext().getResources().getColor(R.color.eip_text_color_13))
            }
        } else {
            tv_content1.setText(view.getContext().resources.getString(R.string.eip_str_print_invoice_itinerary))
            tv_content2.setText(view.getContext().resources.getString(R.string.eip_str_not_print_invoice_itinerary))
            if (SystemConfig.getInstance().isRecordPrintItinerary) {
                tv_content1.setTextColor(view.getContext().getResources().getColor(R.color.eip_text_color_13))
                tv_content2.setTextColor(view.getContext().getResources().getColor(R.color.eip_text_color_5))
            } else {
                tv_content1.setTextColor(view.getContext().getResources().getColor(R.color.eip_text_color_5))
                tv_content2.setTextColor(view.getContext().getResources().getColor(R.color.eip_text_color_13))
            }
        }
        // Width is 90% of the screen width in pixels, e.g. 972 on a 1080px screen; height wraps
        // the content.
        popWindow = EipPopWindow.EipPopWindowBuilder(view.getContext())
            .setContentView(popWindowContentView)
            .setFocusable(true)
            .setOnDismissListener(PopupWindow.OnDismissListener { mDismissCallback!!.onDismiss() })
            .setOutsideTouchable(true)
            .setTouchable(true)
            .setSize((view.context.resources.displayMetrics.widthPixels * 0.9f).toInt(), android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
            .setAnimationStyle(R.style.PrintPopWindowStyle)
            .build()
    }

}
