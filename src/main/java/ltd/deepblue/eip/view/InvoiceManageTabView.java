/*
 * Shows a horizontal strip of tabs inflated from a layout; each direct child reports clicks by
 * index to an optional listener. Selection is driven only from outside: setSelectedPosition and
 * clearSelection walk every child and recolor text and icons. When selected, icons are also turned
 * by 180 degrees. Clicking a tab does not select it, so the listener is expected to call
 * setSelectedPosition itself.
 */
package ltd.deepblue.eip.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import ltd.deepblue.eip.R;

public class InvoiceManageTabView extends LinearLayoutCompat {
    public InvoiceManageTabView(Context context) {
        this(context, null);
    }

    public InvoiceManageTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvoiceManageTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);
        ViewGroup.inflate(context, R.layout.layout_invoice_manage_tag, this);
        // Listeners are attached only to direct children of this view; the position passed on is
        // the child's index in that order.
        for (int i = 0; i < getChildCount(); i++) {
            // Copies the loop counter into a final local so the lambda can capture the value for
            // this child.
            final int index = i;
            getChildAt(i).setOnClickListener(v -> onChildClick(index, v));
        }
    }

    private void onChildClick(int position, View view) {
        // Clicks are ignored until a listener is set.
        if (listener == null) {
            return;
        }
        listener.onItemClick(position, view);
    }

    /**
     * Recurses through nested groups and marks each group selected along the way; leaf views are
     * styled by type. For example, selecting a tab holding an arrow ImageView and a label TextView
     * tints both blue and turns the arrow to 180 degrees, while deselecting restores black and 0
     * degrees.
     */
    private void setSelectedState(View child, boolean selected) {
        if (child instanceof ViewGroup) {
            ViewGroup childs = (ViewGroup) child;
            childs.setSelected(selected);
            for (int i = 0; i < childs.getChildCount(); i++) {
                setSelectedState(childs.getChildAt(i), selected);
            }
        } else {
            child.setSelected(selected);
            if (child instanceof ImageView) {
                ImageView iv = (ImageView) child;
                iv.setSelected(selected);
                // mutate() gives this ImageView its own drawable state, so the color filter does
                // not spread to other views built from the same resource. Each ImageView must have
                // a drawable, or getDrawable() returns null here.
                Drawable d = iv.getDrawable().mutate();
                if (selected) {
                    d.setColorFilter(getResources().getColor(R.color.eip_blue), PorterDuff.Mode.SRC_ATOP);
                    iv.setRotation(180);
                } else {
                    iv.setRotation(0);
                    d.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }
            }
            if (child instanceof TextView) {
                TextView tv = (TextView) child;
                tv.setSelected(selected);
                if (selected) {
                    tv.setTextColor(getResources().getColor(R.color.eip_blue));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.black));
                }
            }
        }
    }

    public void clearSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            setSelectedState(child, false);
        }
    }

    /**
     * Selects only the child at position and clears all the others; a position outside 0 to
     * getChildCount() - 1, such as -1, clears every tab.
     */
    public void setSelectedPosition(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            setSelectedState(child, i == position);
        }
    }

    /**
     * Package-private and null until set through the setter below.
     */
    OnItemClickListener listener;

    public void setOnBottomNavigatorViewItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
