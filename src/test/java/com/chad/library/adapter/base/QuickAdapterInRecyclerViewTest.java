package com.chad.library.adapter.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.view.popupWindow.filterpopupwindow.adapter.PopupMulAdapter;
import ltd.deepblue.eip.view.popupWindow.filterpopupwindow.entity.FilterGroup;
import ltd.deepblue.eip.view.popupWindow.filterpopupwindow.entity.FilterItem;
import ltd.deepblue.eip.view.popupWindow.filterpopupwindow.entity.FilterOption;

/** The filter popup's adapter (a BaseMultiItemQuickAdapter) shown and clicked inside a RecyclerView. */
@RunWith(RobolectricTestRunner.class)
public class QuickAdapterInRecyclerViewTest {

    private Context context;
    private RecyclerView recyclerView;
    private PopupMulAdapter adapter;

    @Before
    public void setUp() {
        context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        List<FilterItem> items = new ArrayList<>();
        items.add(new FilterGroup("Status", "", new ArrayList<>(Arrays.asList(
                new FilterOption(0, "All", 0), new FilterOption(1, "Valid", 0))), 1, FilterItem.TYPE_SELECT));
        items.add(new FilterGroup("Amount", "", 0, FilterItem.TYPE_PRICE_EDIT));
        adapter = new PopupMulAdapter(items);
        recyclerView.setAdapter(adapter);
        layout();
    }

    private void layout() {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
    }

    private String title(int child) {
        return ((TextView) recyclerView.getChildAt(child).findViewById(R.id.tv_classify_name)).getText().toString();
    }

    @Test
    public void rowsAreBoundByTypeAndClicksReportTheDataPosition() {
        assertEquals(2, recyclerView.getChildCount());
        assertEquals("Status", title(0));
        assertEquals("Amount", title(1));
        RecyclerView options = recyclerView.getChildAt(0).findViewById(R.id.rv_select);
        assertEquals(2, options.getAdapter().getItemCount());

        final int[] clicked = {-1};
        adapter.setOnItemClickListener((a, v, position) -> clicked[0] = position);
        recyclerView.getChildAt(1).performClick();
        assertEquals(1, clicked[0]);

        View header = new TextView(context);
        adapter.addHeaderView(header);
        layout();
        assertEquals(3, recyclerView.getChildCount());
        assertSame(header, ((android.view.ViewGroup) recyclerView.getChildAt(0)).getChildAt(0));
        recyclerView.getChildAt(2).performClick();
        assertEquals(1, clicked[0]);
        recyclerView.getChildAt(1).performClick();
        assertEquals(0, clicked[0]);
    }

    @Test
    public void emptyDataShowsTheEmptyView() {
        View empty = new TextView(context);
        adapter.setEmptyView(empty);
        adapter.setNewData(new ArrayList<>());
        layout();
        assertEquals(1, recyclerView.getChildCount());
        assertSame(empty, ((android.view.ViewGroup) recyclerView.getChildAt(0)).getChildAt(0));
    }

    @Test
    public void priceRowKeepsTheTypedRangeInOrder() {
        View priceRow = recyclerView.getChildAt(1);
        ((EditText) priceRow.findViewById(R.id.et_min_price)).setText("300");
        ((EditText) priceRow.findViewById(R.id.et_max_price)).setText("20");
        FilterItem item = adapter.applyPriceRange();
        assertEquals("20", item.getMinPrice());
        assertEquals("300", item.getMaxPrice());
        assertTrue(adapter.getData().contains(item));
    }
}
