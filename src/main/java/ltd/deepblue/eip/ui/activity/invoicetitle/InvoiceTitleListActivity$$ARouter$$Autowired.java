/*
 * ARouter's field injector for InvoiceTitleListActivity. inject() casts the target to that
 * activity and copies the "mTitle" string extra from its launch intent into mTitle. The looked-up
 * SerializationService is stored but not used for this string field.
 */
package ltd.deepblue.eip.ui.activity.invoicetitle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Autowired generated codes.
 */
public class InvoiceTitleListActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        InvoiceTitleListActivity substitute = (InvoiceTitleListActivity)target;
        substitute.mTitle = substitute.getIntent().getStringExtra("mTitle");
    }
}
