/*
 * Fills InvoiceExportActivity.mData from the intent that launched it. The "mData" extra is read as
 * a string and parsed into an InvoiceItemModel by ARouter's SerializationService. The service is
 * looked up again on every inject call, and when none is registered, mData keeps its current value
 * and an error is logged.
 */
package ltd.deepblue.eip.ui.activity

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel

class `InvoiceExportActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute: InvoiceExportActivity = target as InvoiceExportActivity
        if (null != serializationService) {
            // The anonymous TypeWrapper subclass gives the parser the concrete InvoiceItemModel
            // type to build.
            substitute.mData = serializationService!!.parseObject(
                substitute.intent.getStringExtra("mData"),
                object : TypeWrapper<InvoiceItemModel?>() {}.getType()
            ) as InvoiceItemModel?
        } else {
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'mData' in class 'InvoiceExportActivity' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }
    }
}
