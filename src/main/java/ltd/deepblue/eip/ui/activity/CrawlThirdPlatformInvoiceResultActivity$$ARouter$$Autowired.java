package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import android.util.Log;

import ltd.deepblue.eip.http.model.crawl.CrawlResultInfo;
import ltd.deepblue.eip.http.model.crawl.spider.CrawlCommon;

public class CrawlThirdPlatformInvoiceResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CrawlThirdPlatformInvoiceResultActivity substitute = (CrawlThirdPlatformInvoiceResultActivity)target;
    if (null != serializationService) {
      substitute.mCrawlCommon = serializationService.parseObject(substitute.getIntent().getStringExtra("mCrawlCommon"), new TypeWrapper<CrawlCommon>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mCrawlCommon' in class 'CrawlThirdPlatformInvoiceResultActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.mCrawlResult = serializationService.parseObject(substitute.getIntent().getStringExtra("mCrawlResult"), new TypeWrapper<CrawlResultInfo>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mCrawlResult' in class 'CrawlThirdPlatformInvoiceResultActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
