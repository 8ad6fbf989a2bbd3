package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import android.util.Log;

import ltd.deepblue.eip.http.model.crawl.spider.CrawlCommon;

/**
 * Fills CrawlOpenInvoiceActivity's route extras (what the login task sends: the cookies as a string,
 * the platform as an object extra parsed through the SerializationService).
 */
public class CrawlOpenInvoiceActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CrawlOpenInvoiceActivity substitute = (CrawlOpenInvoiceActivity)target;
        substitute.mCookies = substitute.getIntent().getExtras() == null ? substitute.mCookies : substitute.getIntent().getExtras().getString("mCookies", substitute.mCookies);
        if (null != serializationService) {
            substitute.mCrawlCommon = serializationService.parseObject(substitute.getIntent().getStringExtra("mCrawlCommon"), new TypeWrapper<CrawlCommon>() {
            }.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'mCrawlCommon' in class 'CrawlOpenInvoiceActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
