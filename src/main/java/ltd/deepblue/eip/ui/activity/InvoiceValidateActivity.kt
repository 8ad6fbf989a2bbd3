/*
 * Presents the ways to start checking an invoice. Tapping the scan image or scan text opens
 * QRCodeScanActivity in verify mode. The hint line, whose tail is colored blue, routes to the
 * manual-entry screen instead.
 */
package ltd.deepblue.eip.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import ltd.deepblue.eip.App
import ltd.deepblue.eip.R
import ltd.deepblue.eip.databinding.ActivityInvoiceValidateBinding
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity

@Route(path = "/App/Invoice/InvoiceValidateActivity")
class InvoiceValidateActivity : DataBindingActivity<ActivityInvoiceValidateBinding>() {


    override fun getLayoutId(): Int {
        return R.layout.activity_invoice_validate
    }

    override fun initData() {
        super.initData()
        ARouter.getInstance().inject(this)
    }

    override fun initView() {

        val mBlue = ContextCompat.getColor(App.getAppContext(), R.color.third_blue)

        // The hint has 11 characters, and indexOf finds the manual-entry phrase at index 7, so the
        // span colors indices 7 to 10, the last four characters. The end index 11 is fixed, so it
        // must change if the text length changes.
        val sp = SpannableStringBuilder("没有扫描出来？手动录入")
        sp.setSpan(
            ForegroundColorSpan(mBlue),
            "没有扫描出来？手动录入".indexOf("手动录入"),
            11,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.manualInputText.text = sp


        // The image and the text start the same scan with identical arguments, so both are one tap
        // target.
        binding.scanImage.setOnClickListener {
            QRCodeScanActivity.startScanForVerify(activityContext, "", 5, false)
        }

        binding.scanText.setOnClickListener {
            QRCodeScanActivity.startScanForVerify(activityContext, "", 5, false)

        }

        binding.manualInputText.setOnClickListener {
            ARouter.getInstance().build("/App/Invoice/ManualInspectionInvoiceActivity").navigation()
        }

    }
}
