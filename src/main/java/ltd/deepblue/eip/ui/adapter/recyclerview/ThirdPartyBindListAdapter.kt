/*
 * Shows third-party account bindings in a multi-type list: type 1 rows are titles, and type 2 rows
 * show one account with a switch. Turning a switch on hands the row to the bind callback. Turning
 * it off first checks whether unbinding is allowed, then asks for confirmation, then sends the
 * unbind request, and SendUnbindObserver updates the row when the request returns. The item's
 * IsBind flag is the shared state: every cancelled or finished action resets the switch to IsBind,
 * and the listener's guard ignores a change that already matches it.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Switch
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.umeng.analytics.MobclickAgent
import ltd.deepblue.eip.R
import ltd.deepblue.eip.callback.OAuthItemCallback
import ltd.deepblue.eip.http.callback.LoadingObserver
import ltd.deepblue.eip.http.model.account.OAuthItem
import ltd.deepblue.eip.http.request.account.UnBindAuthRequest
import ltd.deepblue.eip.http.response.account.UnBindAuthResponse
import ltd.deepblue.eip.api.service.AccountApi
import ltd.deepblue.eip.ui.adapter.entity.setting.BaseMultiItem
import ltd.deepblue.eip.ui.adapter.entity.setting.OAuthItemEntity
import ltd.deepblue.eip.util.RxTransformers
import ltd.deepblue.eip.util.ToastUtil
import ltd.deepblue.eip.session.SessionCache
import ltd.deepblue.eip.view.dialog.DialogBuilder

class ThirdPartyBindListAdapter(data: List<BaseMultiItem>, onBindOAuthListener: OAuthItemCallback) :
    BaseMultiItemQuickAdapter<BaseMultiItem, BaseViewHolder>(data) {

    /**
     * Receives the row and item when a user turns a switch on; binding itself happens outside this
     * adapter.
     */
    var onBindOAuthListener: OAuthItemCallback

    init {
        // The itemType of each BaseMultiItem must be 1 or 2 to pick one of these layouts.
        addItemType(1, R.layout.eip_item_recycler_third_party_bind_title)
        addItemType(2, R.layout.eip_item_recycler_third_party_bind)
        this.onBindOAuthListener = onBindOAuthListener
    }

    /**
     * Only type 2 rows get bound data; title rows keep their layout content as is.
     */
    override fun convert(helper: BaseViewHolder, item: BaseMultiItem) {
        when (item.itemType) {
            2 -> {
                // Assumes every type 2 item is an OAuthItemEntity, otherwise the cast throws.
                val oauthEntity = item as OAuthItemEntity
                val oauthItem: OAuthItem = oauthEntity.oauthItem
                helper.setText(R.id.tvThirdPartyName, oauthItem.OAuthTypeName)
                if (!TextUtils.isEmpty(oauthItem.UserName)) {
                    helper.setText(R.id.tvThirdPartyNick, "(" + oauthItem.UserName + ")")
                } else {
                    helper.setText(R.id.tvThirdPartyNick, "")
                }
                val switch = helper.getView<Switch>(R.id.btnSwitch)
                // Clearing the listener before setting isChecked stops a recycled holder's old
                // listener from firing for this programmatic change.
                switch.setOnCheckedChangeListener(null)
                switch.isChecked = oauthItem.IsBind
                val adapter = this
                switch.setOnCheckedChangeListener { buttonView, isChecked ->
                    // Skip changes that already match the current bind state
                    val pressedOrChecked = !buttonView.isPressed or isChecked
                    // Example: when onSuccess sets the switch to false while IsBind is still true
                    // and the switch is not pressed, pressedOrChecked is true, which equals
                    // IsBind, so the change is skipped. A pressed switch turned off while bound
                    // gives false on both sides and goes on to unbind.
                    if (pressedOrChecked != oauthItem.IsBind && isChecked != oauthItem.IsBind) {
                        val title: String?
                        if (isChecked) {
                            onBindOAuthListener.onBindItem(helper, oauthItem)
                        } else {
                            val userItem = SessionCache.getInstance().userInfo
                            // Counts bound accounts across all rows of the adapter, including this
                            // one, which is still bound at this point.
                            var count = 0
                            for (data in adapter.data) {
                                if (data is OAuthItemEntity) {
                                    val entity = data
                                    if (entity.oauthItem.IsBind) {
                                        count++
                                    }
                                }
                            }
                            // Without a verified phone, the last bound account cannot be unbound.
                            // The dialog's button resets the switch, and the guard then ignores
                            // that reset.
                            if (!userItem.verifiedPhone && count == 1) {
                                DialogBuilder(helper.itemView.context).hideLeftButton()
                                    .setTitle("在未绑定手机且绑定唯一第三方账号时，不允许解绑")
                                    .setRightButtonText("我知道了") { v -> switch.isChecked = oauthItem.IsBind }
                                    .createDialog().show()
                                return@setOnCheckedChangeListener
                            }
                            // The title is reused both as the dialog title and in the analytics
                            // event label.
                            title = "解绑" + oauthItem.OAuthTypeName + "账号"
                            DialogBuilder(helper.itemView.context)
                                .setTitle(title)
                                .setMessage("解除" + oauthItem.OAuthTypeName + "账号后，您将无法继续使用它登录该票税宝账号 ")
                                .setLeftButton(
                                    "考虑一下",
                                    R.color.eip_text_color_1
                                ) { v -> switch.isChecked = oauthItem.IsBind }
                                .setRightButtonText("确定解绑") { v ->
                                    MobclickAgent.onEvent(
                                        v.context,
                                        "click",
                                        "设置-$title"
                                    )
                                    // Only confirming sends the request; the switch stays off
                                    // until the observer reacts.
                                    adapter.sendUnbindRequest(oauthItem, helper, switch)
                                }
                                .createDialog().show()
                        }
                    }
                }
                // indexOf finds the first equal item, and the divider is hidden only for the last
                // entry in the list.
                val entityIndex = data.indexOf(item)
                val view = helper.getView<View>(R.id.divider_line)
                view.visibility = if (entityIndex != data.size - 1) View.VISIBLE else View.GONE
            }
            else -> {
            }
        }
    }

    /**
     * Builds the request from the item's OAuthId and OAuthType and subscribes with an observer
     * that holds this row's views.
     */
    private fun sendUnbindRequest(item: OAuthItem, holder: BaseViewHolder, switch: Switch) {
        val req = UnBindAuthRequest()
        req.OAuthId = item.OAuthId
        req.OAuthType = item.OAuthType
        AccountApi.getService().unBindAuth(req)
            .compose(RxTransformers.ioToMainTransformer())
            .subscribeWith(SendUnbindObserver(holder, switch, item, holder.itemView.context))
    }

    class SendUnbindObserver(
        private val holder: BaseViewHolder,
        private val switch: Switch,
        private val item: OAuthItem,
        context: Context
    ) : LoadingObserver<UnBindAuthResponse>(context) {

        /**
         * The switch is set off before IsBind is cleared, so the listener still sees IsBind true
         * and skips the change.
         */
        override fun onSuccess(model: UnBindAuthResponse?) {
            ToastUtil.getInstance().showShort("解除绑定成功")
            holder.setText(R.id.tvThirdPartyNick, "")
            switch.isChecked = false
            item.setIsBind(false)
        }

        /**
         * After the base handling, the switch is put back to the model's current IsBind value.
         */
        override fun showMessage(msg: String?) {
            super.showMessage(msg)
            switch.isChecked = item.IsBind
        }
    }
}
