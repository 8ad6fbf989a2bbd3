/*
 * Binds each InvoiceTitleItem of type 1 into a detail card. UseType chooses the type label, icon
 * and the meaning of the shared phone label, and EnterpriseId chooses the heading. A QR image is
 * loaded from BarcodeImage, and the name, tax, contact and bank fields are filled in. Optional
 * rows (remark, mail, bank, bank account, unit phone, address) appear only when their value is
 * non-empty. Each value and its label are wired through bindCopyClick, so tapping either copies
 * the displayed text to the clipboard and shows a toast naming what was copied.
 */
package ltd.deepblue.eip.ui.adapter.RecyclerView.InvoiceTitle;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ltd.deepblue.business.R;
import ltd.deepblue.eip.http.model.InvoiceTitle.InvoiceTitleModel;
import ltd.deepblue.eip.util.ToastUtil;
import ltd.deepblue.eip.ui.adapter.entity.invoicetitle.InvoiceTitleItem;
import ltd.deepblue.eip.utils.glide.ImageBindings;

public class InvoiceTitleDetailAdapter extends BaseMultiItemQuickAdapter<InvoiceTitleItem, BaseViewHolder> {

    public InvoiceTitleDetailAdapter(List<InvoiceTitleItem> data) {
        super(data);
        addItemType(1, R.layout.item_invoice_title_detail);
    }

