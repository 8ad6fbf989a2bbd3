/*
 * Copies the "FamilyId" string extra from the target activity's launch intent into its familyId
 * field, setting it to null when the extra is absent, and looks up the router's
 * SerializationService before doing so.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddFamilyMemberActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddFamilyMemberActivity substitute = (AddFamilyMemberActivity)target;
    substitute.familyId = substitute.getIntent().getStringExtra("FamilyId");
  }
}
