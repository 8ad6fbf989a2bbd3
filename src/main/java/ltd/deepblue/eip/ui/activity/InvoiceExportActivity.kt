/*
 * Shows one invoice's image and emails that invoice to an address the user types in. The invoice
 * arrives as the serialized "mData" extra and is injected in initData. initView dereferences it
 * with !!, so injection must already have run. Tapping the image opens PreViewActivity on a
 * one-item list kept in SessionCache. A successful send closes the screen and stores the address
 * in ConfigStore, which prefills the field on the next visit.
 */
package ltd.deepblue.eip.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import ltd.deepblue.eip.R
import ltd.deepblue.eip.api.service.InvoiceApi2
import ltd.deepblue.eip.cache2.ConfigStore
import ltd.deepblue.eip.http.callback.LoadingObserver
import ltd.deepblue.eip.databinding.ActivityInvoiceExportBinding
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel
import ltd.deepblue.eip.http.request.invoice.ExportInvoiceByEmailRequest
import ltd.deepblue.eip.http.response.base.ApiResponseBase
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.util.AppHelper
import ltd.deepblue.eip.util.RxTransformers
import ltd.deepblue.eip.session.SessionCache
import ltd.deepblue.eip.utils.glide.ImageBindings

@Route(path = "/App/Invoice/InvoiceExport")
class InvoiceExportActivity : DataBindingActivity<ActivityInvoiceExportBinding>() {

    @JvmField
    @Autowired
    var mData: InvoiceItemModel? = null//需要发票,专门用来发邮件的发票


    override fun initData() {
        super.initData()
        // Fills the @Autowired fields from the intent extras
        ARouter.getInstance().inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_invoice_export
    }

    override fun initView() {
        initTopBarWithTitle()
        // TextUtils.isEmpty counts null as empty, so a null model or a null picture falls back to
        // fileUrl.
        if (TextUtils.isEmpty(mData?.picture)) {
            ImageBindings.setImageUrl(binding.imageView, mData?.fileUrl)
        } else {
            ImageBindings.setImageUrl(binding.imageView, mData?.picture)
        }
        // This first background only checks that a saved address exists. The watcher below
        // switches to checking validity once the text is edited.
        if (TextUtils.isEmpty(ConfigStore.getExportInvoiceEmail())) {
            binding.textView.setBackgroundResource(R.drawable.bg_buttom_invoice_export_no)
        } else {
            binding.textView.setBackgroundResource(R.drawable.bg_buttom_invoice_export)
        }
        // The prefill is set before the watcher is attached, so it does not fire onTextChanged.
        binding.editText.setText(ConfigStore.getExportInvoiceEmail())
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (AppHelper.isValidEmail(binding.editText.getText().toString())) {
                    binding.textView.setBackgroundResource(R.drawable.bg_buttom_invoice_export)
                } else {
                    binding.textView.setBackgroundResource(R.drawable.bg_buttom_invoice_export_no)
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        val list = ArrayList<InvoiceItemModel>()
        list.add(mData!!)

        // PreViewActivity receives the "temp" key and index 0 rather than the list itself. Each
        // visit to this screen replaces the entry stored under that key.
        SessionCache.getInstance().putInvoiceItems(KEY_TEMP, list)
        binding.imageView.setOnClickListener { view: View? ->
            PreViewActivity.start(
                activityContext, KEY_TEMP, 0
            )
        }
        binding.textView.setOnClickListener { view: View? ->
            val email = binding.editText.getText().toString()
            // Only empty input stops the request, because the button background is a visual cue
            // and does not disable the click.
            if (TextUtils.isEmpty(email)) return@setOnClickListener
            val request = ExportInvoiceByEmailRequest()
            request.InvoiceIds.add(mData?.Id)
            request.Email = email
            InvoiceApi2.getService().exportInvoiceByEmail(request)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(object : LoadingObserver<ApiResponseBase?>(activityContext) {
                    // The address is saved only after the server call succeeds.
                    public override fun onSuccess(result: ApiResponseBase?) {
                        finish()
                        toaster.showShort("发送成功")
                        ConfigStore.setExportInvoiceEmail(email)
                    }
                })
        }
    }

    companion object {
        /**
         * Matches the extra name the generated injector reads with getStringExtra.
         */
        const val DATA_KEY: String = "mData"

        const val KEY_TEMP: String = "temp"
    }
}
