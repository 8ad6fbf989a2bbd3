package ltd.deepblue.eip.ui.activity

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

import android.util.Log

import ltd.deepblue.eip.http.model.config.UIActionItem

class `AlipayInvoiceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        val service = ARouter.getInstance().navigation(SerializationService::class.java)
        serializationService = service
        val substitute = target as AlipayInvoiceActivity
        if (null != service) {
            // The action item travels as serialized text (withObject); absent, it is null.
            substitute.mUIActionItem = service.parseObject(
                substitute.getIntent().getStringExtra(AlipayInvoiceActivity.UIACTION_ITEM),
                object : TypeWrapper<UIActionItem?>() {}.type
            )
        } else {
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'mUIActionItem' in class 'AlipayInvoiceActivity' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }
    }
}
