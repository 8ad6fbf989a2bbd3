/*
 * Copies the "invoiceEmailAccountId" string extra from the launching Intent into
 * MailboxSettingActivity's accountId when ARouter injection runs on that activity, after looking
 * up ARouter's SerializationService.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MailboxSettingActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        MailboxSettingActivity substitute = (MailboxSettingActivity)target;
        // The key is the same as MailboxSettingActivity.ACCOUNT_ID_EXTRA, and a missing extra
        // leaves accountId null.
        substitute.accountId = substitute.getIntent().getStringExtra("invoiceEmailAccountId");
    }
}
