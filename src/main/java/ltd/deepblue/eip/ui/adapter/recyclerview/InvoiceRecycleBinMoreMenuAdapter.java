/*
 * Backs the two-entry action menu that a recycle-bin dialog shows for one invoice, with restore at
 * position 0 and delete at position 1. Each bound row and its icon get a listener keyed by
 * position. A tap dismisses the menu dialog and opens a confirmation dialog. Its right button
 * sends a one-element id list holding the invoice's id to the matching static method of the
 * recycle-bin activity. The invoice model and the dialog are fixed at construction, so one adapter
 * serves exactly one invoice.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.model.invoice.MenuItem;
import ltd.deepblue.eip.ui.activity.InvoiceRecycleBinActivity;
import ltd.deepblue.eip.view.dialog.DialogBuilder;
import ltd.deepblue.eip.view.dialog.InvoiceRecycleBinMenuDialog;

public class InvoiceRecycleBinMoreMenuAdapter extends RecyclerView.Adapter<InvoiceRecycleBinMoreMenuAdapter.MenuViewHolder> {



    private final List<MenuItem> menuItems;
    private Context context;

    private final InvoiceRecycleBinMenuDialog dialog;
    private final InvoiceItemModel model;

    public InvoiceRecycleBinMoreMenuAdapter(InvoiceItemModel model, InvoiceRecycleBinMenuDialog dialog) {
        this.model = model;
        this.dialog = dialog;

        // The order of this list is what MenuItemClickListener relies on: its switch maps index 0
        // to restore and 1 to delete, so reordering or inserting entries here changes which action
        // each row runs.
        menuItems = new ArrayList<MenuItem>();
        menuItems.add(new MenuItem(R.drawable.btn_restore_invoice, R.string.eip_restore));
        menuItems.add(new MenuItem(R.drawable.btn_delete4_invoice, R.string.eip_str_delete));
    }
    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Captured from the first parent and handed to each listener, although onClick takes its
        // context from the clicked view.
        if (context == null) {
            context = parent.getContext();
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_inovice_more_menu1, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        MenuItem item = menuItems.get(position);

        holder.textView.setText(item.Text);
        holder.iconView.setBackgroundResource(item.Icon);

        // The row and its icon each get a listener for the same position, so a tap that lands on
        // the icon runs the same action as a tap on the row.
        holder.itemView.setOnClickListener(new InvoiceRecycleBinMoreMenuAdapter.MenuItemClickListener(context, position));
        holder.iconView.setOnClickListener(new InvoiceRecycleBinMoreMenuAdapter.MenuItemClickListener(context, position));
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    static class MenuViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView iconView;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.Text);
            iconView = itemView.findViewById(R.id.Icon);
        }
    }

    class MenuItemClickListener implements View.OnClickListener {
        private final Context context;
        private final int position;

        public MenuItemClickListener(Context context, int position) {
            this.context = context;
            this.position = position;
        }

        @Override
        public void onClick(View v) {

            // Positions other than 0 and 1 match no case and do nothing.
            switch (position) {
                case 0: // 还原
                    // The menu is dismissed before the confirmation opens, so cancelling the
                    // confirmation leaves neither dialog on screen.
                    dialog.dismiss();
                    new DialogBuilder(v.getContext())
                            .setTitle(v.getContext().getResources().getString(R.string.eip_is_restore_invoice))
                            .setRightListener((rightView) -> {
                                restoreInvoice(v, rightView);
                            })
                            .createDialog().show();
                    break;
                case 1: // 删除
                    dialog.dismiss();
                    new DialogBuilder(v.getContext())
                            .setTitle(v.getContext().getResources().getString(R.string.eip_delete_tips))
                            .setRightListener((rightView) -> {
                                deleteInvoice(v, rightView);
                            })
                            .createDialog().show();
                    break;

            }
        }

        private void restoreInvoice(View view, View rightView){
            // The activity's methods take a list of ids; here it always holds just the one invoice
            // this adapter was built for.
            List<String> ids = new ArrayList<>();
            ids.add(model.getId());
            InvoiceRecycleBinActivity.restoreInvoices(view.getContext(), ids);
        }

        private void deleteInvoice(View view, View rightView){
            List<String> ids = new ArrayList<>();
            ids.add(model.getId());
            InvoiceRecycleBinActivity.deleteInvoices(view.getContext(), ids);
        }
    }
}
