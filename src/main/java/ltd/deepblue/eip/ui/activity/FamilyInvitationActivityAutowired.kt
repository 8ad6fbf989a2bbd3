/*
 * Copies intent extras into a FamilyInvitationActivity's fields for the router. The invitation
 * list is parsed from a JSON string extra and the operation type is read from an int extra.
 * ARouter inject must run before either field is read.
 */
package ltd.deepblue.eip.ui.activity

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

import android.util.Log

import ltd.deepblue.eip.http.model.FamilyModel

open class `FamilyInvitationActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        val service = ARouter.getInstance().navigation(SerializationService::class.java)
        serializationService = service
        val substitute = target as FamilyInvitationActivity
        if (null != service) {
            // The anonymous TypeWrapper subclass keeps the full List<FamilyModel> type at runtime,
            // so the parser knows the element type to build.
            substitute.mConfirms = service.parseObject<List<FamilyModel>>(substitute.intent.getStringExtra(FamilyInvitationActivity.KEY_FAMILY_DATA), object : TypeWrapper<List<FamilyModel>>() {
            }.getType())
        } else {
            // With no serialization service, mConfirms is left unchanged and only this log line
            // records it.
            Log.e("ARouter::", "You want automatic inject the field 'mConfirms' in class 'FamilyInvitationActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }
        // The field's current value is the fallback, so a missing extra keeps the default or an
        // earlier injected value.
        substitute.mOperationType = substitute.intent.getIntExtra(FamilyInvitationActivity.KEY_OPERATION_TYPE, substitute.mOperationType)
    }
}
