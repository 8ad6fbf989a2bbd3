package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import android.util.Log;

import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailAccount;

public class CrawlInvoiceMailResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CrawlInvoiceMailResultActivity substitute = (CrawlInvoiceMailResultActivity)target;
    if (null != serializationService) {
      substitute.mInvoiceMailAccount = serializationService.parseObject(substitute.getIntent().getStringExtra("mInvoiceMailAccount"), new TypeWrapper<InvoiceEmailAccount>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mInvoiceMailAccount' in class 'CrawlInvoiceMailResultActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
