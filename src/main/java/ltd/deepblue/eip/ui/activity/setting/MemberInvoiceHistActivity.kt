/*
 * Shows the member's invoicing history in a list. It sets the title and attaches the adapter
 * first, then requests the order list through ApiManager and subscribes with a ResponseObserver
 * bound to this activity. On success it hands the nested Data.Data list to the adapter. If nothing
 * comes back, it reveals textView instead.
 */
package ltd.deepblue.eip.ui.activity.setting

import android.view.View
import api.ApiManager
import ltd.deepblue.eip.R
import ltd.deepblue.eip.databinding.ActivityMemberInvoiceHistBinding
import ltd.deepblue.eip.http.callback.ResponseObserver
import ltd.deepblue.eip.http.requestmodel.GetNotInvoiceOrderListRequest
import ltd.deepblue.eip.http.requestmodel.GetUserPaymentInvoicesResponse
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.ui.adapter.MemberInvoiceHistAdapter
import ltd.deepblue.eip.util.RxTransformers
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/App/Setting/MemberInvoiceHistActivity")
class MemberInvoiceHistActivity : DataBindingActivity<ActivityMemberInvoiceHistBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_member_invoice_hist

    override fun initData() {
        binding.topBar.setTitle("开票历史")
        // The adapter must be attached here, before the request, because onSuccess casts
        // listView.adapter back to MemberInvoiceHistAdapter.
        binding.listView.adapter = MemberInvoiceHistAdapter(this)
        val request = GetNotInvoiceOrderListRequest()
        ApiManager.getInstance().getNotInvoiceOrderList(request)
            .compose(RxTransformers.ioToMainTransformer())
            .subscribe(object : ResponseObserver<GetUserPaymentInvoicesResponse>(activityContext) {
                override fun onSuccess(response: GetUserPaymentInvoicesResponse?) {
                    // The `== true` comparison sends a null response, a null Data at either level,
                    // and an empty list all to the else branch. Only a list with at least one
                    // entry reaches setData.
                    if (response?.Data?.Data?.isNotEmpty() == true) {
                        (binding.listView.adapter as MemberInvoiceHistAdapter).setData(
                            response?.Data!!.Data
                        )
                    } else {
                        // The list stays empty in this case, and textView is the only thing made
                        // visible.
                        binding.textView.visibility = View.VISIBLE
                    }
                }
            })
    }
}
