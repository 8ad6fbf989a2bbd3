package ltd.deepblue.eip.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.invoice.data.IntState;
import ltd.deepblue.eip.invoice.data.StatusHolder;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.ui.adapter.multitype.invoice.InvoiceFilterBase;
import ltd.deepblue.eip.ui.adapter.multitype.invoice.InvoiceFilterItem;
import ltd.deepblue.eip.util.ResourceUtils;
import ltd.deepblue.eip.view.popupWindow.InvoiceSortPopupWindow;

/**
 * The controls of the invoice tab hand their choice to the list: the sort menu posts the
 * chosen order, a filter chip goes to the listener and the reset chip clears the filters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class InvoiceListControlsTest {
    private final List<Object> posted = new ArrayList<>();
    private Activity activity;

    @Subscribe
    public void on(IntState e) {
        posted.add(e);
    }

    @Subscribe
    public void on(StatusHolder e) {
        posted.add(e);
    }

    @Before
    public void setUp() {
        SessionCache.getInstance().saveTokens("token", "refresh");
        EventBus.getDefault().register(this);
        activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void theSortMenuMarksTheCurrentOrderAndPostsTheChosenOne() {
        View anchor = new View(activity);
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(anchor);
        new InvoiceSortPopupWindow(anchor, 1).showAsDropDown();
        PopupWindow popup = org.robolectric.Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow();
        View menu = popup.getContentView();
        assertEquals(ResourceUtils.getColor(R.color.eip_invoice_sort_pressed),
                ((TextView) menu.findViewById(R.id.tvInvocieDate)).getCurrentTextColor());
        assertEquals(ResourceUtils.getColor(R.color.eip_text_color_9),
                ((TextView) menu.findViewById(R.id.tvRecordDate)).getCurrentTextColor());

        menu.findViewById(R.id.ll_record_date_sort).performClick();
        assertEquals(1, posted.size());
        assertEquals(0, ((IntState) posted.get(0)).getValue());
    }

    @Test
    public void aCriterionChipGoesToTheListenerAndTheResetChipClearsTheFilters() {
        List<InvoiceFilterBase> chips = new ArrayList<>();
        InvoiceFilterBase printed = new InvoiceFilterBase(InvoiceFilterBase.HAD_PRINTED_KEY, "已打印");
        chips.add(printed);
        InvoiceFilterItem reset = new InvoiceFilterItem();
        chips.add(reset);
        InvoiceMangeFilterDetailAdapter adapter = new InvoiceMangeFilterDetailAdapter(chips);
        List<InvoiceFilterBase> chosen = new ArrayList<>();
        adapter.setListener(chosen::add);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        RecyclerView.ViewHolder criterion = list.findViewHolderForAdapterPosition(0);
        assertEquals("已打印", ((TextView) criterion.itemView.findViewById(R.id.tv_filter_criteria)).getText().toString());
        criterion.itemView.performClick();
        assertEquals(1, chosen.size());
        assertSame(printed, chosen.get(0));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, chosen.size());
        assertEquals(StatusHolder.STATE_3, ((StatusHolder) posted.get(0)).getValue());
    }
}
