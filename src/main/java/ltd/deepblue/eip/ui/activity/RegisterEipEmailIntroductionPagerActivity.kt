package ltd.deepblue.eip.ui.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route

import ltd.deepblue.eip.R
import ltd.deepblue.eip.arouter.ARouterUtils
import ltd.deepblue.eip.ui.activity.base.BasicAnimActivity
import ltd.deepblue.eip.ui.adapter.viewpager.GuideViewPagerAdapter

/**
 * 注册成为开票邮箱前的介绍: pages on what the invoice mailbox does, shown to a user whose mailbox is
 * not opened; its button goes on to the registration (phone and SMS code), which opens the mailbox.
 */
@Route(path = "/App/RegisterEipEmailIntroductionPagerActivity")
class RegisterEipEmailIntroductionPagerActivity : BasicAnimActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_eip_email_introduction_pager)
        val pages = PAGES.map { words ->
            TextView(this).apply {
                text = words
                gravity = Gravity.CENTER
                setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.eip_mail_introduce, 0, 0)
            }
        }
        findViewById<ViewPager>(R.id.viewPager).adapter = GuideViewPagerAdapter(pages)
        findViewById<View>(R.id.btnOpenMail).setOnClickListener {
            ARouterUtils.goToOtherByFinishCurrent("/App/RegisterEmailActivity", this)
        }
    }

    companion object {
        private val PAGES = listOf(
            "开电子发票时填写,自动收取商家发送的电子发票",
            "商家开具的电子发票会自动接收，无需手动导入",
            "如发现未导入的发票，将邮件转发到你的爱发票邮箱")
    }
}
