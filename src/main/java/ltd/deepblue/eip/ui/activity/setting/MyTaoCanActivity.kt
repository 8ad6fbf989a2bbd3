/*
 * Builds the purchased-packages screen from a PageData<CostUserPackageInfo> passed as the "data"
 * intent extra. For each package it inflates one row, fills in its image, name, remaining amount
 * or end date, purchase date and status, and appends it to ll_content inside content_scroll_view.
 * SessionCache's businessType chooses which row layout is used. The same setting decides whether
 * extra date fields overwrite the row text. When the extra is absent or empty, only textView55 is
 * shown.
 */
package ltd.deepblue.eip.ui.activity.setting

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import ltd.deepblue.eip.R
import ltd.deepblue.eip.databinding.ActivityMyTaoCanBinding
import ltd.deepblue.eip.http.model.CostUserPackageInfo
import ltd.deepblue.eip.http.response.base.PageData
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.session.SessionCache

/**
 * 购买的套餐列表
 */
class MyTaoCanActivity : DataBindingActivity<ActivityMyTaoCanBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_my_tao_can

    override fun initData() {
        setTitle("我的套餐")
        intent.getSerializableExtra("data").let {
            // The unchecked cast yields null when the extra is missing, so the check on the next
            // line covers both a missing and an empty page.
            val packages = it as PageData<CostUserPackageInfo>?
            if (packages != null && packages.dataList.size > 0) {
                findViewById<ScrollView>(R.id.content_scroll_view).visibility = View.VISIBLE
                packages.DataList.forEach {
                    var view: View
                    val inflater = LayoutInflater.from(this)
                    // Business users get my_package_item2, which has textView59 and textView60.
                    // Those fields are filled further down only under the same condition.
                    if (SessionCache.getInstance().businessType == "business") {
                        view = inflater.inflate(R.layout.my_package_item2, null, false)
                    } else {
                        view = inflater.inflate(R.layout.my_package_item, null, false)
                    }
                    // Statuses 1 and 2 pick a drawable by BillingType. Every other status,
                    // including unknown values, gets the expired background.
                    val drawable = if (it.ActiveStatus == 1 || it.ActiveStatus == 2) {
                        if (it.BillingType == 1) {
                            //按发票量计费
                            resources.getDrawable(R.drawable.bg_pkg_count)
                        } else {//按时间计费
                            resources.getDrawable(R.drawable.bg_pkg_time)
                        }
                    } else { //已到期
                        resources.getDrawable(R.drawable.bg_pkg_expired)
                    }
                    view.findViewById<ImageView>(R.id.imageView24).setImageDrawable(drawable)

                    view.findViewById<TextView>(R.id.textView53).text = it.DisplayName

                    // BillingType 1 shows the remaining count, 0 shows the end date, and any other
                    // value clears the text. Example: ResourceTotal 100 and ResourceUsed 30 give
                    // "剩余70张".
                    if (it.BillingType == 1) {
                        view.findViewById<TextView>(R.id.textView56).text =
                            "剩余" + (it.ResourceTotal - it.ResourceUsed) + "张"
                    } else if (it.BillingType == 0) {
                        view.findViewById<TextView>(R.id.textView56).text =
                            "到期" + it.ValidEnd.substring(0, 10)
                    } else {
                        view.findViewById<TextView>(R.id.textView56).text =
                            ""
                    }

                    view.findViewById<TextView>(R.id.textView57).text = "购买日期：" + it.PayTime.substring(0,10)
                    if (it.ActiveStatus == 1) {
                        view.findViewById<TextView>(R.id.textView54).text = "使用中"
                    } else if (it.ActiveStatus == 2) {
                        view.findViewById<TextView>(R.id.textView54).text = "未使用"
                    } else {
                        view.findViewById<TextView>(R.id.textView54).text = "已过期"
                    }
                    // The color is set for every row first, then replaced on the next lines for
                    // any status other than 1 or 2. This keeps the status text and its color in
                    // agreement.
                    view.findViewById<TextView>(R.id.textView54)
                        .setTextColor(Color.parseColor("#FF0583F9"))
                    if (it.ActiveStatus != 1 && it.ActiveStatus != 2) {
                        view.findViewById<TextView>(R.id.textView54)
                            .setTextColor(Color.parseColor("#FFB9B7B7"))
                    }
                    // For business users this block overwrites the purchase-date text and always
                    // shows the remaining count, whatever the BillingType. Example: a time-billed
                    // package with total 0 and used 0 would show "剩余0张".
                    if (SessionCache.getInstance().businessType == "business") {
                        view.findViewById<TextView>(R.id.textView57).text = it.PayTime.substring(0,10) + "购买"
                        view.findViewById<TextView>(R.id.textView56).text = "剩余" + (it.ResourceTotal - it.ResourceUsed) + "张"
                        view.findViewById<TextView>(R.id.textView59).text = "生效日期：" + it.ValidBegin.substring(0,10)
                        view.findViewById<TextView>(R.id.textView60).text = "失效日期：" + it.ValidEnd.substring(0,10)
                    }
                    // Rows are appended in the order of DataList.
                    findViewById<LinearLayout>(R.id.ll_content).addView(
                        view
                    )
                }
            } else {
                findViewById<TextView>(R.id.textView55).visibility = View.VISIBLE
            }
        }
    }
}
