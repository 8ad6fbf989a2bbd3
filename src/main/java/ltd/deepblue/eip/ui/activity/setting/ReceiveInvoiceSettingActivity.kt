/*
 * Shows the receive-invoice settings screen: the current look-back period, read from the session
 * user info, and the providers the setting applies to. Tapping the period row opens an action
 * sheet. Choosing a different option saves it through the account API and updates the cached user
 * info. initView fills the label, wires the click and sets the layout manager before getData
 * attaches the adapter. EventBus events whose value is a LineHolder rebuild the provider list.
 */
package ltd.deepblue.eip.ui.activity.setting

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.pm.PackageManager
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.entity.AddressPair
import app.entity.CrawlDate
import ltd.deepblue.eip.R
import ltd.deepblue.eip.api.service.AccountApi2
import ltd.deepblue.eip.cache2.CrawlAccountDao
import ltd.deepblue.eip.databinding.ActivitySettingReceiveInvoiceBinding
import ltd.deepblue.eip.event.sync.EventSync
import ltd.deepblue.eip.holder.general.LineHolder
import ltd.deepblue.eip.http.callback.LoadingObserver
import ltd.deepblue.eip.http.model.crawl.spider.SpiderProvider
import ltd.deepblue.eip.http.request.SaveUserInfoRequest
import ltd.deepblue.eip.http.response.base.ApiResponseBase
import ltd.deepblue.eip.session.SessionCache
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.ui.adapter.TypeListAdapter
import ltd.deepblue.eip.ui.adapter.recyclerview.ReceiveInvoiceSettingAdapter
import ltd.deepblue.eip.util.RxTransformers
import ltd.deepblue.eip.view.ActionSheetDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/App/Setting/ReceiveInvoiceSetting")
class ReceiveInvoiceSettingActivity : DataBindingActivity<ActivitySettingReceiveInvoiceBinding>() {

    /**
     * Limits the manual-permission toast to one per onRequestPermissionsResult call; the method
     * sets it back to true on exit.
     */
    var mIsToast = true

    companion object {

        /**
         * Captures the option list and the index of the current selection once, when the sheet
         * opens, and hands both to onDaysSelected for every tap.
         */
        private fun showLastDaysDialog(mActivity: ReceiveInvoiceSettingActivity, view: View) {
            val list = AddressPair.all()
            val i = AddressPair.indexOfLastDays()

            val dialog = ActionSheetDialog(mActivity.getActivityContext(), R.style.dialog)
            dialog.apply {
                show()
                setAdapter(TypeListAdapter(mActivity.getActivityContext(),
                    { text, index ->
                        onDaysSelected(dialog, list, i, mActivity, text, index)
                    }, i, list))
            }
        }

        private fun onDaysSelected(
            dialog: ActionSheetDialog,
            list: MutableList<AddressPair>,
            i: Int,
            mActivity: ReceiveInvoiceSettingActivity,
            text: String?,
            index: Int
        ) {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
            val lastDays = list[index].lastDays
            // Reselecting the option that was current when the sheet opened sends no request; the
            // label is still rewritten below.
            if (i != index) {
                val request: SaveUserInfoRequest =
                    SaveUserInfoRequest.Builder().LastDays(lastDays).OperationType(5).build()
                mActivity.addSubscription(AccountApi2.getInstance()
                    .saveMembers(request)
                    .compose(RxTransformers.ioToMainTransformer())
                    .subscribeWith(object : LoadingObserver<ApiResponseBase>(mActivity) {
                        override fun onSuccess(response: ApiResponseBase) {
                            mActivity.toaster.showResShort(R.string.eip_success)
                            // The cache changes only on success, so a failed save keeps the old
                            // LastDays in the session.
                            SessionCache.getInstance().userInfo.LastDays = lastDays
                        }
                    })
                )
            }
            // The label takes the chosen text at once, before the save completes and whether or
            // not it succeeds.
            mActivity.binding.tvRight.text = text
        }
    }

    /** 设置app支出支持 */
    private fun getData() {

        var spiderProviderList = SessionCache.getInstance().spiderProviders
        // The provider objects in this new list are the same ones SessionCache holds, so setting
        // Account below also changes the cached entries.
        val temp = spiderProviderList.toMutableList()
        // Only the first provider whose code is "Didi" is removed, and only from the copy.
        val dd = temp.firstOrNull { p -> p.code == "Didi" }
        dd?.let {
            temp.remove(it)
        }

        val sbSource = StringBuilder()
        sbSource.append("应用于")
        temp.forEach {
            val spiderProvider = it
            val accountName = CrawlAccountDao.getCrawlAccountName(spiderProvider.Code)
            spiderProvider.Account = accountName
            sbSource.append(spiderProvider.Name).append("/")
        }
        // Drops the trailing slash. With providers A and B the text goes "应用于A/B/" to "应用于A/B",
        // then "等" is added; one provider gives "应用于A"; none leaves "应用于".
        if (temp.isNotEmpty()) {
            sbSource.deleteCharAt(sbSource.length - 1)
        }
        if (temp.size > 1) {
            sbSource.append("等")
        }

        binding.tvLableTips.text = sbSource.toString()

        val adapter =
            ReceiveInvoiceSettingAdapter(temp)
        binding.recyclerView.setAdapter(adapter)


        //没有spiderProvider不显示
        if (temp.size == 0) {
            // The label is only ever hidden here, so a later refresh that finds providers does not
            // show it again.
            binding.tvLableThirdReceiveInvoice.visibility = View.GONE
        }
    }


    private fun initRecyclerView() {
        binding.recyclerView.layoutManager =
            LinearLayoutManager(getActivityContext())

        // Runs after the layout manager is set, so the adapter attaches to a list that is already
        // configured.
        this.getData()
    }


    override fun initView() {
        val lastDaysValue =
            SessionCache.getInstance().userInfo.LastDays
        binding.tvRight.text = CrawlDate.formatMonths(lastDaysValue.toString())

        binding.rlReceive.setOnClickListener {
            showLastDaysDialog(this, it)
        }

        initRecyclerView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventSync: EventSync<*>) {
        val data: Any? = eventSync.value
        // Events with any other payload are ignored.
        if (data is LineHolder) {
            this.getData()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting_receive_invoice
    }

    override fun isApplyEventBus(): Boolean {
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        for (i in permissions.indices) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {

                // Toasts only for a denied permission whose rationale the system would not show,
                // and at most once, even if several permissions are denied together.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]) && mIsToast) {
                    toaster.showShort("请手动打开该应用需要的权限")
                    mIsToast = false
                }

            }
        }

        // Resets the guard so the next permission result can toast again.
        mIsToast = true

    }

}
