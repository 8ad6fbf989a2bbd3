/*
 * Fills ThirdPlatformInvoicesActivity's mUIActionItem and mSpiderProvider by parsing the
 * same-named intent string extras with ARouter's SerializationService. The service is looked up on
 * every inject call and cached in a field. When no service is registered, both fields keep their
 * prior values and one error is logged per field. The target passed in must be that activity, or
 * the cast throws.
 */
package ltd.deepblue.eip.ui.activity

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

import android.util.Log

import ltd.deepblue.eip.http.model.config.UIActionItem
import ltd.deepblue.eip.http.model.crawl.spider.SpiderProvider

class `ThirdPlatformInvoicesActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ThirdPlatformInvoicesActivity
        var service = serializationService
        if (null != service) {
            substitute.mUIActionItem =
                service.parseObject<UIActionItem>(
                    substitute.getIntent().getStringExtra("mUIActionItem"),
                    object : TypeWrapper<UIActionItem?>() {}.type
                )
        } else {
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'mUIActionItem' in class 'ThirdPlatformInvoicesActivity' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }
        // The cached service is read again before the second field, so both fields use the result
        // of the same lookup.
        service = serializationService
        if (null != service) {
            substitute.mSpiderProvider =
                service.parseObject<SpiderProvider>(
                    substitute.getIntent().getStringExtra("mSpiderProvider"),
                    object : TypeWrapper<SpiderProvider?>() {}.type
                )
        } else {
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'mSpiderProvider' in class 'ThirdPlatformInvoicesActivity' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }
    }
}
