/*
 * Success screen whose top bar title comes from a CrawlCommon passed in through the router extra
 * named by CRAWL_COMMON. initData injects that extra, and initView then colours the status bar and
 * top bar and wires two buttons. initView reads mCrawlCommon, so injection must run before it or
 * the title falls back to the fixed text.
 */
package ltd.deepblue.eip.ui.activity

import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jaeger.library.StatusBarUtil
import ltd.deepblue.eip.R
import ltd.deepblue.eip.databinding.ActivityOpenInvoiceSuccessBinding
import ltd.deepblue.eip.http.model.crawl.spider.CrawlCommon
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.util.ResourceUtils

@Route(path = "/App/Invoice/OpenInvoiceSuccessActivity")
class OpenInvoiceSuccessActivity : DataBindingActivity<ActivityOpenInvoiceSuccessBinding>() {

    @Autowired(name = CRAWL_COMMON)
    @JvmField
    var mCrawlCommon: CrawlCommon? = null

    override fun getLayoutId(): Int = R.layout.activity_open_invoice_success
    override fun initData() {
        super.initData()
        // Fills each @Autowired field from the launching intent's extras, matched by the
        // annotation name.
        ARouter.getInstance().inject(this)
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.eip_bg_color4), 0)
        binding.topBar.setBackground(ResourceUtils.getDrawable(R.color.eip_bg_color4))
        // A missing CrawlCommon or a null Name both give the fixed fallback title.
        binding.topBar.setTitle(mCrawlCommon?.Name ?: "南航")
        binding.btnBackHome.setOnClickListener {
            // Routes to the main screen and leaves this activity on the back stack.
            ARouter.getInstance().build("/App/Main").navigation(activityContext)
        }

        binding.btnOpenInvoice.setOnClickListener {
            // Finishing only returns to whatever screen launched this one.
            finish()
        }
    }

    companion object {
        /**
         * The value equals the field name, so callers must put the extra under exactly this key.
         */
        const val CRAWL_COMMON = "mCrawlCommon"
    }
}
