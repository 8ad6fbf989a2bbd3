/*
 * Copies two boolean launch extras into SetPassWordActivity's fields; when an extra is missing,
 * the field's own initial value is passed as the default, so it stays unchanged.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetPassWordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SetPassWordActivity substitute = (SetPassWordActivity) target;
    // Extra names match the activity's JOINING_ENTERPRISE_KEY and SHOW_GUIDE_KEY constants.
    substitute.joiningEnterprise = substitute.getIntent().getBooleanExtra("mIsJoiningEnterprise", substitute.joiningEnterprise);
    substitute.showGuide = substitute.getIntent().getBooleanExtra("isShowGuide", substitute.showGuide);
  }
}
