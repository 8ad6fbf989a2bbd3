package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import android.util.Log;

import ltd.deepblue.eip.http.model.crawl.spider.CrawlCommon;

/** Fills OpenInvoiceSuccessActivity's platform (object extra "mCrawlCommon", parsed through the SerializationService). */
public class OpenInvoiceSuccessActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        OpenInvoiceSuccessActivity substitute = (OpenInvoiceSuccessActivity)target;
        if (null != serializationService) {
            substitute.mCrawlCommon = serializationService.parseObject(substitute.getIntent().getStringExtra("mCrawlCommon"), new TypeWrapper<CrawlCommon>() {
            }.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'mCrawlCommon' in class 'OpenInvoiceSuccessActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
