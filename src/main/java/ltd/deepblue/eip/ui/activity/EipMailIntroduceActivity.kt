package ltd.deepblue.eip.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route

import ltd.deepblue.eip.R
import ltd.deepblue.eip.databinding.ActivityEipMailIntroduceBinding
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity

/**
 * 邮箱收票更多介绍: the picture that the "?" beside the mailbox's title opens.
 */
@Route(path = "/App/Invoice/EipMailIntroduce")
class EipMailIntroduceActivity : DataBindingActivity<ActivityEipMailIntroduceBinding>() {

    override fun getLayoutId() = R.layout.activity_eip__mail_introduce

    override fun initTopBar(title: String?) {
        super.initTopBar("邮箱收票介绍")
    }
}
