/*
 * First step of account cancellation: it lists five fixed conditions, lets the user tick an
 * agreement checkbox, opens the cancellation policy in WebViewActivity, and routes to
 * LogoffConditionActivity. Rows reuse the condition layout with the pass/fail state hidden, since
 * nothing has been checked at this stage. The agree flag links the checkbox to the submit button:
 * the route is taken only while it is true.
 */
package ltd.deepblue.eip.ui.activity.setting

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import android.content.Intent
import android.view.View

import ltd.deepblue.eip.R
import ltd.deepblue.eip.databinding.ActivityLogoffApplyBinding
import ltd.deepblue.eip.databinding.ViewLogoffConditionBinding
import ltd.deepblue.eip.ui.activity.WebViewActivity
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity

@Route(path = "/App/Setting/LogoffApplyActivity")
class LogoffApplyActivity : DataBindingActivity<ActivityLogoffApplyBinding>() {

    /**
     * Starts false, flips on each tap of the checkbox icon, and is read only by the submit button.
     */
    private var agree = false

    override fun getLayoutId(): Int {
        return R.layout.activity_logoff_apply
    }

    override fun initView() {
        // Each entry is a title followed by an optional description. The last entry has a null
        // description, so its content line is hidden.
        var contents = listOf(
            listOf(
                "账号财产已结清",
                "没有资产、欠款、未结清的资金和虚拟权益\n本账号通过本账号介入的第三方中没有完成或存在争议的服务"
            ),
            listOf(
                "未加入单位",
                "本账号需要退出或者解散单位"
            ),
            listOf(
                "账号处于安全状态",
                "本账号处于正常使用状态，无被盗风险"
            ),
            listOf(
                "账号权限解除",
                "本账号已解除与其他产品的授权登录或绑定关系"
            ),
            listOf(
                "账号无任何纠纷，包括投诉举报",
                null
            )
        )
        contents.map {
            // Each row is inflated without a parent and appended to contentLayout, so rows appear
            // in list order.
            val binding = ViewLogoffConditionBinding.bind(View.inflate(activityContext, R.layout.view_logoff_condition, null))
            // Numbering depends on the entries being distinct, because indexOf returns the first
            // equal entry. For example, the third entry shows "3".
            binding.indexLabel.text = "${contents.indexOf(it) + 1}"
            binding.titleLabel.text = it[0]
            if (it[1] != null) {
                binding.contentLabel.text = it[1]
            } else {
                binding.contentLabel.visibility = View.GONE
            }
            binding.stateImage.visibility = View.GONE
            binding.stateLabel.visibility = View.GONE
            this.binding.contentLayout.addView(binding.root)
        }
        binding.iconImage.setOnClickListener {
            agree = !agree
            var onDrawable = resources.getDrawable(R.drawable.checkbox_on)
            var offDrawable = resources.getDrawable(R.drawable.checkbox_off)
            // The drawable is picked after the flag is toggled, so a first tap turns agree true
            // and shows checkbox_on.
            var drawable = if (agree) onDrawable else offDrawable
            binding.iconImage.setImageDrawable(drawable)
        }

        binding.noticeText.setOnClickListener {
            var intent = Intent(this, WebViewActivity::class.java)
            // WebViewActivity receives the page to load through the "url" extra.
            intent.putExtra("url", "https://agreements.example/test/api/web/static/html/agreement/cancellationPolicy.html")
            startActivity(intent)
        }

        binding.submitButton.setOnClickListener {
            if (!agree) {
                toaster.showToast("请先阅读并同意注销协议")
            } else {
                ARouter.getInstance().build("/App/Setting/LogoffConditionActivity").navigation()
            }
        }
    }
}
