/*
 * Fills the target activity's isAdmin and enterpriseId fields from its launching Intent extras
 * when ARouter injects it. isAdmin keeps its current value if "mIsAdmin" is absent, while
 * enterpriseId becomes null if "mEnterpriseId" is missing.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReimbursementManufacturersListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReimbursementManufacturersListActivity substitute = (ReimbursementManufacturersListActivity)target;
    substitute.isAdmin = substitute.getIntent().getBooleanExtra("mIsAdmin", substitute.isAdmin);
    substitute.enterpriseId = substitute.getIntent().getStringExtra("mEnterpriseId");
  }
}
