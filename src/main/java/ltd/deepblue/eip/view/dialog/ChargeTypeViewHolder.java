/*
 * Holds a grid cell's row index and views; ChargeTypeDialog reads it back from the cell tag.
 */
package ltd.deepblue.eip.view.dialog;

import android.widget.ImageView;
import android.widget.TextView;

class ChargeTypeViewHolder {
    int position;
    ImageView icon;
    TextView label;
}
