/*
 * Fills WebThirdActivity's routed fields from the Intent that launched it. Four object fields
 * arrive as JSON strings in extras, and ARouter's SerializationService turns each one into its
 * declared type. The two booleans are read directly. inject must run before the activity reads any
 * of these fields.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import android.util.Log;

import ltd.deepblue.eip.http.model.config.UIActionItem;
import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailAccount;
import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailProvider;
import ltd.deepblue.eip.http.model.crawl.spider.CrawlCommon;

public class WebThirdActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up on every call. When no implementation is registered it is null, so
    // each object field keeps its current value and only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebThirdActivity substitute = (WebThirdActivity)target;
    if (null != serializationService) {
      // The extra key and the field name differ here: the key emailProvider fills
      // invoiceEmailProvider.
      substitute.invoiceEmailProvider = serializationService.parseObject(substitute.getIntent().getStringExtra("emailProvider"), new TypeWrapper<InvoiceEmailProvider>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'emailProvider' in class 'WebThirdActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.invoiceEmailAccount = serializationService.parseObject(substitute.getIntent().getStringExtra("emailAccount"), new TypeWrapper<InvoiceEmailAccount>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'emailAccount' in class 'WebThirdActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      // The data extra fills uiActionItem, which the activity checks first when it chooses how to
      // set up its page.
      substitute.uiActionItem = serializationService.parseObject(substitute.getIntent().getStringExtra("data"), new TypeWrapper<UIActionItem>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'data' in class 'WebThirdActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.crawlCommon = serializationService.parseObject(substitute.getIntent().getStringExtra("mCrawlCommon"), new TypeWrapper<CrawlCommon>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mCrawlCommon' in class 'WebThirdActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // A missing boolean extra falls back to the field's current value, so any default set before
    // injection survives.
    substitute.wasCheckedLoginSuccess = substitute.getIntent().getBooleanExtra("mWasCheckedLoginSuccess", substitute.wasCheckedLoginSuccess);
    substitute.isFromOneKeyCollection = substitute.getIntent().getBooleanExtra("mIsFromOneKeyCollection", substitute.isFromOneKeyCollection);
  }
}
