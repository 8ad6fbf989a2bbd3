/*
 * Copies the int extra "mOperationType" from the launching intent into
 * CreateFamilyActivity.mOperationType. The field's current value is the default, so a missing
 * extra keeps it at 2.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

// ltd.deepblue.eip.ui.activity.CreateFamilyActivity$$ARouter$$Autowired
public class CreateFamilyActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CreateFamilyActivity substitute = (CreateFamilyActivity)target;
        substitute.mOperationType = substitute.getIntent().getIntExtra("mOperationType", substitute.mOperationType);
    }
}
