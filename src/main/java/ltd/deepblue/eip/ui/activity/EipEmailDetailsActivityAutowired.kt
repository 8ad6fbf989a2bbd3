/*
 * Fills the mEmailBodyInfo field of an EipEmailDetailsActivity from the intent that launched it.
 * inject looks up a SerializationService through ARouter, keeps it in serializationService, and
 * parses the "mEmailBodyInfo" string extra into an EmailBodyInfo.
 */
package ltd.deepblue.eip.ui.activity

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

import android.util.Log

import ltd.deepblue.eip.http.model.email.EmailBodyInfo

class `EipEmailDetailsActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        val service = ARouter.getInstance().navigation(SerializationService::class.java)
        serializationService = service

        val substitute = target as EipEmailDetailsActivity

        // Without a SerializationService the field is left unchanged and only an error is logged.
        if (service != null) {
            substitute.mEmailBodyInfo = service.parseObject<EmailBodyInfo>(
                substitute.intent.getStringExtra("mEmailBodyInfo"),
                object : TypeWrapper<EmailBodyInfo>() {}.type
            )
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'mEmailBodyInfo' in class 'EipEmailDetailsActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }
    }
}
