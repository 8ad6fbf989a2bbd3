/*
 * Copies the routed int extra "mSourceType" into a FolderAddActivity's sourceType when ARouter
 * injects it.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FolderAddActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FolderAddActivity substitute = (FolderAddActivity)target;
    // The field's current value, 0 by default, is kept when the extra is absent.
    substitute.sourceType = substitute.getIntent().getIntExtra("mSourceType", substitute.sourceType);
  }
}
