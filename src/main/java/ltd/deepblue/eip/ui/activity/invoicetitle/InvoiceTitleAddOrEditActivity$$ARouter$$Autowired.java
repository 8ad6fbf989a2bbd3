/*
 * Fills the @Autowired fields of an InvoiceTitleAddOrEditActivity from its launching Intent. The
 * "data" string extra is parsed into an InvoiceTitleModel through ARouter's SerializationService,
 * which is looked up on each call. If no such service is registered, only an error is logged and
 * data keeps its value.
 */
package ltd.deepblue.eip.ui.activity.invoicetitle;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import android.util.Log;

import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel;

public class InvoiceTitleAddOrEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InvoiceTitleAddOrEditActivity substitute = (InvoiceTitleAddOrEditActivity)target;
    if (null != serializationService) {
      substitute.data = serializationService.parseObject(substitute.getIntent().getStringExtra("data"), new TypeWrapper<InvoiceTitleModel>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'data' in class 'InvoiceTitleAddOrEditActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }

    // A missing extra keeps the field's current value, because that value is passed as the
    // default.
    substitute.isFromDetailCreate = substitute.getIntent().getBooleanExtra("isFromDetailCreate", substitute.isFromDetailCreate);
  }
}
