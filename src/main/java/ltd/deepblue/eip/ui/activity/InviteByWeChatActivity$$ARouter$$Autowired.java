/*
 * Copies the "FamilyId" string extra of the target's launch intent into its familyId field when
 * ARouter injects InviteByWeChatActivity; the target must be that activity for the cast to
 * succeed.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InviteByWeChatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InviteByWeChatActivity substitute = (InviteByWeChatActivity)target;
    substitute.familyId = substitute.getIntent().getStringExtra("FamilyId");
  }
}
