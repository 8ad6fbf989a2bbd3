/*
 * Lists invoice titles, each row showing the name, a default marker, and a use-type label with a
 * matching icon. Tapping a row's content area opens InvoiceTitleDetailActivity with that title.
 * setInvoiceTitles replaces the list and redraws. Rows are recycled through a view holder kept in
 * the view's tag, and every field is rewritten on each bind so reused rows carry nothing over.
 * getCount treats a null list as empty, while getItem and getView read the list directly.
 */
package ltd.deepblue.eip.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import ltd.deepblue.eip.util.AppHelper;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel;
import ltd.deepblue.eip.ui.activity.InvoiceTitleDetailActivity;

@Deprecated
public class InvoiceTitleAdapter2 extends BaseAdapter {

    private final Context context;
    private List<InvoiceTitleModel> invoiceTitles;

    public InvoiceTitleAdapter2(Context context, List<InvoiceTitleModel> invoiceTitles){
        this.context = context;
        this.invoiceTitles = invoiceTitles;
    }

    public void setInvoiceTitles(List<InvoiceTitleModel> invoiceTitles) {
        this.invoiceTitles = invoiceTitles;
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives 0; an empty list also gives 0 through either branch.
        if(invoiceTitles != null && invoiceTitles.size() > 0){
            return invoiceTitles.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return invoiceTitles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        InvoiceTitleViewHolder invoiceTitleViewHolder;
        // On first use the layout is inflated and its child views cached in a holder set as the
        // tag; later calls fetch that holder instead of searching again.
        if(convertView == null){
            invoiceTitleViewHolder = new InvoiceTitleViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_invoice_header_layout,null);
            invoiceTitleViewHolder.nameView = convertView.findViewById(R.id.tv_name);
            invoiceTitleViewHolder.typeText = convertView.findViewById(R.id.tv_invoice_title_type);
            invoiceTitleViewHolder.typeIcon = convertView.findViewById(R.id.iv_invoice_title_type);
            invoiceTitleViewHolder.defaultText = convertView.findViewById(R.id.tv_is_default);
            invoiceTitleViewHolder.contentLayout = convertView.findViewById(R.id.rl_content_layout);
            convertView.setTag(invoiceTitleViewHolder);
        }else{
            invoiceTitleViewHolder = (InvoiceTitleViewHolder) convertView.getTag();
        }

        final InvoiceTitleModel model = invoiceTitles.get(position);

        // A null model counts as not default; GONE hides the marker and takes no space in the row.
        if(model != null && model.isDefault()){
            invoiceTitleViewHolder.defaultText.setVisibility(View.VISIBLE);
        }else{
            invoiceTitleViewHolder.defaultText.setVisibility(View.GONE);
        }

        // Use type 0 selects the eip_unit_baoxiao label and company icon; any other value, or a
        // null model, falls to the eip_person_baoxiao label and person icon.
        if(model != null && model.getUseType() == 0){
            invoiceTitleViewHolder.typeText.setText(R.string.eip_unit_baoxiao);
            invoiceTitleViewHolder.typeIcon.setImageResource(R.drawable.ic_invoice_header_company);
        }else{
            invoiceTitleViewHolder.typeText.setText(R.string.eip_person_baoxiao);
            invoiceTitleViewHolder.typeIcon.setImageResource(R.drawable.ic_invoice_header_person);
        }

        // A null model or empty name clears the text, so a recycled row doesn't keep an old name.
        if(model != null && !TextUtils.isEmpty(model.getName())){
            invoiceTitleViewHolder.nameView.setText(model.getName());
        }else{
            invoiceTitleViewHolder.nameView.setText("");
        }

        // A new listener is set on every bind, replacing the one a recycled row carried, so a tap
        // always uses the model captured for this position.
        invoiceTitleViewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,InvoiceTitleDetailActivity.class);
                // The title travels to the detail screen as an extra under the key "model".
                intent.putExtra("model",model);
                AppHelper.launchFromContext(context,intent);
            }
        });

        return convertView;
    }

    public class InvoiceTitleViewHolder{
        TextView typeText;
        ImageView typeIcon;
        TextView nameView;
        RelativeLayout contentLayout;
        TextView defaultText;
    }
}
