/*
 * Copies the launching intent's "position" int extra into
 * InvoiceRecyclerbinMultiSelectActivity.position, keeping the field's current value (-1 by
 * default) when the extra is absent.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InvoiceRecyclerbinMultiSelectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InvoiceRecyclerbinMultiSelectActivity substitute = (InvoiceRecyclerbinMultiSelectActivity)target;
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
