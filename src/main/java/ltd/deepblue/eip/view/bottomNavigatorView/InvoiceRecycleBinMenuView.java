package ltd.deepblue.eip.view.bottomNavigatorView;

import android.content.Context;
import android.util.AttributeSet;

import ltd.deepblue.eip.R;

/**
 * The recycle bin's multi-select menu. Positions: 0 restore, 1 delete.
 */
public class InvoiceRecycleBinMenuView extends BottomNavigatorView {

    public InvoiceRecycleBinMenuView(Context context) {
        this(context, null);
    }

    public InvoiceRecycleBinMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_invoice_recycle_bin_menu, this);
    }
}
