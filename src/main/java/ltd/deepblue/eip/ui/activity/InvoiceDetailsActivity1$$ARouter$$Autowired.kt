/*
 * Fills the activity's data field from its launching intent. ARouter supplies a
 * SerializationService, which parses the "data" string extra as an InvoiceItemModel; a non-null
 * result is assigned, and without the service only an error is logged.
 */
package ltd.deepblue.eip.ui.activity

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel

class `InvoiceDetailsActivity1$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null


    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject receives any other target type.
        val substitute = target as InvoiceDetailsActivity1
        if (null != serializationService) {
            (serializationService!!.parseObject<Any>(substitute.getIntent().getStringExtra("data"),
                    object : TypeWrapper<InvoiceItemModel>() {}.type) as InvoiceItemModel?)?.let { substitute.data = it }
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'data' in class 'InvoiceDetailsActivity1' , then you should implement 'SerializationService' to support object auto inject!")
        }
    }
}
