/*
 * Builds a dimmed drop-down action menu for one invoice title, with entries to add, edit, set as
 * default and delete. Add and edit navigate through ARouter. Set-default and delete send a
 * request, observe it through a DialogObserver, and on success show a toast and post an
 * EventMessage whose type tells subscribers which action finished. For enterprise titles the
 * layout is reconfigured: delete is hidden, and the edit entry becomes a remark entry that opens a
 * different route. Everything is built in init, so showAsDropDown may be called straight after
 * construction.
 */
package ltd.deepblue.eip.view.popupWindow

import com.alibaba.android.arouter.launcher.ARouter
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import ltd.deepblue.eip.R
import ltd.deepblue.eip.api.service.InvoiceApi
import ltd.deepblue.eip.api.service.InvoiceTitleApi
import ltd.deepblue.eip.holder.general.EventMessage
import ltd.deepblue.eip.holder.general.ExtraHolder
import ltd.deepblue.eip.http.callback.DialogObserver
import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel
import ltd.deepblue.eip.http.request.DeleteInvoiceTitleRequest
import ltd.deepblue.eip.http.request.invoicetitle.SetDefaultInvoiceTitleRequest
import ltd.deepblue.eip.http.response.base.ApiResponseBase
import ltd.deepblue.eip.util.DensityUtils
import ltd.deepblue.eip.util.OnClickCheckLogin
import ltd.deepblue.eip.util.RxTransformers
import ltd.deepblue.eip.util.ToastUtil
import org.greenrobot.eventbus.EventBus

/**
 * 发票抬头详情页列表弹框
 */
class InvoiceTitleMenuPopupWindow(internal var mInvoiceTitleModel: InvoiceTitleModel, internal var view: View) {
    private var popWindow: EipPopWindow? = null
    /**
     * The anchor view's context, handed to both observers as their DialogObserver context.
     */
    private val mContext: Context
    private var width = 0

    /**
     * Used only for enterprise titles: closes the menu and opens the remark page, passing the
     * model under the key "mInvoiceTitleModel".
     */
    private fun onEditClicked(view: View) {
        popWindow!!.dismiss()
        ARouter.getInstance().build("/App/InvoiceTitle/InvoiceTitleRemark")
                .withObject("mInvoiceTitleModel", mInvoiceTitleModel).navigation()
    }

