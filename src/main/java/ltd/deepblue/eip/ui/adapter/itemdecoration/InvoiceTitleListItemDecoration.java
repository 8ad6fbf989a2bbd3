package ltd.deepblue.eip.ui.adapter.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.ui.adapter.entity.invoicetitle.ExpandableMultiItem;
import ltd.deepblue.eip.util.DensityUtils;

/**
 * Gap above each group header (type 5) of the title list but the first. items is the adapter's own
 * list, so expanded rows are counted.
 */
public class InvoiceTitleListItemDecoration extends RecyclerView.ItemDecoration {

    private final List<ExpandableMultiItem> items;
    private final int spacing = DensityUtils.dp2px(App.getAppContext(), 10f);

    public InvoiceTitleListItemDecoration(List<ExpandableMultiItem> items) {
        this.items = items;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (position > 0 && position < items.size()
                && items.get(position).getItemType() == ExpandableMultiItem.ITEM_TYPE_5) {
            outRect.top = spacing;
        }
    }
}
