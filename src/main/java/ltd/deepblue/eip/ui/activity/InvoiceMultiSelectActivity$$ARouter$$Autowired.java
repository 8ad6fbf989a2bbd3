/*
 * Copies the route extras from the target activity's launching Intent into its position and
 * pageName fields when the router injects the activity.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InvoiceMultiSelectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InvoiceMultiSelectActivity substitute = (InvoiceMultiSelectActivity) target;
    // When the Intent has no "position" extra, the field keeps its current value, so the
    // activity's default of -1 is kept.
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
    substitute.pageName = substitute.getIntent().getStringExtra("pageName");
  }
}
