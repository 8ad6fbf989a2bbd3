/*
 * Copies values from the launching Intent into the fields of UnbindReceiveInvoiceActivity. Each
 * inject call looks up ARouter's SerializationService once, and the service turns the two provider
 * extras from strings into objects. If no service is registered, an error is logged and each
 * provider field keeps its current value. The boolean flag is read straight from the Intent.
 * inject has to run before the activity reads any of these fields.
 */
package ltd.deepblue.eip.ui.activity.setting

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

import android.util.Log

import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailProvider
import ltd.deepblue.eip.http.model.crawl.spider.SpiderProvider

// Injects the route extras into the fields of UnbindReceiveInvoiceActivity
class `UnbindReceiveInvoiceActivity$$ARouter$$Autowired` : ISyringe {
    /**
     * Refreshed on every inject call; it is null when ARouter finds no SerializationService
     * implementation.
     */
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is given any object other than this
        // activity.
        val substitute = target as UnbindReceiveInvoiceActivity

        // The anonymous TypeWrapper subclass keeps the full generic type, so the service knows to
        // build a SpiderProvider from the string stored under SPIDER_PROVIDER.
        substitute.spiderProvider = if (null != serializationService) {
            serializationService!!.parseObject(
                substitute.intent.getStringExtra(UnbindReceiveInvoiceActivity.SPIDER_PROVIDER),
                object : TypeWrapper<SpiderProvider>() {}.type
            ) as SpiderProvider?
        } else {
            Log.e(
                "ARouter::", "You want automatic inject the field '" + "spiderProvider" +
                        "' in class '" + "UnbindReceiveInvoiceActivity" + "' , then you should implement '" +
                        "SerializationService" + "' to support object auto inject!"
            )
            // With no service, the field is assigned to itself, so its earlier value (null by
            // default) is kept.
            substitute.spiderProvider
        }


        substitute.invoiceEmailProvider = if (null != serializationService) {
            serializationService!!.parseObject(
                substitute.intent.getStringExtra(UnbindReceiveInvoiceActivity.EMAIL_PROVIDER),
                object : TypeWrapper<InvoiceEmailProvider>() {}.type
            ) as InvoiceEmailProvider?
        } else {
            Log.e(
                "ARouter::", "You want automatic inject the field '" + "invoiceEmailProvider" +
                        "' in class '" + "UnbindReceiveInvoiceActivity" + "' , then you should implement '" +
                        "SerializationService" + "' to support object auto inject!"
            )
            substitute.invoiceEmailProvider
        }


        // The key is the literal "isEmailAccount", which is the same as IS_EMAIL_ACCOUNT; when the
        // extra is absent, the current value (false by default) stays.
        substitute.isEmailAccount = substitute.intent.getBooleanExtra("isEmailAccount",  substitute.isEmailAccount);

    }

}
