package ltd.deepblue.eip.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.PaymentInvoiceInfo;

/**
 * 开票历史 adapter: one row per membership invoice (title, product, amount, date).
 */
public class MemberInvoiceHistAdapter extends BaseAdapter {

    private final Context context;
    private List<PaymentInvoiceInfo> invoices = new ArrayList<>();

    public MemberInvoiceHistAdapter(Context c) {
        context = c;
    }

    public void setData(List<PaymentInvoiceInfo> data) {
        invoices = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return invoices.size();
    }

    @Override
    public Object getItem(int position) {
        return invoices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_member_invoice_hist, parent, false);
        }
        PaymentInvoiceInfo invoice = invoices.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(invoice.Name);
        ((TextView) convertView.findViewById(R.id.tv_product)).setText(invoice.ProductName);
        ((TextView) convertView.findViewById(R.id.tv_amount)).setText(invoice.Amount == null ? "" : "¥" + invoice.Amount.toPlainString());
        ((TextView) convertView.findViewById(R.id.tv_date)).setText(invoice.RecordDate);
        return convertView;
    }
}
