/*
 * Copies launch extras from an InvoiceTitleChooseActivity's intent into its @Autowired fields.
 * Strings are read as they are, and booleans fall back to the field's current value when their
 * extra is absent. The MerchantFormModel extra arrives as a string and is parsed through the
 * router's SerializationService, which is looked up again on every inject call.
 */
package ltd.deepblue.eip.ui.activity.invoicetitle

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

import android.util.Log

import ltd.deepblue.eip.http.model.invoice.MerchantFormModel

class `InvoiceTitleChooseActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws if inject is handed any other object.
        val target = `object` as InvoiceTitleChooseActivity
        // A missing "mUrl" extra sets url to null.
        target.url = target.intent.getStringExtra("mUrl")
        target.isByOpenInvoice = target.intent.getBooleanExtra(
            "mIsByOpenInvoice",
            target.isByOpenInvoice
        )
        // With no SerializationService registered, inputModel keeps its previous value and only an
        // error is logged.
        if (null != serializationService) {
            target.inputModel = serializationService!!.parseObject(
                target.intent.getStringExtra("mInputModel"),
                object : TypeWrapper<MerchantFormModel?>() {}.type
            ) as MerchantFormModel?
        } else {
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'mInputModel' in class 'InvoiceTitleChooseActivity' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }
        target.isCsAir = target.intent.getBooleanExtra("mIsCsAir", target.isCsAir)
    }
}
