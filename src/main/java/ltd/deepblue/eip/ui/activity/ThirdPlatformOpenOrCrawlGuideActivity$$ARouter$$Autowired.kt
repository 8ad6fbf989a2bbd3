/*
 * Fills ThirdPlatformOpenOrCrawlGuideActivity's mSpiderProvider by parsing its intent extra
 * through ARouter's SerializationService, and fills mIsReceiveInvoice from a boolean extra. The
 * service is fetched on each inject call and cached. Without a service, only the provider is
 * skipped and an error is logged.
 */
package ltd.deepblue.eip.ui.activity

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

import android.util.Log

import ltd.deepblue.eip.http.model.crawl.spider.SpiderProvider

class `ThirdPlatformOpenOrCrawlGuideActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        val service = ARouter.getInstance().navigation(SerializationService::class.java)
        serializationService = service
        val substitute = target as ThirdPlatformOpenOrCrawlGuideActivity
        if (null != service) {
            substitute.mSpiderProvider =
                service.parseObject(
                    substitute.getIntent().getStringExtra("mSpiderProvider"),
                    object : TypeWrapper<SpiderProvider?>() {}.type
                )
        } else {
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'mSpiderProvider' in class 'ThirdPlatformOpenOrCrawlGuideActivity' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }

        // The field's current value is the default, so an absent extra leaves it unchanged, for
        // example false stays false.
        substitute.mIsReceiveInvoice = substitute.getIntent().getBooleanExtra("mIsReceiveInvoice", substitute.mIsReceiveInvoice)
    }
}
