package ltd.deepblue.eip.ui.activity

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import ltd.deepblue.eip.http.model.invoice.PhotoInvoiceItemModel

class `AddOrEditActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AddOrEditActivity
        if (null != serializationService) {
            // The invoice travels as serialized text (withObject); absent, it stays null.
            substitute.mPhotoInvoiceItemModel = serializationService!!.parseObject(
                substitute.intent.getStringExtra("mPhotoInvoiceItemModel"),
                object : TypeWrapper<PhotoInvoiceItemModel>() {}.type
            )
        } else {
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'mPhotoInvoiceItemModel' in class 'AddOrEditActivity' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }
        substitute.isEdited = substitute.intent.getBooleanExtra("isEdited", substitute.isEdited)
        substitute.isFinance = substitute.intent.getBooleanExtra("isFinance", substitute.isFinance)
        substitute.verifyEnterpriseId = substitute.intent.getStringExtra("VerifyEnterpriseId")
        substitute.isAgency = substitute.intent.getBooleanExtra("IsAgency", substitute.isAgency)
        substitute.isMultiple = substitute.intent.getBooleanExtra("isMultiple", substitute.isMultiple)
    }
}
