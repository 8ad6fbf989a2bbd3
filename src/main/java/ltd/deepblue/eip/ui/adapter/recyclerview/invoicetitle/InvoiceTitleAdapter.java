/*
 * Renders invoice titles in a multi-type list in which only item type 1 is registered and drawn.
 * Each row shows the name, then by UseType either a tax number (0) or a personal label (1), with
 * the divider and row height chosen per case. Badges for enterprise and default titles follow the
 * model's flags. A click sends the whole adapter data list and the item's own position field to
 * the detail route. A long press opens a menu in InvoiceTitleListActivity when that activity is
 * the host.
 */
package ltd.deepblue.eip.ui.adapter.RecyclerView.InvoiceTitle;

import base.util.log.Logger;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import vendor.routing.base.core.launch.Router;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ltd.deepblue.business.R;
import ltd.deepblue.eip.App;
import ltd.deepblue.eip.http.model.InvoiceTitle.InvoiceTitleModel;
import ltd.deepblue.eip.util.DensityUtils;
import ltd.deepblue.eip.ui.activity.InvoiceTitle.InvoiceTitleListActivity;
import ltd.deepblue.eip.ui.adapter.entity.invoicetitle.InvoiceTitleItem;
import ltd.deepblue.eip.ui.adapter.entity.invoicetitle.InvoiceTitleEntity;

public class InvoiceTitleAdapter extends BaseMultiItemQuickAdapter<InvoiceTitleEntity, BaseViewHolder> {
    public InvoiceTitleAdapter(List<InvoiceTitleEntity> data) {
        super(data);
        addItemType(1, R.layout.layout_invoice_title_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceTitleEntity entity) {
        // Only entities that report type 1 and are InvoiceTitleItem instances are drawn. Any other
        // entity leaves the holder untouched.
        if (entity.getItemType() == 1 && entity instanceof InvoiceTitleItem) {
            InvoiceTitleItem item = (InvoiceTitleItem) entity;
            InvoiceTitleModel invoiceTitle = item.model;
            helper.setText(R.id.tv_name, invoiceTitle.Name);
            // UseType values other than 0 and 1 match no case. For them the type text, divider and
            // height are not set, so a recycled row keeps what its previous binding set.
            switch (invoiceTitle.UseType) {
                case 0:
                    helper.setText(R.id.tvType, "税号：" + invoiceTitle.getTaxpayerCode());
                    helper.setGone(R.id.view_line, true);
                    // The height is written into the existing layout params, and requestLayout
                    // makes the new size take effect. Because holders are reused, every handled
                    // branch sets a height explicitly rather than relying on the layout default.
                    helper.itemView.getLayoutParams().height = DensityUtils.dp2px(App.getContext(), 108f);
                    helper.itemView.requestLayout();
                    break;
                case 1:
                    // A default personal title shows empty type text instead of the personal
                    // label, presumably because the default badge is shown for it.
                    if (!invoiceTitle.isDefault())
                        helper.setText(R.id.tvType, R.string.eip_person);
                    else
                        helper.setText(R.id.tvType, "");

                    // Among personal titles, only the item whose position is 0 gets the divider
                    // and the taller 108dp row. Later items get 72dp. This branch uses setVisible,
                    // which hides the divider but keeps its space, whereas the UseType 0 branch
                    // uses setGone.
                    if (item.position == 0) {
                        helper.setVisible(R.id.view_line, true);
                        helper.itemView.getLayoutParams().height = DensityUtils.dp2px(App.getContext(), 108f);
                        helper.itemView.requestLayout();
                    } else {
                        helper.setVisible(R.id.view_line, false);
                        helper.itemView.getLayoutParams().height = DensityUtils.dp2px(App.getContext(), 72f);
                        helper.itemView.requestLayout();
                    }
                    break;
            }
            // Each badge is set in both directions so a recycled row never keeps a stale badge
            // from another title.
            if (invoiceTitle.isEnterpriseInvoiceTitle()) {
                helper.setGone(R.id.iv_enterprise, true);
            } else {
                helper.setGone(R.id.iv_enterprise, false);
            }
            if (invoiceTitle.isDefault()) {
                helper.setVisible(R.id.iv_default, true);
            } else {
                helper.setVisible(R.id.iv_default, false);
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.d("====",item.position);

                    Postcard request = ARouter.getInstance().build("/App/InvoiceTitle/Detail");
                    // The detail screen receives the full current list plus the tapped index
                    // rather than a single model. The index comes from item.position, not from the
                    // holder's adapter position.
                    request.put("mList", getData());
                    request.put("position", item.position);
                    request.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    request.navigation(v.getContext());
                }
            });

            // The menu opens only inside InvoiceTitleListActivity, and then the long press is
            // consumed. Elsewhere returning false lets the click listener fire on release as well.
            helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (v.getContext() instanceof InvoiceTitleListActivity) {
                        ((InvoiceTitleListActivity) v.getContext()).showMenu(item.position);
                        return true;
                    }
                    return false;
                }
            });
        }

    }
}
