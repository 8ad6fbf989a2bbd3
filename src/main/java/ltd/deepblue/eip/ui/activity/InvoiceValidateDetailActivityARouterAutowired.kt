/*
 * Fills the two routed fields of InvoiceValidateDetailActivity from its launching intent. The
 * invoice arrives as a string extra and is turned into an InvoiceItemModel by ARouter's
 * SerializationService, which is looked up anew on each inject call. Without that service, the
 * field is left unchanged and an error is logged. The open type is read as an int extra.
 */
package ltd.deepblue.eip.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import android.util.Log
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel

class `InvoiceValidateDetailActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // Any target other than InvoiceValidateDetailActivity makes this cast throw.
        val substitute = target as InvoiceValidateDetailActivity
        if (null != serializationService) {
            substitute.mInvoiceItemModel = serializationService!!.parseObject(
                substitute.intent.getStringExtra(InvoiceValidateDetailActivity.KEY_DATA),
                object : TypeWrapper<InvoiceItemModel>() {}.type
            )
        } else {
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'mInvoiceItemModel' in class 'InvoiceValidateDetailActivity' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }

        // The field's current value is the default, so an intent without the extra keeps 0 and
        // leads to the scan branch; the !! throws if the field was set to null.
        substitute.mOpenType =
            substitute.intent.getIntExtra(InvoiceValidateDetailActivity.KEY_OPEN_TYPE, substitute.mOpenType!!)
    }
}
