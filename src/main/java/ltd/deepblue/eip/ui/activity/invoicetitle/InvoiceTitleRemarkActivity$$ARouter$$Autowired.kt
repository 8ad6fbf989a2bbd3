/*
 * Fills an InvoiceTitleRemarkActivity's mInvoiceTitleModel from the intent that launched it.
 * inject looks up a SerializationService through ARouter and, if one is registered, parses the
 * "mInvoiceTitleModel" string extra into an InvoiceTitleModel; otherwise it logs an error and
 * leaves the field as it was.
 */
package ltd.deepblue.eip.ui.activity.invoicetitle

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel

// ARouter finds this class by its name and uses it to fill the activity's field from the intent.
class `InvoiceTitleRemarkActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target of another type throws ClassCastException here.
        val substitute = target as InvoiceTitleRemarkActivity

        val service = serializationService
        if (service != null) {
            // The anonymous TypeWrapper subclass carries InvoiceTitleModel as the target type for
            // the parser.
            substitute.mInvoiceTitleModel = service.parseObject(
                substitute.intent.getStringExtra("mInvoiceTitleModel"),
                object : TypeWrapper<InvoiceTitleModel>() {

                }.type
            )
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'mInvoiceTitleModel' in class 'InvoiceTitleRemarkActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }
    }
}
