/*
 * Fills InvoiceTitleChooseActivity's fields from its launching Intent's extras: a URL string, two
 * booleans, and a MerchantFormModel decoded from a JSON string extra. The model is set only when
 * ARouter supplies a SerializationService; otherwise an error is logged and the field keeps its
 * value.
 */
package ltd.deepblue.eip.ui.activity.invoicetitle

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import ltd.deepblue.eip.http.model.invoice.MerchantFormModel

// ARouter finds this injector by the target class name followed by "$$ARouter$$Autowired"
class `InvoiceTitleChooseActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as InvoiceTitleChooseActivity
        // getStringExtra yields null when "mUrl" is absent.
        substitute.url = substitute.intent.getStringExtra("mUrl")
        // The field's current value serves as the default, so a missing extra leaves it unchanged.
        substitute.isByOpenInvoice = substitute.intent.getBooleanExtra("mIsByOpenInvoice", substitute.isByOpenInvoice)
        substitute.isCsAir = substitute.intent.getBooleanExtra("mIsCsAir", substitute.isCsAir)
        // The local copy lets the null check smart-cast the mutable property.
        val serializationService = this.serializationService
        if (null != serializationService) {
            substitute.inputModel = serializationService.parseObject<Any>(substitute.intent.getStringExtra("mInputModel"), object : TypeWrapper<MerchantFormModel?>() {}.type) as MerchantFormModel?
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'mInputModel' in class 'InvoiceTitleChooseActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }
    }
}
