/*
 * Fills the mCrawlCommon field of a CrawlThirdPlatformProcessActivity from its launching intent.
 * The intent carries the object as a string under CRAWL_COMMON_KEY, and ARouter's
 * SerializationService turns that string back into a CrawlCommon. Without that service the field
 * is left as it was and an error is logged.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import android.util.Log;

import ltd.deepblue.eip.http.model.crawl.spider.CrawlCommon;

// ltd.deepblue.eip.ui.activity.CrawlThirdPlatformProcessActivity$$ARouter$$Autowired
public class CrawlThirdPlatformProcessActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // The service is looked up again and stored on every inject call.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CrawlThirdPlatformProcessActivity substitute = (CrawlThirdPlatformProcessActivity)target;
        if (null != serializationService) {
            // The anonymous TypeWrapper subclass captures CrawlCommon as the target type passed to
            // parseObject.
            substitute.mCrawlCommon = (CrawlCommon)serializationService.parseObject(substitute.getIntent().getStringExtra(CrawlThirdPlatformProcessActivity.CRAWL_COMMON_KEY), (new TypeWrapper<CrawlCommon>() {
                                }).getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'mCrawlCommon' in class 'CrawlThirdPlatformProcessActivity' ," +
                                " then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
