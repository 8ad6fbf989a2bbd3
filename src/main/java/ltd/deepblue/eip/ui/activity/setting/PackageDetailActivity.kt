/*
 * Fills a package-detail screen with two bulleted sections chosen by the "type" intent extra. Type
 * 0 gives the quantity package texts, and any other value gives the monthly package texts. Each
 * string becomes one inflated package_detail_item row. The first list's rows go into content1 and
 * the second list's into content2.
 */
package ltd.deepblue.eip.ui.activity.setting

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import ltd.deepblue.eip.R
import ltd.deepblue.eip.databinding.ActivityPackageDetailBinding
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity

/**
 * 我的套餐 详情
 */
class PackageDetailActivity : DataBindingActivity<ActivityPackageDetailBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_package_detail

    override fun initData() {
        // A missing extra defaults to 0, so the quantity-package branch is also the fallback.
        val type = intent.getIntExtra("type", 0)
        val inflater = LayoutInflater.from(this)
        val text1: List<String>
        val text2: List<String>
        // Both branches set the same two section headings; only the screen title and the two lists
        // differ.
        if (type == 0) { //按量套餐
            setTitle("包量套餐详情")
            findViewById<TextView>(R.id.tv_title1).text = "套餐内容"
            findViewById<TextView>(R.id.tv_title2).text = "套餐到期"
            text1 = listOf("发票量：限量", "发票导出", "发票打印", "发票分享", "发票邮箱邮件详情页浏览器打开", "拍发票")
            text2 = listOf("发票查验数量达到套餐购买量后到期", "到期后套餐内的功能都无法再使用")
        } else {
            setTitle("包月套餐详情")
            findViewById<TextView>(R.id.tv_title1).text = "套餐内容"
            findViewById<TextView>(R.id.tv_title2).text = "套餐到期"
            text1 = listOf("发票查验", "发票导出", "发票打印", "发票分享", "发票邮箱邮件详情页浏览器打开", "拍发票")
            text2 = listOf("达到套餐购买时长后到期", "到期后套餐内的功能都无法再使用")
        }

        // Rows are added in list order, so the order of the listOf entries above sets the
        // on-screen order.
        for (str in text1) {
            val view = inflater.inflate(R.layout.package_detail_item, null, false)
            view.findViewById<TextView>(R.id.textView58).text = str
            findViewById<LinearLayout>(R.id.content1).addView(view)
        }
        for (str in text2) {
            val view = inflater.inflate(R.layout.package_detail_item, null, false)
            view.findViewById<TextView>(R.id.textView58).text = str
            findViewById<LinearLayout>(R.id.content2).addView(view)
        }
    }

}
