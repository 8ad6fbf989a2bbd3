/*
 * Binds invoice titles to list rows where at most one row, the one at selectedIndex, is checked
 * and expanded. getView reuses rows through an InvoiceTitleHolder kept as the view tag. It clears
 * every detail field, then fills the company fields when getUseType() is 0 and the person fields
 * otherwise. Tapping a row's content area stores its position in selectedIndex and calls
 * notifyDataSetChanged, so all visible rows are rebound and the check and expanded block move to
 * the tapped row. updateData swaps the list and triggers the same rebind.
 */
package ltd.deepblue.eip.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel;

@Deprecated
public class InvoiceTitleAdapter3 extends BaseAdapter {
    /**
     * Position of the checked, expanded row. It starts at 0, so the first title is selected, and
     * it is public, so outside code can read or preset it. updateData does not reset it, so after
     * swapping in a list with fewer than selectedIndex + 1 items no row shows as checked.
     */
    public int selectedIndex = 0;
    /**
     * Kept by reference and may be null; getCount treats null and empty alike as zero rows.
     */
    private List<InvoiceTitleModel> invoiceTitles;
    private final Context context;

    public InvoiceTitleAdapter3(Context context, List<InvoiceTitleModel> invoiceTitles) {
        this.context = context;
        this.invoiceTitles = invoiceTitles;
    }

