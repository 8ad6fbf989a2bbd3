/*
 * Sets JoinEnterpriseActivity's bindEnterpriseResult by parsing the string extra under DATA_KEY
 * into a BindEnterpriseResult with ARouter's SerializationService. The service is fetched on each
 * call. If none is registered, the field keeps its previous value, which starts as null, and the
 * activity then closes itself.
 */
package ltd.deepblue.eip.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import android.util.Log
import ltd.deepblue.eip.http.response.BindEnterpriseResult

class `JoinEnterpriseActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // Any other target type makes this cast throw.
        val substitute = target as JoinEnterpriseActivity
        if (null != serializationService) {
            substitute.bindEnterpriseResult = serializationService!!.parseObject(
                substitute.intent.getStringExtra(JoinEnterpriseActivity.DATA_KEY),
                object : TypeWrapper<BindEnterpriseResult>() {}.type
            )
        } else {
            // Only logs; the field stays unset.
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'bindEnterpriseResult' in class 'JoinEnterpriseActivity' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }
    }
}
