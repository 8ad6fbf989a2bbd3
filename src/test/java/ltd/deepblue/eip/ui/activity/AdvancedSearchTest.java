package ltd.deepblue.eip.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.request.invoice.GetInvoicesRequest;
import ltd.deepblue.eip.invoice.data.InvoiceQueryResult;
import ltd.deepblue.eip.ui.StandInSession;

/**
 * Advanced search: invoices created on the stand-in are searched in the local database after
 * the sync; each choice narrows the result, choices combine, and the search hands the result to
 * the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AdvancedSearchTest {
    private StandInSession session;
    private final List<InvoiceQueryResult> handedOver = new ArrayList<>();

    @Subscribe
    public void on(InvoiceQueryResult result) {
        handedOver.add(result);
    }

    @Before
    public void setUp() throws Exception {
        session = new StandInSession("13800000021");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        StandInSession.stop();
    }

    @Test
    public void choicesNarrowTheResultAndTheSearchHandsItToTheList() throws Exception {
        JsonObject taxi = StandInSession.invoice("Taxi", 25);
        taxi.addProperty("HadPrint", true);
        taxi.addProperty("InvoiceProperty", 1);
        session.put("Invoice", taxi);
        JsonObject hotel = StandInSession.invoice("Hotel", 300);
        hotel.addProperty("HadPrint", false);
        hotel.addProperty("InvoiceProperty", 2);
        session.put("Invoice", hotel);
        JsonObject meal = StandInSession.invoice("Meal", 60);
        meal.addProperty("HadPrint", false);
        meal.addProperty("InvoiceProperty", 1);
        session.put("Invoice", meal);
        session.sync();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity1.class);
        intent.putExtra(SearchActivity1.EXTRA_DATA, new GetInvoicesRequest());
        SearchActivity1 screen = Robolectric.buildActivity(SearchActivity1.class, intent).setup().get();
        StandInSession.waitFor(() -> screen.binding.tvSearchResult.getText().toString().contains(" 3 "));

        // 打印状态: 已打印
        ((ViewGroup) screen.binding.layoutHasPrint).getChildAt(2).performClick();
        StandInSession.waitFor(() -> screen.binding.tvSearchResult.getText().toString().contains(" 1 "));
        // back to all print states, then 发票属性: 单位发票 (property 1) leaves Taxi and Meal
        ((ViewGroup) screen.binding.layoutHasPrint).getChildAt(0).performClick();
        ((ViewGroup) screen.binding.layoutProperty).getChildAt(1).performClick();
        StandInSession.waitFor(() -> screen.binding.tvSearchResult.getText().toString().contains(" 2 "));
        // and 未打印 on top of it leaves Meal
        ((ViewGroup) screen.binding.layoutHasPrint).getChildAt(1).performClick();
        StandInSession.waitFor(() -> screen.binding.tvSearchResult.getText().toString().contains(" 1 "));

        screen.binding.btnSearch.performClick();
        assertEquals(1, handedOver.size());
        List<String> names = new ArrayList<>();
        for (InvoiceItemModel i : handedOver.get(0).items) names.add(i.Name);
        assertEquals(java.util.Collections.singletonList("Meal"), names);
    }
}
