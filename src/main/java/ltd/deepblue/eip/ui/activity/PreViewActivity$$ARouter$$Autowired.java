/*
 * Fills the target PreViewActivity's mInvoiceItemModels from the intent. The string extra of that
 * name is parsed into a List<InvoiceItemModel> by ARouter's SerializationService. When no such
 * service is registered, it logs an error and leaves the field as it was.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import android.util.Log;

import java.util.List;

import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;

public class PreViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PreViewActivity substitute = (PreViewActivity)target;
    if (null != serializationService) {
      substitute.mInvoiceItemModels = serializationService.parseObject(substitute.getIntent().getStringExtra("mInvoiceItemModels"), new TypeWrapper<List<InvoiceItemModel>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mInvoiceItemModels' in class 'PreViewActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
