/*
 * Binds a list of invoice items to rows that show the name, the name's first character as a badge,
 * the amount and the date, with the badge outlined and tinted in one of five palette colours.
 * setInvoiceList swaps the backing model and triggers a redraw. getCount tolerates a null model or
 * list, but getItem and getView read the list directly. Rows are reused through a view holder
 * stored as the view's tag, and its colour index is chosen once when the holder is created.
 */
package ltd.deepblue.eip.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.model.invoice.InvoiceListModel;

@Deprecated
public class InvoiceListAdapter extends BaseAdapter{

    private final Context context;
    private InvoiceListModel invoiceList;
    private final int viewTypeCount = 1;
    /**
     * Indexed by the holder's colorIndex, which nextInt(5) keeps in 0 to 4, so the array needs at
     * least five entries.
     */
    private final String[] bannerColors = new String[]{"#e9db9a", "#eeb384", "#5ab5de", "#f39696", "#c088eb"};

    public InvoiceListAdapter(Context context, InvoiceListModel invoiceList){
        this.context = context;
        this.invoiceList = invoiceList;
    }

    public void setInvoiceList(InvoiceListModel invoiceList){
        this.invoiceList = invoiceList;
        // Tells the attached list to query getCount again and redraw with the new model.
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returns zero when either the model or its data list is null, so the list shows empty
        // instead of failing.
        if(invoiceList != null && invoiceList.getDataList() != null){
            return invoiceList.getDataList().size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return invoiceList.getDataList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InvoiceListViewHolder invoiceListViewHolder;
        // A null convertView means there is no recycled row: inflate the layout, cache its child
        // views in a new holder and store it as the tag. Otherwise the holder comes back from the
        // tag without any lookups.
        if(convertView == null){
            invoiceListViewHolder = new InvoiceListViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_invoice_collection_layout,null);
            invoiceListViewHolder.banner = convertView.findViewById(R.id.layout_invoice_item_banner);
            invoiceListViewHolder.invoiceName = convertView.findViewById(R.id.tv_invoice_name);
            invoiceListViewHolder.firstTextLayout = convertView.findViewById(R.id.rl_first_text);
            invoiceListViewHolder.firstText = convertView.findViewById(R.id.tv_first_text);
            invoiceListViewHolder.sumText = convertView.findViewById(R.id.tv_sum);
            invoiceListViewHolder.dateText = convertView.findViewById(R.id.tv_date);
            // Picked once per inflated row, not per item, so a recycled row keeps its colour
            // whatever invoice it shows next.
            invoiceListViewHolder.colorIndex = new Random().nextInt(5);
            convertView.setTag(invoiceListViewHolder);
        }else{
            invoiceListViewHolder = (InvoiceListViewHolder) convertView.getTag();
        }

        InvoiceItemModel invoice = invoiceList.getDataList().get(position);
        // Each text field is cleared when its value is empty, so a recycled row shows no leftover
        // text from its previous item.
        if(!TextUtils.isEmpty(invoice.getName())){
            invoiceListViewHolder.invoiceName.setText(invoice.getName());
            // The isEmpty check guarantees at least one character, so substring(0,1) is in range;
            // a name starting with "A" gives the badge "A".
            String firstText = invoice.getName().substring(0,1);
            invoiceListViewHolder.firstText.setText(firstText);
        }else{
            invoiceListViewHolder.invoiceName.setText("");
            invoiceListViewHolder.firstText.setText("");
        }

        // Emptiness is tested on getAmount, while the text shown comes from getFAmount.
        if(!TextUtils.isEmpty(invoice.getAmount())){
            invoiceListViewHolder.sumText.setText(invoice.getFAmount());
        }else{
            invoiceListViewHolder.sumText.setText("");
        }

        if(!TextUtils.isEmpty(invoice.getInvoiceDate())){
            invoiceListViewHolder.dateText.setText(invoice.getInvoiceDate());
        }else{
            invoiceListViewHolder.dateText.setText("");
        }

        // The cast requires the badge container's background to be a GradientDrawable; the 1-pixel
        // stroke and the initial's text colour use the same palette entry.
        GradientDrawable subIconLayout=(GradientDrawable) invoiceListViewHolder.firstTextLayout.getBackground();
        String bannerColorString = bannerColors[invoiceListViewHolder.colorIndex];
        subIconLayout.setStroke(1, Color.parseColor(bannerColorString));
        invoiceListViewHolder.firstText.setTextColor(Color.parseColor(bannerColorString));

        return convertView;
    }

    public class InvoiceListViewHolder{
        RelativeLayout banner;
        TextView invoiceName;
        RelativeLayout firstTextLayout;
        TextView firstText;
        TextView sumText;
        TextView dateText;
        /**
         * Index into bannerColors, fixed for the life of this row view.
         */
        int colorIndex;
    }

}
