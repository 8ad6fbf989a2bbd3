package ltd.deepblue.eip.ui.adapter.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.util.DensityUtils;

/**
 * Gap under each card of the mail and invitation lists.
 */
public class InvoiceMailItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing = DensityUtils.dp2px(App.getAppContext(), 10f);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = spacing;
    }
}
