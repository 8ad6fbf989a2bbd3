/*
 * Copies the "mOpenOAuthLoginUrl" string extra from the launch intent straight into
 * InvoiceManageActivity's openOAuthLoginUrl field. A plain string needs no serialization service.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InvoiceManageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InvoiceManageActivity t = (InvoiceManageActivity) target;
    t.openOAuthLoginUrl = t.getIntent().getStringExtra("mOpenOAuthLoginUrl");
  }
}