    /**
     * Replaces the list reference without copying it and makes the list rebind all visible rows.
     */
    public void updateData(List<InvoiceTitleModel> invoiceTitles) {
        this.invoiceTitles = invoiceTitles;
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (invoiceTitles != null && invoiceTitles.size() > 0) {
            return invoiceTitles.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Expects a position from 0 to getCount() - 1, which also implies the list is non-null.
        return invoiceTitles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View viewConvertView, ViewGroup parent) {
        InvoiceTitleHolder holder = null;
        View rootView = null;
        // A null convertView means a new row: it is inflated without a parent, and its child views
        // are looked up once and cached in a holder stored as the tag. Recycled rows take the
        // holder back from the tag and skip the lookups.
        if (viewConvertView == null) {
            holder = new InvoiceTitleHolder();
            rootView = LayoutInflater.from(context)
                    .inflate(R.layout.item_choose_invoice_header_layout, null);
            holder.name = ((TextView) rootView.findViewById(R.id.tv_name));
            holder.typeText = (TextView) rootView.findViewById(R.id.tv_invoice_title_type);
            holder.typeIcon = (ImageView) rootView.findViewById(R.id.iv_invoice_title_type);
            holder.defaultTag = (TextView) rootView.findViewById(R.id.tv_is_default);
            holder.contentLayout = (RelativeLayout) rootView.findViewById(R.id.rl_content_layout);
            holder.companyLayout = (LinearLayout) rootView.findViewById(R.id.ll_company_layout);
            holder.personLayout = (LinearLayout) rootView.findViewById(R.id.ll_person_layout);
            holder.taxpayerTag = (TextView) rootView.findViewById(R.id.tv_tag_taxpayer);
            holder.bankTag = (TextView) rootView.findViewById(R.id.tv_tag_opening_bank);
            holder.accountTag = (TextView) rootView.findViewById(R.id.tv_tag_bank_account);
            holder.companyPhone = (TextView) rootView.findViewById(R.id.tv_tag_unit_number);
            holder.addressText = (TextView) rootView.findViewById(R.id.tv_tag_unit_address);
            holder.personName = (TextView) rootView.findViewById(R.id.tv_tag_person_name);
            holder.personPhone = (TextView) rootView.findViewById(R.id.tv_telphone);
            holder.checkBox = (CheckBox) rootView.findViewById(R.id.ck_header);
            holder.companyEmail = (TextView) rootView.findViewById(R.id.tv_email_str);
            holder.companyMobile = (TextView) rootView.findViewById(R.id.tv_mobile_str);
            holder.personEmail = (TextView) rootView.findViewById(R.id.tv_email_person_str);

            rootView.setTag(holder);
        } else {
            holder = (InvoiceTitleHolder) viewConvertView.getTag();
            rootView = viewConvertView;
        }
        final InvoiceTitleModel invoiceTitle = invoiceTitles.get(position);
        // The default tag shows only for a non-null title whose isDefault is true. The else branch
        // hides it again on a recycled row that showed it for another title.
        if (invoiceTitle != null && invoiceTitle.isDefault()) {
            holder.defaultTag.setVisibility(View.VISIBLE);
        } else {
            holder.defaultTag.setVisibility(View.GONE);
        }
        holder.companyPhone.setText("");
        holder.taxpayerTag.setText("");
        holder.addressText.setText("");
        holder.accountTag.setText("");
        holder.bankTag.setText("");
        holder.companyEmail.setText("");
        holder.companyMobile.setText("");
        holder.personName.setText("");
        holder.personPhone.setText("");
        holder.personEmail.setText("");
        // Use type 0 selects the company text and icon; any other value, and a null title, fall to
        // the person branch.
        if (invoiceTitle != null && invoiceTitle.getUseType() == 0) {
            holder.typeText.setText(R.string.eip_unit_baoxiao);
            holder.typeIcon.setImageResource(R.drawable.ic_invoice_header_company);
            // Detail fields are cleared above and written only when non-empty, so a recycled row
            // never keeps the text of the title last bound there.
            if (!TextUtils.isEmpty(invoiceTitle.getTelPhone())) {
                holder.companyPhone.setText(invoiceTitle.getTelPhone());
            }
            if (!TextUtils.isEmpty(invoiceTitle.getTaxpayerCode())) {
                holder.taxpayerTag.setText(invoiceTitle.getTaxpayerCode());
            }
            if (!TextUtils.isEmpty(invoiceTitle.getAddress())) {
                holder.addressText.setText(invoiceTitle.getAddress());
            }
            if (!TextUtils.isEmpty(invoiceTitle.getBankAccount())) {
                holder.accountTag.setText(invoiceTitle.getBankAccount());
            }
            if (!TextUtils.isEmpty(invoiceTitle.getBankName())) {
                holder.bankTag.setText(invoiceTitle.getBankName());
            }
            if (!TextUtils.isEmpty(invoiceTitle.getReceiveEmail())) {
                holder.companyEmail.setText(invoiceTitle.getReceiveEmail());
            }
            if (!TextUtils.isEmpty(invoiceTitle.getMobilePhone())) {
                holder.companyMobile.setText(invoiceTitle.getMobilePhone());
            }
        } else {
            holder.typeText.setText(R.string.eip_person_baoxiao);
            holder.typeIcon.setImageResource(R.drawable.ic_invoice_header_person);
            if (invoiceTitle != null && !TextUtils.isEmpty(invoiceTitle.getName())) {
                holder.personName.setText(invoiceTitle.getName());
            }
            if (invoiceTitle != null && !TextUtils.isEmpty(invoiceTitle.getMobilePhone())) {
                holder.personPhone.setText(invoiceTitle.getMobilePhone());
            }
            if (invoiceTitle != null && !TextUtils.isEmpty(invoiceTitle.getReceiveEmail())) {
                holder.personEmail.setText(invoiceTitle.getReceiveEmail());
            }
        }
        // The header name is set for both use types and blanked when missing, so a recycled row
        // does not keep an older name.
        if (invoiceTitle != null && !TextUtils.isEmpty(invoiceTitle.getName())) {
            holder.name.setText(invoiceTitle.getName());
        } else {
            holder.name.setText("");
        }
        final InvoiceTitleHolder clickHolder = holder;
        // A fresh listener is set on every bind, so a tap always reports this row's current
        // position and title, not those of the row the view was first made for.
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visibility set here on the tapped row matches what the selectedIndex check
                // below gives it. notifyDataSetChanged then rebinds every row, so the row selected
                // before collapses and unchecks.
                selectedIndex = position;
                if (invoiceTitle != null && invoiceTitle.getUseType() == 0) {
                    clickHolder.companyLayout.setVisibility(View.VISIBLE);
                    clickHolder.personLayout.setVisibility(View.GONE);
                } else {
                    clickHolder.companyLayout.setVisibility(View.GONE);
                    clickHolder.personLayout.setVisibility(View.VISIBLE);
                }
                notifyDataSetChanged();
            }
        });

        // Check state and expansion come from selectedIndex alone, which keeps recycled rows
        // consistent. For example, with selectedIndex 2, row 2 is checked and shows the company or
        // person block by its use type, while rows 0, 1 and 3 are unchecked with both blocks GONE.
        if (selectedIndex == position) {
            holder.checkBox.setChecked(true);
            if (invoiceTitle != null && invoiceTitle.getUseType() == 0) {
                holder.companyLayout.setVisibility(View.VISIBLE);
                holder.personLayout.setVisibility(View.GONE);
            } else {
                holder.companyLayout.setVisibility(View.GONE);
                holder.personLayout.setVisibility(View.VISIBLE);
            }
        } else {
            holder.checkBox.setChecked(false);
            holder.companyLayout.setVisibility(View.GONE);
            holder.personLayout.setVisibility(View.GONE);
        }
        return rootView;
    }

    /**
     * Caches a row's child views so getView looks them up once per inflated row; the fields are
     * filled only in getView.
     */
    public class InvoiceTitleHolder {
        TextView name;
        TextView typeText;
        RelativeLayout contentLayout;
        LinearLayout companyLayout;
        LinearLayout personLayout;
        TextView defaultTag;
        ImageView typeIcon;

        //单位抬头
        TextView taxpayerTag;
        TextView bankTag;
        TextView accountTag;
        TextView companyPhone;
        TextView addressText;
        TextView companyEmail;
        TextView companyMobile;

        //个人抬头
        TextView personEmail;
        TextView personName;
        TextView personPhone;

        CheckBox checkBox;

    }
}
