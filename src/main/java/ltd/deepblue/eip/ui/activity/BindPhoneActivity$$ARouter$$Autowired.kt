package ltd.deepblue.eip.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the three boolean extras into the fields; a missing extra keeps the field's value, false
 * by default.
 */
class `BindPhoneActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BindPhoneActivity
        val intent = substitute.getIntent()
        substitute.isJoiningEnterprise =
            intent.getBooleanExtra(BindPhoneActivity.EXTRA_IS_JOINING_ENTERPRISE, substitute.isJoiningEnterprise)
        substitute.isByGeCaiBao = intent.getBooleanExtra(BindPhoneActivity.EXTRA_BY_GE_CAI_BAO, substitute.isByGeCaiBao)
        substitute.isShowPhoneNumber =
            intent.getBooleanExtra(BindPhoneActivity.EXTRA_IS_SHOW_PHONE_NUMBER, substitute.isShowPhoneNumber)
    }
}
