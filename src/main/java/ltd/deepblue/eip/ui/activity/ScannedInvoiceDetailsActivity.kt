/*
 * Shows the details of one scanned invoice passed in through ARouter. initData injects the
 * CreateInvoiceItem into model. initView copies its code, number, total, date and check code into
 * the bound text views, and makes the guide button open a help page.
 */
package ltd.deepblue.eip.ui.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import android.content.Intent

import ltd.deepblue.eip.R
import ltd.deepblue.eip.databinding.ActivityScannedInvoiceDetailsBinding
import ltd.deepblue.eip.http.model.invoice.CreateInvoiceItem
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.invoice.config.SystemConfig

@Route(path = "/App/Invoice/ScannedInvoiceDetailsActivity")
class ScannedInvoiceDetailsActivity : DataBindingActivity<ActivityScannedInvoiceDetailsBinding>() {

    /**
     * ARouter fills this from the launch extra whose key matches the field name, which DATA_KEY
     * repeats. The field stays null until inject runs in initData.
     */
    @Autowired
    @JvmField
    var model: CreateInvoiceItem? = null

    override fun initData() {
        super.initData()
        ARouter.getInstance().inject(this)
    }

    override fun initView() {
        // With no model, every invoice field stays unset and the guide button gets no click
        // listener.
        model?.let {
            binding.tvInvoiceCode.text = it.invoiceCode
            binding.tvInvoiceNumber.text = model!!.invoiceNumber
            binding.tvInvoiceSum.text = model!!.TotalPrice.toPlainString()
            binding.tvInvoiceDate.text = model!!.invoiceDate
            binding.tvCheckCode.text = model!!.invoiceCheckCode

            binding.btnOpenGuide.setOnClickListener {
                // The guide page opens in ExternalWebViewActivity, which receives the help address
                // from SystemConfig under the "url" extra.
                val intent = Intent(this, ExternalWebViewActivity::class.java)
                intent.putExtra(
                    "url",
                    SystemConfig.getInstance().einvoiceHelpUrl
                )
                this.startActivity(intent)
            }

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_scanned_invoice_details
    }

    companion object {
        const val DATA_KEY = "model"

    }
}
