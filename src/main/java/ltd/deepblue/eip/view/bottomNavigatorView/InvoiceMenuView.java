package ltd.deepblue.eip.view.bottomNavigatorView;

import android.content.Context;
import android.util.AttributeSet;

import ltd.deepblue.eip.R;

/**
 * The invoice list's multi-select menu. Positions: 0 print, 1 share, 2 export, 3 move to folder,
 * 4 cost type, 5 use type, 6 delete, 7 more. Cost type, use type and delete start hidden; the
 * screens show them depending on the features the user has.
 */
public class InvoiceMenuView extends BottomNavigatorView {

    public InvoiceMenuView(Context context) {
        this(context, null);
    }

    public InvoiceMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_invoice_menu, this);
    }
}
