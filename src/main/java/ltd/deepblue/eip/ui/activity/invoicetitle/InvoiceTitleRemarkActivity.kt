/*
 * Shows an invoice title's name and remark, lets the user edit the remark and saves it to the
 * server. On success it broadcasts the updated model on EventBus, once wrapped in an ExtraHolder
 * and once bare, and then closes. The model comes in as a routed extra. initView depends on
 * initData having already injected it through ARouter.
 */
package ltd.deepblue.eip.ui.activity.invoicetitle

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import ltd.deepblue.eip.R
import ltd.deepblue.eip.http.callback.LoadingObserver
import ltd.deepblue.eip.api.service.InvoiceTitleApi
import ltd.deepblue.eip.databinding.ActivityInvoiceTitleRemarkBinding
import ltd.deepblue.eip.holder.general.EventMessage
import ltd.deepblue.eip.holder.general.ExtraHolder
import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel
import ltd.deepblue.eip.http.request.invoicetitle.UpdateInvoiceTitleRemarkRequest
import ltd.deepblue.eip.http.response.invoicetitle.UpdateInvoiceTitleRemarkResponse
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.util.RxTransformers
import org.greenrobot.eventbus.EventBus

@Route(path = "/App/InvoiceTitle/InvoiceTitleRemark")
class InvoiceTitleRemarkActivity : DataBindingActivity<ActivityInvoiceTitleRemarkBinding>() {
    @JvmField
    @Autowired
    var mInvoiceTitleModel: InvoiceTitleModel? = null

    override fun initData() {
        super.initData()
        // Fills mInvoiceTitleModel from the string extra stored under DATA_NAME.
        ARouter.getInstance().inject(this)
    }

    override fun initView() {
        mViewBinding.invoiceTitleName.text = mInvoiceTitleModel?.Name
        mViewBinding.remarks.setText(mInvoiceTitleModel?.Remark)
        mViewBinding.btnSave.setOnClickListener {
            val remark = mViewBinding.remarks.text.toString()
            val updateInvoiceTitleRemarkRequest = UpdateInvoiceTitleRemarkRequest()
            updateInvoiceTitleRemarkRequest.Id = mInvoiceTitleModel?.Id
            updateInvoiceTitleRemarkRequest.Remark = remark
            // The model is changed before the request finishes, so it holds the new remark even if
            // the call fails. Subscribers only receive it from onSuccess.
            mInvoiceTitleModel?.Remark = remark
            // addSubscription ties the request to the activity's subscriptions. The login-result
            // transformer runs before the observer sees the response.
            addSubscription(
                InvoiceTitleApi.getInvoiceTitleService()
                    .updateInvoiceTitleRemark(updateInvoiceTitleRemarkRequest)
                    .compose(RxTransformers.loginResultTransformer())
                    .subscribeWith(object :
                        LoadingObserver<UpdateInvoiceTitleRemarkResponse>(this@InvoiceTitleRemarkActivity) {
                        override fun onSuccess(updateInvoiceTitleRemarkResponse: UpdateInvoiceTitleRemarkResponse) {
                            toaster.showResShort(R.string.eip_success)
                            val extraHolder = ExtraHolder<EventMessage>()
                            val eventMessage = EventMessage()
                            extraHolder.value = eventMessage
                            // Subscribers of ExtraHolder can tell this message apart by type 3 and
                            // read the edited model from data.
                            eventMessage.type = 3
                            eventMessage.data = mInvoiceTitleModel
                            EventBus.getDefault().post(extraHolder)
                            // Posted again unwrapped, so subscribers registered for
                            // InvoiceTitleModel itself also get the new remark.
                            EventBus.getDefault().post(mInvoiceTitleModel)
                            finish()
                        }
                    })
                )
            }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_invoice_title_remark
    }

    companion object {
        /**
         * This is the extra key the injector reads, and it equals the field name. Callers must put
         * the model under this key as a serialized string.
         */
        const val DATA_NAME = "mInvoiceTitleModel"
    }
}