    /**
     * Trims the text before placing it on the clipboard as plain text. The text must be non-null,
     * because trim is called on it directly.
     */
    public static void copyText(Context context, String text) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(text.trim());
    }

    @Override
    protected void convert(BaseViewHolder helper, final InvoiceTitleItem entity) {
        if (entity.getItemType() == 1) {
            final InvoiceTitleModel invoiceTitleModel = entity.model;

            // groupType and groupPhone are removed from the layout on every bind, before the
            // type-specific setup runs.
            helper.setGone(R.id.groupType, false);
            helper.setGone(R.id.groupPhone, false);
            // The unit-phone label view is shared between both types. It reads as unit phone with
            // groupPersonal shown for UseType 0, and as real name with groupPersonal removed for
            // UseType 1.
            switch (invoiceTitleModel.UseType) {
                case 0:
                    helper.setText(R.id.lable_unit_phone, R.string.eip_unit_number);
                    helper.setText(R.id.tv_type, R.string.eip_company);
                    helper.setGone(R.id.groupPersonal, true);
                    helper.setImageResource(R.id.ivIcon, R.drawable.ic_invoice_title_enterprise);
                    break;
                case 1:
                    helper.setText(R.id.lable_unit_phone, R.string.eip_real_name);
                    helper.setText(R.id.tv_type, R.string.eip_person);
                    helper.setGone(R.id.groupPersonal, false);
                    helper.setImageResource(R.id.ivIcon, R.drawable.ic_invoice_title_personal);
                    break;
            }

            // TextUtils.isEmpty treats both null and "" as empty. So a title without an
            // EnterpriseId gets the personal heading, and one with any EnterpriseId gets the
            // enterprise heading.
            if (TextUtils.isEmpty(invoiceTitleModel.EnterpriseId)) {
                helper.setText(R.id.headTvType, "我的抬头");
            } else {
                helper.setText(R.id.headTvType, "企业抬头");
            }


            // The QR code image is loaded from the BarcodeImage URL through ImageBindings rather
            // than being set directly.
            ImageBindings.setImageUrl((ImageView) helper.getView(R.id.ivQRCode), invoiceTitleModel.BarcodeImage);

            helper.setText(R.id.tv_phone, invoiceTitleModel.MobilePhone);
            helper.setText(R.id.tv_unit_name, invoiceTitleModel.Name);
            helper.setText(R.id.tv_mail, invoiceTitleModel.ReceiveEmail);
            helper.setText(R.id.tv_taxpayer, invoiceTitleModel.TaxpayerCode);
            helper.setText(R.id.tv_bank, invoiceTitleModel.getBankName());
            helper.setText(R.id.tv_bank_account, invoiceTitleModel.getBankAccount());
            helper.setText(R.id.tv_address, invoiceTitleModel.getAddress());
            helper.setText(R.id.tv_unit_phone, invoiceTitleModel.getTelPhone());


            // The remark is shown with its prefix only when it is non-empty. The else branch
            // removes the view so a reused card cannot show an older title's remark.
            if (!TextUtils.isEmpty(invoiceTitleModel.Remark)) {
                helper.setText(R.id.mTvRemark, "备注：" + invoiceTitleModel.Remark);
                helper.setGone(R.id.mTvRemark, true);
            } else {
                helper.setGone(R.id.mTvRemark, false);
            }

            // Each optional group follows the same rule: it is removed when its value is null or
            // empty and shown otherwise. For example, an empty bank account removes
            // groupBankAccount, although tv_bank_account was still set to that empty value above.
            if (TextUtils.isEmpty(invoiceTitleModel.ReceiveEmail)) {
                helper.setGone(R.id.groupMail, false);
            } else {
                helper.setGone(R.id.groupMail, true);
            }
            if (TextUtils.isEmpty(invoiceTitleModel.getBankAccount())) {
                helper.setGone(R.id.groupBankAccount, false);
            } else {
                helper.setGone(R.id.groupBankAccount, true);
            }
            if (TextUtils.isEmpty(invoiceTitleModel.getBankName())) {
                helper.setGone(R.id.groupBank, false);
            } else {
                helper.setGone(R.id.groupBank, true);
            }
            if (TextUtils.isEmpty(invoiceTitleModel.getTelPhone())) {
                helper.setGone(R.id.groupUnitPhone, false);
            } else {
                helper.setGone(R.id.groupUnitPhone, true);
            }
            if (TextUtils.isEmpty(invoiceTitleModel.getAddress())) {
                helper.setGone(R.id.groupAddress, false);
            } else {
                helper.setGone(R.id.groupAddress, true);
            }
            // This rule is inverted compared with the rows above. The group is removed for
            // enterprise titles and shown for all others.
            if (invoiceTitleModel.isEnterpriseInvoiceTitle()) {
                helper.setGone(R.id.groupIsEnterpriseInvoiceTitle, false);
            } else {
                helper.setGone(R.id.groupIsEnterpriseInvoiceTitle, true);
            }
            // Listeners are rebound on every bind, which replaces any listeners left on a reused
            // holder by a previous item.
            bindCopyClick(helper, R.id.label_unit_name, R.id.tv_unit_name, "已复制名称");
            bindCopyClick(helper, R.id.lable_taxpayer, R.id.tv_taxpayer, "已复制税号");
            bindCopyClick(helper, R.id.lable_address, R.id.tv_address, "已复制企业地址");
            bindCopyClick(helper, R.id.lable_unit_phone, R.id.tv_unit_phone, "已复制企业电话");
            bindCopyClick(helper, R.id.lable_phone, R.id.tv_phone, "已复制手机号码");
            bindCopyClick(helper, R.id.lable_mail, R.id.tv_mail, "已复制电子邮箱");
            bindCopyClick(helper, R.id.lable_bank_account, R.id.tv_bank_account, "已复制银行账号");
            bindCopyClick(helper, R.id.lable_bank, R.id.tv_bank, "已复制开户银行");
        }
    }

    // Tapping the value copies it to the clipboard; tapping its label does the same
    public void bindCopyClick(BaseViewHolder helper, int labelViewId, final int valueViewId, final String hint) {
        // The value is read from the view when it is clicked, not when it is bound, so the copy
        // always matches the text currently displayed. The toast shows the hint passed in for that
        // field.
        final TextView valueView = helper.getView(valueViewId);
        valueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyText(v.getContext(), valueView.getText().toString().trim());
                ToastUtil.getInstance().show(hint);
            }
        });
        TextView labelView = helper.getView(labelViewId);
        labelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label delegates to the value view's click, so both taps share one copy path
                // and one hint.
                valueView.performClick();
            }
        });
    }
}
