/*
 * Shows a flat list of spider providers in the view_receive_item layout, each row with the
 * provider's name and its bound account. A tap on an unbound row builds a crawl request and opens
 * the /App/WebThrid route. A tap on a bound row opens the unbind settings route for that provider.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview;

import com.alibaba.android.arouter.launcher.ARouter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ltd.deepblue.eip.util.GsonUtils;
import ltd.deepblue.eip.util.ResourceUtils;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.crawl.spider.CrawlCommon;
import ltd.deepblue.eip.http.model.crawl.spider.SpiderProvider;
import ltd.deepblue.eip.http.model.web.JavaScriptCrawlBean;

public class ReceiveInvoiceSettingAdapter extends BaseQuickAdapter<SpiderProvider, BaseViewHolder> {

    public ReceiveInvoiceSettingAdapter(List<SpiderProvider> data) {
        // The row layout is fixed here, so callers pass only the data list.
        super(R.layout.view_receive_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final SpiderProvider item) {
        holder.setText(R.id.tvName, item.Name);
        // A null or empty Account both count as unbound.
        if (TextUtils.isEmpty(item.Account)) {
            holder.setText(R.id.tvRight, "未绑定");
            holder.setTextColor(R.id.tvRight, ResourceUtils.getColor(R.color.eip_text_color_13));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // CrawlType is 1, and otherParam is the JSON form of a map that holds
                    // needSimplify=1.
                    CrawlCommon mCommon = new CrawlCommon(item);
                    mCommon.CrawlType = 1;
                    JavaScriptCrawlBean mJCrawlBean = new JavaScriptCrawlBean();
                    mJCrawlBean.otherParam = JavaScriptCrawlBean.getMap();
                    mJCrawlBean.otherParam.put("needSimplify", 1);
                    mCommon.otherParam = GsonUtils.toJson3(mJCrawlBean);
                    ARouter.getInstance().build("/App/WebThrid").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .withObject("mCrawlCommon", mCommon).navigation(holder.itemView.getContext());
                }
            });
        } else {
            holder.setText(R.id.tvRight, item.Account);
            holder.setTextColor(R.id.tvRight, ResourceUtils.getColor(R.color.eip_text_color_12));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The provider object itself is handed to the unbind screen under
                    // "spiderProvider".
                    ARouter.getInstance().build("/App/Setting/UnBindReceiveInvoiceSetting").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .withObject("spiderProvider", item).navigation(holder.itemView.getContext());
                }
            });
        }
    }
}
