package ltd.deepblue.eip.ui.activity;

import OooO.OooO00o.OooO00o.OooO00o.OooO0o.OooO0o.OooOO0_2;
import OooO.OooO00o.OooO00o.OooO00o.OooO0oO.Oooo0;
import OooO.OooO00o.OooO00o.OooO00o.OooO0oO.OooOOO0_2;

public class AddPersonalMailActivity$$ARouter$$Autowired implements Oooo0 {
  private OooOO0_2 serializationService;

  @Override
  public void inject(Object target) {
    serializationService = OooOOO0_2.OooO().OooOOOO(OooOO0_2.class);
    AddPersonalMailActivity substitute = (AddPersonalMailActivity)target;
    // Replaces the field's default with the "title" extra, which getStringExtra returns as null
    // when it is missing.
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
