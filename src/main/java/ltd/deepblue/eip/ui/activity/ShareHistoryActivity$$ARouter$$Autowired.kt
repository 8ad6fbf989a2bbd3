/*
 * Reads the invoice id extra from ShareHistoryActivity's launch intent and assigns it to the
 * activity's field, and looks up ARouter's SerializationService first.
 */
package ltd.deepblue.eip.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Fills the @Autowired fields of ShareHistoryActivity from its intent extras.
class `ShareHistoryActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val test = `object` as ShareHistoryActivity
        // getStringExtra returns null when the extra is absent, so mInvoiceId becomes null and not
        // its "" default.
        test.mInvoiceId = test.intent.getStringExtra("mInvoiceId")
    }

}
