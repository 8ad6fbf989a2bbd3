package ltd.deepblue.eip.ui.activity;

import OooO.OooO00o.OooO00o.OooO00o.OooO0o.OooO0o.OooOO0_2;
import OooO.OooO00o.OooO00o.OooO00o.OooO0oO.Oooo0;
import OooO.OooO00o.OooO00o.OooO00o.OooO0oO.OooOOO0_2;

public class FolderAddActivity$$ARouter$$Autowired implements Oooo0 {
  private OooOO0_2 serializationService;

  @Override
  public void inject(Object target) {
    serializationService = OooOOO0_2.OooO().OooOOOO(OooOO0_2.class);
    FolderAddActivity substitute = (FolderAddActivity)target;
    // Reads the "mSourceType" extra and keeps the field's current value, 0, when it is absent.
    substitute.sourceType = substitute.getIntent().getIntExtra("mSourceType", substitute.sourceType);
  }
}
