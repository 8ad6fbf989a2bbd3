/*
 * Binds hot-recommendation moments into rows showing a label, title, read count and icon, and
 * opens the moment's URL in a web view when a row is tapped. The tap also logs an analytics event.
 * When a network is up, it also reports the read to the server, raises the local read count and
 * posts the changed item on the default EventBus. The divider line is hidden under the final row.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview

import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.umeng.analytics.MobclickAgent

import ltd.deepblue.eip.App
import ltd.deepblue.eip.R
import ltd.deepblue.eip.api.service.MomentApi
import ltd.deepblue.eip.http.model.config.MomentItem
import ltd.deepblue.eip.http.request.moment.ReadMomentRequest
import ltd.deepblue.eip.http.response.moment.ReadMomentResponse
import ltd.deepblue.eip.ui.activity.WebViewActivity
import ltd.deepblue.eip.util.NetworkUtils2
import ltd.deepblue.eip.util.RxTransformers
import ltd.deepblue.eip.utils.glide.ImageBindings

import org.greenrobot.eventbus.EventBus

class HotMomentGroupAdapter(data: List<MomentItem>?) :
    BaseQuickAdapter<MomentItem, BaseViewHolder>(
        R.layout.item_fragment_home_recyclerview_hot_moment_group_item,
        data
    ) {
    override fun convert(
        helper: BaseViewHolder,
        item: MomentItem
    ) {
        // A null or empty tag name falls back to the fixed recommended label.
        if (TextUtils.isEmpty(item.TagTypeName)) {
            helper.setText(R.id.mIv_label, "推荐")
        } else {
            helper.setText(R.id.mIv_label, item.TagTypeName)
        }
        helper.setText(R.id.tvTitle, item.title)
        // The read count gets a fixed suffix, so a count of 12 is shown as "12人已看".
        helper.setText(R.id.tvReadCount, item.ReadCount.toString() + "人已看")
        ImageBindings.loadWithBorder(
            helper.getView(R.id.userHead),
            item.icon
        )

        //设置点击事件

        helper.itemView.setOnClickListener { view: View ->
            MobclickAgent.onEvent(
                view.context,
                "click",
                "首页-热点推荐-" + item.title
            )

            //跳转webView
            val intent = Intent(view.context, WebViewActivity::class.java)
            intent.putExtra("url", item.Url)
            view.context.startActivity(intent)
            // The web page is already opening before this block runs, so nothing here can stop
            // navigation, and any exception is caught and ignored.
            try {
                if (NetworkUtils2.isAnyNetworkConnected(App.getAppContext())) {
                    val readMomentRequest = ReadMomentRequest()
                    readMomentRequest.MomentId=item.id
                    // Both the result and any error of the read call are discarded.
                    MomentApi.instance.Read(readMomentRequest)
                        .compose(RxTransformers.ioToMainTransformer())
                        .subscribe({ _: ReadMomentResponse ->
                        }, { _: Throwable ->
                        })
                    // The count is raised right after the request is sent, without waiting for its
                    // reply, and only when a network was connected.
                    item.ReadCount=item.ReadCount+1
                    EventBus.getDefault().post(item)
                }
            } catch (e: Exception) {

            }
        }

        // indexOf returns the first equal element, so an item equal to an earlier one takes that
        // earlier index and keeps its divider.
        if (data.indexOf(item) != data.size - 1) {
            helper.getView<View>(R.id.v_divide_line).visibility = View.VISIBLE
        } else {
            //最后一个
            helper.getView<View>(R.id.v_divide_line).visibility = View.GONE
        }
    }
}
