/*
 * Fills the activity's mInvoiceItemModels field from a string intent extra. It asks ARouter for a
 * SerializationService and has it parse that extra into a List of InvoiceItemModel. When no
 * service is available, it logs an error and leaves the field untouched.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.model.TypeWrapper;

import android.util.Log;

import java.util.List;

import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;

public class InvoiceDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call, and a null result selects the logging
    // branch below.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);

    InvoiceDetailsActivity substitute = (InvoiceDetailsActivity) target;
    if (serializationService != null) {
      // The anonymous TypeWrapper subclass keeps the generic List<InvoiceItemModel> type at
      // runtime, so the parser can build typed elements instead of raw maps.
      substitute.mInvoiceItemModels = (List<InvoiceItemModel>) serializationService.parseObject(substitute.getIntent().getStringExtra(InvoiceDetailsActivity.INVOICE_ITEM_MODELS_EXTRA), new TypeWrapper<List<InvoiceItemModel>>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mInvoiceItemModels' in class 'InvoiceDetailsActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
