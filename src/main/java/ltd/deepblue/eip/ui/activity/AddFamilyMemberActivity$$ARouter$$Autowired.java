package ltd.deepblue.eip.ui.activity;

import OooO.OooO00o.OooO00o.OooO00o.OooO0o.OooO0o.OooOO0_2;
import OooO.OooO00o.OooO00o.OooO00o.OooO0oO.Oooo0;
import OooO.OooO00o.OooO00o.OooO00o.OooO0oO.OooOOO0_2;

public class AddFamilyMemberActivity$$ARouter$$Autowired implements Oooo0 {
  private OooOO0_2 serializationService;

  @Override
  public void inject(Object target) {
    serializationService = OooOOO0_2.OooO().OooOOOO(OooOO0_2.class);
    AddFamilyMemberActivity substitute = (AddFamilyMemberActivity)target;
    // The cast requires target to be an AddFamilyMemberActivity, and a missing "FamilyId" extra
    // leaves familyId null.
    substitute.familyId = substitute.getIntent().getStringExtra("FamilyId");
  }
}
