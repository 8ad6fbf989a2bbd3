package ltd.deepblue.eip.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route

import ltd.deepblue.eip.R
import ltd.deepblue.eip.alipay.AlipayInvoiceLauncher
import ltd.deepblue.eip.databinding.ActivityAliDepartmentAppBinding
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity

/**
 * 跳转支付宝部门应用: Taobao and Tmall invoices are collected through Alipay. The one-key screen's
 * banner and the Taobao/Tianmao tiles open this screen; its button opens Alipay's invoice folder
 * for the user to grant them (AlipayInvoiceLauncher, which reports Alipay's answer).
 */
@Route(path = "/App/Invoice/AliDepartmentAppActivity")
class AliDepartmentAppActivity : DataBindingActivity<ActivityAliDepartmentAppBinding>() {

    override fun getLayoutId() = R.layout.activity_ali_department_app

    override fun initTopBar(title: String?) {
        super.initTopBar("开通支付宝收票")
    }

    override fun initView() {
        binding.btnOpenAli.setOnClickListener { view -> AlipayInvoiceLauncher().openInvoiceSelect(view) }
    }
}
