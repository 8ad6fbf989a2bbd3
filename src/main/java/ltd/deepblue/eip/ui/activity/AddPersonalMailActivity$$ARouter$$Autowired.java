package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddPersonalMailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddPersonalMailActivity substitute = (AddPersonalMailActivity)target;
    // Replaces the field's default with the "title" extra, keeping the default
    // when it is missing.
    substitute.title = substitute.getIntent().hasExtra("title") ? substitute.getIntent().getStringExtra("title") : substitute.title;
  }
}
