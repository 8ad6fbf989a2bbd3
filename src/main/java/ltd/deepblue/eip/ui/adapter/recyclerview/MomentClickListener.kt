/*
 * Click handler for a moment item: it logs an analytics event with the moment title and opens
 * WebViewActivity on the moment's Url. When the network is available, it reports the read to the
 * server and posts the moment on EventBus with its read count raised by one. ReadMomentSubscriber
 * receives the server reply and ignores it.
 */
package ltd.deepblue.eip.ui.adapter.RecyclerView

import android.content.Intent
import android.view.View

import com.umeng.analytics.MobclickAgent

import ltd.deepblue.eip.App
import ltd.deepblue.eip.api.service.MomentApi
import ltd.deepblue.eip.invoice.NetworkUtils
import ltd.deepblue.eip.util.RxTransformers
import ltd.deepblue.eip.http.model.config.MomentItem
import ltd.deepblue.eip.http.request.moment.ReadMomentRequest
import ltd.deepblue.eip.ui.activity.WebViewActivity

import org.greenrobot.eventbus.EventBus

internal class MomentClickListener(private val moment: MomentItem) : View.OnClickListener {

    override fun onClick(view: View) {
        MobclickAgent.onEvent(view.context, "click",
                "首页-热点推荐-${moment.title}")
        val intent = Intent(view.context, WebViewActivity::class.java)
        intent.putExtra("url", moment.Url)
        view.context.startActivity(intent)
        //埋点
        try {
            if (NetworkUtils.isNetworkAvailable(App.getContext())) {
                val request = ReadMomentRequest()
                request.MomentId = moment.id
                MomentApi.instance.Read(request)
                        .compose(RxTransformers.ioToMainTransformer())
                        .subscribe(ReadMomentSubscriber)

                // Incremented right after subscribing, without waiting for the server reply, so
                // listeners see the new count even if the request fails.
                moment.ReadCount = moment.ReadCount + 1
                EventBus.getDefault().post(moment)
            }
        } catch (e: Exception) {
        }

    }
}
