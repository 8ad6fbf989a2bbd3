/*
 * Copies launch extras into an InvoiceTitleDetailActivity's fields. position and isByHome are read
 * directly, with each field's current value as the default when the extra is absent. The "mList"
 * JSON string is parsed into a list of InvoiceTitleModelItem through the SerializationService that
 * ARouter supplies. When no such service is found, items keeps its prior value and an error is
 * logged instead.
 */
package ltd.deepblue.eip.ui.activity.invoicetitle;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import android.util.Log;

import java.util.List;

import ltd.deepblue.eip.ui.adapter.entity.invoicetitle.InvoiceTitleModelItem;

public class InvoiceTitleDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call, so the stored field only ever holds the
    // latest lookup.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InvoiceTitleDetailActivity substitute = (InvoiceTitleDetailActivity)target;
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
    if (serializationService != null) {
      substitute.items = (List<InvoiceTitleModelItem>) serializationService.parseObject(substitute.getIntent().getStringExtra("mList"), new TypeWrapper<List<InvoiceTitleModelItem>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mList' in class 'InvoiceTitleDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.isByHome = substitute.getIntent().getBooleanExtra("isByHome", substitute.isByHome);
  }
}
