/*
 * Binds notification rows: icon, title, relative creation time and content, plus an optional
 * second line built from the message's JSON extra data. When old-message tips are on, each bind
 * reads the last-read message from the cache and shows the tip only on the row whose id matches
 * it. A tap logs the message, reports an analytics event and hands the message to MessageRouter
 * together with the app's top activity.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview;

import base.util.log.Logger;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.util.DateUtils;
import ltd.deepblue.eip.util.GsonUtils;
import ltd.deepblue.eip.util.MessageRouter;
import ltd.deepblue.eip.cache2.CacheStore;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.push.model.UIMessage;
import ltd.deepblue.eip.utils.glide.ImageBindings;

public class MessageAdapter extends BaseQuickAdapter<UIMessage, BaseViewHolder> {

    /**
     * Off by default; a change affects rows bound afterwards. While it is on, every bind reads and
     * parses the cached entry again.
     */
    private boolean showOldMessageTips = false;

    public MessageAdapter(@Nullable List<UIMessage> data){
        super(R.layout.item_message_list, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, UIMessage messageRecord) {

        ImageView iv = holder.getView(R.id.iv_message_icon);
        ImageBindings.setImageUrl(iv, messageRecord.getMessageIcon());

        /// 消息来源（类型）
        holder.setText(R.id.tv_source_name, messageRecord.getMessageTitle());

        /// 消息创建时间（笼统）
        holder.setText(R.id.tv_message_createtime, DateUtils.formatSmartDateTimeString(messageRecord.getCreateTime()));

        /// 消息内容
        holder.setText(R.id.tv_message_content, messageRecord.getMessageContent());

        if(showOldMessageTips) {
            String lastReadedMessageString = CacheStore.getCache("lastReadedMessage");
            // With no cached entry the tip's visibility is not set at all, so a recycled row keeps
            // whatever its previous bind chose.
            if (!TextUtils.isEmpty(lastReadedMessageString)) {
                UIMessage lastReadedMessage = GsonUtils.fromJson3(lastReadedMessageString, UIMessage.class);
                holder.setGone(R.id.tv_old_message_tips, lastReadedMessage != null && lastReadedMessage.getId().equals(messageRecord.getId()));
            }
        }

        // Type 23 shows the divider up front. The extra-data branches below then set it again: a
        // non-null map decides by the informant text, and a null map repeats this type test.
        if(messageRecord.getMessageType() == 23){
            holder.setGone(R.id.view_line, true);
        }
        // Malformed ExtraData is only logged, and the row keeps what the lines above set. Gson
        // returns null for null or empty input, and then the informant line is hidden.
        try {

            Map<String, String> map = GsonUtils.getGson().fromJson(messageRecord.ExtraData, new TypeToken<Map<String, String>>() {
            }.getType());

            String exStr = "";
            // Only the first non-empty key in this order is used: EmailSubject, Sender, Inviter,
            // FamilyInviterName, EnterpriseName. Example: a map with both Sender and Inviter set
            // produces only the sender line.
            if (map != null) {
                if (!TextUtils.isEmpty(map.get("EmailSubject"))) {
                    exStr = String.format("邮件主题：%s", map.get("EmailSubject"));
                } else if (!TextUtils.isEmpty(map.get("Sender"))) {
                    exStr = String.format("发件人：%s", map.get("Sender"));
                } else if (!TextUtils.isEmpty(map.get("Inviter"))) {
                    exStr = String.format("邀请人：%s", map.get("Inviter"));
                } else if (!TextUtils.isEmpty(map.get("FamilyInviterName"))) {
                    exStr = String.format("邀请人：%s", map.get("FamilyInviterName"));
                } else if (!TextUtils.isEmpty(map.get("EnterpriseName"))) {
                    // Message type 28 puts a reimbursement-unit prefix on the enterprise name;
                    // every other type uses the general unit-name prefix.
                    if(messageRecord.getMessageType() == 28){
                        exStr = String.format("报销单位：%s", map.get("EnterpriseName"));
                    }else {
                        exStr = String.format("单位名称：%s", map.get("EnterpriseName"));
                    }
                }
                // The divider and the informant line are shown or hidden together, so a map
                // without any of the keys hides both, even for type 23.
                if (!TextUtils.isEmpty(exStr)) {
                    holder.setText(R.id.tv_informant, exStr);
                    holder.setGone(R.id.view_line, true);
                    holder.setGone(R.id.tv_informant, true);
                } else {
                    holder.setGone(R.id.view_line, false);
                    holder.setGone(R.id.tv_informant, false);
                }
            } else {
                holder.setGone(R.id.view_line, messageRecord.getMessageType() == 23);
                holder.setGone(R.id.tv_informant, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Navigation starts from the app's current top activity at tap time rather than from the
        // row's own context.
        holder.itemView.setOnClickListener((v) -> {
            Logger.d("====", messageRecord);
            MobclickAgent.onEvent(v.getContext(),"click", "消息列表-点击消息");
            MessageRouter.handleMessage(messageRecord, App.getInstance().getTopActivity());
        });
    }

    public void setShowOldMessageTips(boolean showOldMessageTips) {
        this.showOldMessageTips = showOldMessageTips;
    }
}
