/*
 * Copies two boolean intent extras into a SelectPictureActivity when ARouter injects it, keeping
 * each field's current value when its extra is absent.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectPictureActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SelectPictureActivity substitute = (SelectPictureActivity)target;
        // The key equals SelectPictureActivity.goCameraExtra, and the field's initial value serves
        // as the default.
        substitute.goCamera = substitute.getIntent().getBooleanExtra("isGoCamare", substitute.goCamera);
        substitute.scanPhoto = substitute.getIntent().getBooleanExtra("isScanPhoto", substitute.scanPhoto);
    }

}
