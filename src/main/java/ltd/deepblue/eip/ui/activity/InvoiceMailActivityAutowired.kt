/*
 * Sets an InvoiceMailActivity's invoiceEmailAccount from the "invoiceEmailAccount" string extra,
 * parsed by the router's SerializationService. It is the only field this injector writes, and it
 * leaves the field untouched when no such service is registered.
 */
package ltd.deepblue.eip.ui.activity

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

import android.util.Log

import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailAccount

open class `InvoiceMailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        val service = ARouter.getInstance().navigation(SerializationService::class.java)
        serializationService = service
        val substitute = target as InvoiceMailActivity
        if (null != service) {
            // The TypeWrapper subclass passes InvoiceEmailAccount as the target type for parsing
            // the string extra.
            substitute.invoiceEmailAccount = service.parseObject<InvoiceEmailAccount>(substitute.intent.getStringExtra("invoiceEmailAccount"), object : TypeWrapper<InvoiceEmailAccount>() {
            }.getType())
        } else {
            // The field is left unchanged here, so the activity sees whatever value it already
            // held.
            Log.e("ARouter::", "You want automatic inject the field 'invoiceEmailAccount' in class 'InvoiceMailActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }
    }
}
