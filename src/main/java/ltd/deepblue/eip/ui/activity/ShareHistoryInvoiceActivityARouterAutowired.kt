/*
 * Copies the string extra "data" from the target activity's launch intent into its data field when
 * ARouter injects it.
 */
package ltd.deepblue.eip.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ShareHistoryInvoiceActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ShareHistoryInvoiceActivity
        // If the extra is missing, data stays unset and any later read of it throws.
        substitute.intent.getStringExtra("data")?.let { substitute.data = it }
    }
}
