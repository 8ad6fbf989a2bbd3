/*
 * Shows one invoice's details, received through ARouter, and lets the user open a validation
 * explanation page or confirm and move on. initView reads fields that only the ARouter injection
 * in initData fills in, so initData has to run first. A click anywhere on the root layout leaves
 * this screen. Depending on mOpenType, it leads either to a new verification scan or to the manual
 * inspection route.
 */
package ltd.deepblue.eip.ui.activity

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import ltd.deepblue.eip.R
import ltd.deepblue.eip.databinding.ActivityInvoiceValidateDetailBinding
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel
import ltd.deepblue.eip.invoice.config.SystemConfig
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.view.InvoiceDetailView

@Route(path = "/App/Invoice/InvoiceValidateDetailActivity")
class InvoiceValidateDetailActivity : DataBindingActivity<ActivityInvoiceValidateDetailBinding>() {

    companion object {
        /**
         * Intent extra names that the injector reads, so callers must store the invoice JSON and
         * the open type under exactly these keys.
         */
        const val KEY_DATA = "mInvoiceItemModel"
        const val KEY_OPEN_TYPE = "mOpenType"
    }

    /**
     * Parsed from a string extra by the injector; it stays null if injection never sets it.
     */
    @Autowired
    @JvmField
    var mInvoiceItemModel: InvoiceItemModel? = null

    /**
     * Chooses where confirming leads; the default 0 takes the scan branch.
     */
    @Autowired
    @JvmField
    var mOpenType: Int? = 0

    override fun initData() {
        super.initData()
        ARouter.getInstance().inject(this)
    }

    override fun initView() {
        val view =
            LayoutInflater.from(this).inflate(R.layout.invoice_validate_detail_view, null)
        // Binds the invoice into the inflated layout before it joins the scroll view; a null model
        // is passed on as is.
        InvoiceDetailView().bindInvoice(view, mInvoiceItemModel)
        mBinding.scrollView.addView(view)
        // The !! throws if the inflated layout has no mTvValidateExplain view.
        view.findViewById<TextView>(R.id.mTvValidateExplain)!!.setOnClickListener {
            openValidateExplain(it)
        }
        mBinding.rootLayout.setOnClickListener { handleConfirmClick(it) }
    }

    private fun openValidateExplain(view: View) {
        val intent = Intent(activityContext, ExternalWebViewActivity1::class.java)
        // The page address comes from SystemConfig and is handed over in the "url" extra.
        intent.putExtra("url", SystemConfig.getInstance().invoiceValidateUrl)
        startActivity(intent)
    }

    private fun handleConfirmClick(view: View) {
        // Open type 1 continues to manual inspection; any other type goes back to scanning
        if (mOpenType != 1) {
            // Starts a verification scan with the arguments "", 5 and false, then closes this
            // screen.
            QRCodeScanActivity.startScanForVerify(activityContext, "", 5, false)
            finish()
        } else {
            ARouter.getInstance()
                .build("/App/Invoice/ManualInspectionInvoiceActivity")
                .navigation(activityContext, object: NavCallback() {
                    // Finishing only on arrival keeps this screen open if the manual inspection
                    // route cannot be reached.
                    override fun onArrival(postcard: Postcard?) {
                        finish()
                    }

                })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_invoice_validate_detail
    }

}
