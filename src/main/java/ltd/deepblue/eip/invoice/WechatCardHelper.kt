package ltd.deepblue.eip.invoice

import com.google.gson.reflect.TypeToken
import ltd.deepblue.eip.event.invoice.WechatCardInputEvent
import ltd.deepblue.eip.http.model.wechat.InvoiceVerifyInfo
import ltd.deepblue.eip.invoice.data.VerifyResult
import ltd.deepblue.eip.util.GsonUtils
import org.greenrobot.eventbus.EventBus

/**
 * Hands on the invoices picked in WeChat's card package: the result is a JSON list of
 * app_id/card_id/encrypt_code items, posted as a VerifyResult for the screens that refresh on it.
 */
object WechatCardHelper {

    @JvmStatic
    fun handle(event: WechatCardInputEvent) {
        val infos: List<InvoiceVerifyInfo>? = GsonUtils.getGson()
            .fromJson(event.result, object : TypeToken<List<InvoiceVerifyInfo>>() {}.type)
        if (infos.isNullOrEmpty()) {
            return
        }
        val result = VerifyResult()
        result.verifyInfos = infos
        EventBus.getDefault().post(result)
    }
}
