/*
 * Presents a bottom sheet of actions for one item in the recycle bin. It shows a title with the
 * item's full charge type name, a two-column grid of menu entries from the adapter, and a cancel
 * button that closes the sheet. The adapter receives both the item and this dialog. Everything is
 * built in the constructor, with the window stretched to full width at the bottom.
 */
package ltd.deepblue.eip.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.ui.adapter.recyclerview.InvoiceRecycleBinMoreMenuAdapter;

public class InvoiceRecycleBinMenuDialog extends Dialog {
    private final InvoiceItemModel item;
    private final Context context;
    private final TextView titleView;
    private final InvoiceRecycleBinMoreMenuAdapter adapter;
    private final RecyclerView recyclerView;

    public InvoiceRecycleBinMenuDialog(@NonNull Context context, InvoiceItemModel item) {
        super(context, R.style.BottomDialog);
        // The layout must be set first, because the findViewById calls below search it.
        setContentView(R.layout.dialog_inovoice_recycle_bin_more_menu);
        this.item = item;
        this.context = context;

        titleView = findViewById(R.id.Title);
        titleView.setText(item.getFullChargeTypeName());

        adapter = new InvoiceRecycleBinMoreMenuAdapter(item, this);
        recyclerView = findViewById(R.id.RecyclerView);
        // The grid has two columns, so entries fill rows left to right.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(adapter);

        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Full width, content height and bottom gravity make the dialog a sheet along the bottom
        // edge.
        Window window = getWindow();
        WindowManager.LayoutParams windowParams = window == null ? null : window.getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.gravity = Gravity.BOTTOM;
        window.setAttributes(windowParams);
    }

}
