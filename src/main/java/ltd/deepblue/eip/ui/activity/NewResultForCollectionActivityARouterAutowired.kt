/*
 * Fills the router-annotated fields of NewResultForCollectionActivity from the intent that
 * launched it. DataList comes in as a string and is parsed into a list of InvoiceItemModel by the
 * router's SerializationService. IsEmailReceive is read directly as a boolean extra.
 */
package ltd.deepblue.eip.ui.activity

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel

class `NewResultForCollectionActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        // The service is looked up again on every inject call.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as NewResultForCollectionActivity
        // Without a registered service an error is logged, and DataList keeps its current value.
        substitute.DataList = if (null != serializationService) serializationService!!.parseObject<List<InvoiceItemModel>>(substitute.intent.getStringExtra("DataList"), object : TypeWrapper<List<InvoiceItemModel>>() {}.type) else {Log.e("ARouter::", "You want automatic inject the field 'DataList' in class 'NewResultForCollectionActivity' , then you should implement 'SerializationService' to support object auto inject!")
            substitute.DataList
        }
        // A missing extra leaves the field's existing value, false by default.
        substitute.IsEmailReceive = substitute.intent.getBooleanExtra("IsEmailReceive", substitute.IsEmailReceive)
    }
}
