/*
 * Fills OpenFileTipsActivity's two routed fields from its intent extras. The attachment is parsed
 * from its string extra through ARouter's SerializationService, and the path is copied straight
 * from its string extra. The target must be an OpenFileTipsActivity, or the cast throws.
 */
package ltd.deepblue.eip.ui.activity

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import ltd.deepblue.eip.http.model.email.EmailAttachment

/**
 * Fills the @Autowired fields of OpenFileTipsActivity from its intent extras.
 */
class `OpenFileTipsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        // Looked up on every inject call and kept in the field.
        val service = ARouter.getInstance().navigation(SerializationService::class.java)
        serializationService = service
        val substitute = target as OpenFileTipsActivity
        // Without a SerializationService the attachment field is left as it was and only an error
        // is logged; the path below is still read.
        if (service != null) {
            substitute.mEmailAttachment = service.parseObject(
                substitute.intent.getStringExtra("mEmailAttachment"),
                object : TypeWrapper<EmailAttachment>() {}.getType()
            )
        } else {
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'mEmailAttachment' in class 'OpenFileTipsActivity' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }
        substitute.mEmailAttachmentFilePath =
            substitute.intent.getStringExtra("mEmailAttachmentFilePath")
    }
}
