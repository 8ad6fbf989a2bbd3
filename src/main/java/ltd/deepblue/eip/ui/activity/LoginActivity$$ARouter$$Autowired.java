/*
 * Fills LoginActivity's routed fields from the Intent that launched it. The three strings come
 * from extras named after the fields, and position keeps its current value when no int extra is
 * present. LoginActivity runs this through ARouter's inject in onPreInit.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity) target;
    substitute.userName = substitute.getIntent().getStringExtra("userName");
    substitute.mOpenOAuthLoginUrl = substitute.getIntent().getStringExtra("mOpenOAuthLoginUrl");
    substitute.mReLoginCode = substitute.getIntent().getStringExtra("mReLoginCode");
      substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
