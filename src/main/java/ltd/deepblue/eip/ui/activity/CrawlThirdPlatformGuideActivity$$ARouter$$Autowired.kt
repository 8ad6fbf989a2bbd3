package ltd.deepblue.eip.ui.activity

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

import android.graphics.Bitmap
import android.util.Log

import ltd.deepblue.eip.http.model.crawl.spider.SpiderProvider

class `CrawlThirdPlatformGuideActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        val service = ARouter.getInstance().navigation(SerializationService::class.java)
        serializationService = service
        val substitute = target as CrawlThirdPlatformGuideActivity
        if (null != service) {
            // The platform travels as serialized text (withObject).
            substitute.mSpiderProvider = service.parseObject(
                substitute.getIntent().getStringExtra(CrawlThirdPlatformGuideActivity.CRAWL_SPIDER),
                object : TypeWrapper<SpiderProvider?>() {}.type
            )
        } else {
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'mSpiderProvider' in class 'CrawlThirdPlatformGuideActivity' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }
        // Without the extra, the screenshot taken when the screen was made stays.
        substitute.getIntent().getParcelableExtra<Bitmap>(CrawlThirdPlatformGuideActivity.CRAWL_BITMAP)
            ?.let { substitute.mBgBitmap = it }
    }
}
