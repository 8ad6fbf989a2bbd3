/*
 * Shows the outcome of joining an enterprise, using a BindEnterpriseResult that ARouter injects
 * from the launching intent. initView picks the success or failure layout from ResCode and wires
 * the button each one shows. Confirming a success posts a ChangeVendorEnterpriseEvent on the
 * default EventBus with the enterprise id and name. Retrying opens the QR scanner. Back, confirm,
 * retry and a missing result all finish this activity.
 */
package ltd.deepblue.eip.ui.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import android.view.View
import androidx.core.content.ContextCompat
import com.jaeger.library.StatusBarUtil
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import ltd.deepblue.eip.R
import ltd.deepblue.eip.databinding.ActivityJoinEnterpriseBinding
import ltd.deepblue.eip.event.main.ChangeVendorEnterpriseEvent
import ltd.deepblue.eip.http.model.VenderEnterprise
import ltd.deepblue.eip.http.response.BindEnterpriseResult
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.util.ToastUtil
import org.greenrobot.eventbus.EventBus

@Route(path = "/App/JoinEnterpriseActivity")
class JoinEnterpriseActivity : DataBindingActivity<ActivityJoinEnterpriseBinding>() {

    companion object {
        const val DATA_KEY = "bindEnterpriseResult"
    }

    /**
     * Parsed from the string extra under DATA_KEY; null means nothing was injected, and the screen
     * then closes.
     */
    @Autowired
    @JvmField
    var bindEnterpriseResult: BindEnterpriseResult? = null

    override fun initTopBar() {
        // Paints the status bar in the top bar's color with alpha 0, so the two read as one
        // surface.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.qmui_topbar_normal), 0)

        QMUIStatusBarHelper.setStatusBarLightMode(this)
        mBinding.topBar.setBottomDividerAlpha(0)
        mBinding.topBar.setBackgroundColor(this.resources.getColor(R.color.qmui_topbar_normal))
        mBinding.topBar.addLeftImageButton(R.drawable.eip_back_black, R.id.back).setOnClickListener { onBackClick(it) }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun initView() {
        // Injection runs here rather than in initData, so it must come before the null check
        // below.
        ARouter.getInstance().inject(this)

        // Without a result there is nothing to show: a short toast appears, the screen finishes,
        // and the return keeps the code below from dereferencing null.
        if (bindEnterpriseResult == null) {
            ToastUtil.getInstance().showShort("数据异常，请重试")
            finish()
            return
        }

        // Only ResCode 1000 counts as a successful join; any other code, such as 1001, shows the
        // failure layout.
        if (bindEnterpriseResult!!.ResCode == 1000) {
            //加入成功
            mBinding.joinSuccessLayout.visibility = View.VISIBLE
            mBinding.companyNameText.text = bindEnterpriseResult!!.EnterpriseName

            mBinding.finishButton.setOnClickListener { onConfirmBindClick(it) }
        } else {
            //加入失败
            mBinding.joinFailLayout.visibility = View.VISIBLE

            mBinding.retryButton.setOnClickListener { onScanClick(it) }
        }
    }

    private fun onConfirmBindClick(view: View) {
        // This listener is only set after the null check passed, so the !! finds a result here.
        EventBus.getDefault().post(ChangeVendorEnterpriseEvent(VenderEnterprise(bindEnterpriseResult!!.EnterpriseId, bindEnterpriseResult!!.EnterpriseName)))
        finish()
    }

    private fun onScanClick(view: View) {
        // Starts a fresh scan and closes this screen, so the user retries from the scanner.
        QRCodeScanActivity.startScan(this)
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_join_enterprise
    }

}
