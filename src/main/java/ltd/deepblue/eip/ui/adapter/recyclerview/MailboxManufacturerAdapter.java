/*
 * Lists mailbox providers by their large logo. Tapping one builds a new InvoiceEmailAccount for
 * that provider with CrawlType 0 and opens the "/App/WebThrid" route with it through ARouter.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview;

import com.alibaba.android.arouter.launcher.ARouter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailAccount;
import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailProvider;
import ltd.deepblue.eip.utils.glide.ImageBindings;

public class MailboxManufacturerAdapter extends BaseQuickAdapter<InvoiceEmailProvider, BaseViewHolder> {

    public MailboxManufacturerAdapter(@Nullable List<InvoiceEmailProvider> data) {
        super(R.layout.item_mailbox_manufacturer_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, InvoiceEmailProvider item) {
        ImageView iv = holder.getView(R.id.iv_mailbox_logo);
        ImageBindings.setImageUrl(iv, item.getLargeLogo());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InvoiceEmailAccount emailAccount=new InvoiceEmailAccount();
                emailAccount.InvoiceEmailProvider=item;
                emailAccount.CrawlType=0;
                // FLAG_ACTIVITY_SINGLE_TOP avoids stacking a second copy of the target when it is
                // already on top. The account travels under the key "emailAccount", which the
                // target screen must read with the same key.
                ARouter.getInstance().build("/App/WebThrid").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).withObject("emailAccount",emailAccount).navigation(v.getContext());
            }
        });
    }
}