    private fun initPopupWindow(view: View) {
        val manager = view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        width = manager.defaultDisplay.width
        val contentView = View.inflate(view.context, R.layout.popwindow_invoice_title_detail_menu, null)
        contentView.findViewById<View>(R.id.ll_add_title)!!.setOnClickListener(object : OnClickCheckLogin() {
            override fun onLoggedInClick(view: View) {
                popWindow!!.dismiss()
                // No model is passed here, unlike edit, which hands over the current title as
                // "data"; only the isFromDetailCreate flag is set.
                ARouter.getInstance().build("/App/InvoiceTitle/AddOrEdit")
                        .withBoolean("isFromDetailCreate", true).navigation()
            }
        })
        contentView.findViewById<View>(R.id.ll_edit)!!.setOnClickListener(object : OnClickCheckLogin() {
            override fun onLoggedInClick(view: View) {
                popWindow!!.dismiss()
                ARouter.getInstance().build("/App/InvoiceTitle/AddOrEdit")
                        .withObject("data", mInvoiceTitleModel).navigation()
            }
        })
        contentView.findViewById<View>(R.id.ll_default)!!.setOnClickListener(object : OnClickCheckLogin() {
            @SuppressLint("CheckResult")
            override fun onLoggedInClick(view: View) {
                // The menu is dismissed before the request starts, so it is already closed when
                // the observer reports the result.
                popWindow!!.dismiss()
                val request = SetDefaultInvoiceTitleRequest()
                request.Id = mInvoiceTitleModel.Id
                // 默认抬头
                //设置默认发票抬头
                val invoiceTitleService = InvoiceTitleApi.getInvoiceTitleService()
                // The returned disposable is not kept, which is why the CheckResult lint warning
                // is suppressed on this handler.
                invoiceTitleService.setDefaultInvoiceTitle(request)
                        .compose(RxTransformers.ioToMainTransformer())
                        .subscribeWith(SetDefaultInvoiceTitleObserver(mContext))
            }
        })
        contentView.findViewById<View>(R.id.ll_del)!!.setOnClickListener(object : OnClickCheckLogin() {
            @SuppressLint("CheckResult")
            override fun onLoggedInClick(view: View) {
                popWindow!!.dismiss()

                //删除发票抬头
                val request = DeleteInvoiceTitleRequest.Builder()
                        .DeleteType(0)
                        .Ids(mInvoiceTitleModel.Id)
                        .build()
                // Ids receives only this title's Id, so the request names a single title.
                InvoiceApi.getInstance().deleteInvoiceTitle(request)
                        .compose(RxTransformers.ioToMainTransformer())
                        .subscribeWith(DeleteInvoiceTitleObserver(mContext))
            }
        })

        //企业抬头
        if (mInvoiceTitleModel.isEnterpriseInvoiceTitle) {
            // Enterprise titles cannot be deleted from this menu: the delete row and its separator
            // are hidden, and the edit row and its divider are forced visible.
            contentView.findViewById<View>(R.id.ll_del)!!.setVisibility(View.GONE)
            contentView.findViewById<View>(R.id.viewDelete)!!.setVisibility(View.GONE)
            contentView.findViewById<View>(R.id.divider_line_edit)!!.setVisibility(View.VISIBLE)
            contentView.findViewById<View>(R.id.ll_edit)!!.setVisibility(View.VISIBLE)
            (contentView.findViewById<View>(R.id.mImEdit)!! as ImageView).setImageResource(R.drawable.ic_invoice_title_menu_remark)
            (contentView.findViewById<View>(R.id.mTvEdit)!! as TextView).text = "备注"
            // Setting this listener replaces the OnClickCheckLogin listener installed above. As a
            // result, the remark entry opens without that login check and never reaches the
            // AddOrEdit route.
            contentView.findViewById<View>(R.id.ll_edit)!!.setOnClickListener { view -> onEditClicked(view) }
        }
        // Unlike the plain builder chain elsewhere, background dimming is switched on explicitly
        // here, together with the 0.7 alpha.
        popWindow = EipPopWindow.EipPopWindowBuilder(view.context)
                .setContentView(contentView)
                .setOutsideTouchable(true)
                .setFocusable(true)
                .setTouchable(true)
                .setDimBackground(true).setDimAlpha(0.7f)
                .setAnimationStyle(R.style.PopWindowStyle).build()
    }

    fun showAsDropDown() {
        // The x offset is the screen width minus 166dp. For example, on a 1080px screen at density
        // 3 the menu starts 1080 - 498 = 582px to the right of the anchor.
        popWindow!!.showAsDropDown(view, width - DensityUtils.dp2px(view.context, 166f), 0)
    }

    //设置默认发票抬头
    private class SetDefaultInvoiceTitleObserver(context: Context) : DialogObserver<ApiResponseBase>(context) {
        /**
         * Shows a success toast, then posts the event wrapped in an ExtraHolder. EventBus
         * therefore delivers it to subscribers of ExtraHolder, not to subscribers of EventMessage.
         */
        override fun onSuccess(response: ApiResponseBase) {
            ToastUtil.getInstance().showResShort(R.string.eip_success)
            //成功
            val holder = ExtraHolder<EventMessage>()
            val event = EventMessage()
            holder.value = event
            // Subscribers tell the outcomes apart by type: 0 after setting the default, 1 after a
            // deletion (below).
            event.type = 0
            EventBus.getDefault().post(holder)
        }
    }

    //删除发票抬头
    private class DeleteInvoiceTitleObserver(context: Context) : DialogObserver<ApiResponseBase>(context) {
        /**
         * Follows the same path as the set-default observer: a toast, then an ExtraHolder-wrapped
         * EventMessage, differing only in the type value.
         */
        override fun onSuccess(response: ApiResponseBase) {
            ToastUtil.getInstance().showResShort(R.string.eip_success)
            //成功
            val holder = ExtraHolder<EventMessage>()
            val event = EventMessage()
            holder.value = event
            event.type = 1
            EventBus.getDefault().post(holder)
        }
    }

    /**
     * Runs after the property initializers, so popWindow exists by the time the constructor
     * returns.
     */
    init {
        mContext = view.context
        initPopupWindow(view)
    }
}
