/*
 * Binds a sectioned list of invoice-receiving sources under group headers; each row holds either
 * an email provider or a spider provider, chosen by isEmailAccount. For each row, convert picks
 * the provider name, then branches on whether an account is bound. Unbound rows show "未绑定" and
 * tapping opens the /App/WebThrid route to bind. Bound rows show the account and tapping opens the
 * unbind settings route, unless a one-key collection task for that provider's Code is still
 * running. convertHead only writes the group name.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview;

import com.alibaba.android.arouter.launcher.ARouter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ltd.deepblue.eip.crawl.OneKeyCollectionCrawlTaskManager;
import ltd.deepblue.eip.ui.adapter.entity.setting.GroupSection;
import ltd.deepblue.eip.util.GsonUtils;
import ltd.deepblue.eip.util.ResourceUtils;
import ltd.deepblue.eip.util.ToastUtil;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailAccount;
import ltd.deepblue.eip.http.model.crawl.spider.CrawlCommon;
import ltd.deepblue.eip.http.model.web.JavaScriptCrawlBean;

public class NewReceiveInvoiceSettingAdapter extends BaseSectionQuickAdapter<GroupSection, BaseViewHolder> {

    public NewReceiveInvoiceSettingAdapter(int layoutResId, int sectionHeadResId, List<GroupSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupSection item) {
        // The name comes from the email provider for email rows and from the spider provider for
        // all other rows.
        if (item.t.isEmailAccount()) {
            holder.setText(R.id.tvName, item.t.getInvoiceEmailProvider().Name);
        } else {
            holder.setText(R.id.tvName, item.t.getSpiderProvider().Name);
        }
        // TextUtils.isEmpty treats both null and "" as not bound, so either value gives the "未绑定"
        // branch.
        if (TextUtils.isEmpty(item.t.getAccount())) {
            holder.setText(R.id.tvRight, "未绑定");
            holder.setTextColor(R.id.tvRight, ResourceUtils.getColor(R.color.eip_text_color_13));
            // Rows are recycled, so each bind sets a new listener. The new listener replaces the
            // one a reused row kept from its previous item.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.t.isEmailAccount()) {
                        InvoiceEmailAccount mCrawlEmail = new InvoiceEmailAccount();
                        mCrawlEmail.InvoiceEmailProvider = item.t.getInvoiceEmailProvider();
                        // A new account object carries the provider and CrawlType 1 into the bind
                        // screen under the "emailAccount" key.
                        mCrawlEmail.CrawlType = 1;
                        ARouter.getInstance().build("/App/WebThrid").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                .withObject("emailAccount", mCrawlEmail).navigation(view.getContext());
                    } else {
                        CrawlCommon mCommon = new CrawlCommon(item.t.getSpiderProvider());
                        mCommon.CrawlType = 1;
                        JavaScriptCrawlBean mJCrawlBean = new JavaScriptCrawlBean();
                        // A fresh map gets needSimplify=1 and is serialised to a JSON string,
                        // which is stored in CrawlCommon.otherParam.
                        mJCrawlBean.otherParam = JavaScriptCrawlBean.getMap();
                        mJCrawlBean.otherParam.put("needSimplify", 1);
                        mCommon.otherParam = GsonUtils.toJson3(mJCrawlBean);
                        // The spider branch passes its payload under "mCrawlCommon", while the
                        // email branch uses "emailAccount". The receiving screen tells the two
                        // apart by which key is present.
                        ARouter.getInstance().build("/App/WebThrid").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                .withObject("mCrawlCommon", mCommon).navigation(holder.itemView.getContext());
                    }
                }
            });
        } else {
            holder.setText(R.id.tvRight, item.t.getAccount());
            holder.setTextColor(R.id.tvRight, ResourceUtils.getColor(R.color.eip_text_color_12));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.t.isEmailAccount()) {
                        // While a collection task runs for this provider's Code, the tap only
                        // shows a toast and returns, so the unbind screen is never opened
                        // mid-import.
                        if (OneKeyCollectionCrawlTaskManager.Companion.getInstance().isRunningTask(item.t.getInvoiceEmailProvider().Code)) {
                            ToastUtil.getInstance().showShort("正在导入中，无法操作");
                            return;
                        }
                    } else {
                        if (OneKeyCollectionCrawlTaskManager.Companion.getInstance().isRunningTask(item.t.getSpiderProvider().Code)) {
                            ToastUtil.getInstance().showShort("正在导入中，无法操作");
                            return;
                        }
                    }
                    // Both provider objects are always passed, and the isEmailAccount flag tells
                    // the unbind screen which one applies.
                    ARouter.getInstance().build("/App/Setting/UnBindReceiveInvoiceSetting").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .withObject("invoiceEmailProvider", item.t.getInvoiceEmailProvider())
                            .withObject("spiderProvider", item.t.getSpiderProvider())
                            .withBoolean("isEmailAccount", item.t.isEmailAccount()).navigation(holder.itemView.getContext());
                }
            });
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, GroupSection item) {
        // Header rows only show the section's header text, and no click handling is attached.
        helper.setText(R.id.tv_groupName, item.header);
    }
}
