/*
 * Fills InvoiceGrabingActivity's emailAccount field from its launch intent. inject looks up
 * ARouter's SerializationService and, when one is registered, converts the "emailAccount" string
 * extra into an InvoiceEmailAccount. Without a service the field is left untouched and only an
 * error is logged.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import android.util.Log;

import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailAccount;

public class InvoiceGrabingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up on every inject call, so it only has to be registered by the time
    // the activity is injected.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InvoiceGrabingActivity t = (InvoiceGrabingActivity) target;
    if (serializationService != null) {
      // The anonymous TypeWrapper subclass carries the full target type to parseObject.
      t.emailAccount = serializationService.parseObject(t.getIntent().getStringExtra("emailAccount"), new TypeWrapper<InvoiceEmailAccount>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'emailAccount' in class 'InvoiceGrabingActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
