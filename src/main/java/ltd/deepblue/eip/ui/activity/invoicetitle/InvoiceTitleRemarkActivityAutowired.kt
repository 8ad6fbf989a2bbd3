/*
 * Fills InvoiceTitleRemarkActivity's mInvoiceTitleModel from its launching intent. inject gets
 * ARouter's SerializationService, reads the string extra under DATA_NAME and parses it as
 * InvoiceTitleModel. If no service is registered, the field is left as it was and only an error is
 * logged.
 */
package ltd.deepblue.eip.ui.activity.invoicetitle

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel

class `InvoiceTitleRemarkActivity$$ARouter$$Autowired` : ISyringe {
    /**
     * Stored on each inject call, but inject itself uses the local value it just looked up.
     */
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        val service = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        serializationService = service
        // Throws ClassCastException if target is any other class.
        val substitute: InvoiceTitleRemarkActivity =
            target as InvoiceTitleRemarkActivity

        if (service != null) {
            substitute.mInvoiceTitleModel = service.parseObject(
                substitute.intent.getStringExtra(InvoiceTitleRemarkActivity.DATA_NAME),
                object : TypeWrapper<InvoiceTitleModel>() {}.type
            )
        } else {
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'mInvoiceTitleModel' in class 'InvoiceTitleRemarkActivity' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }
    }
}
