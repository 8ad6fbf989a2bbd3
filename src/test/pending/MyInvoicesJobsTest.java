package ltd.deepblue.eip.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import ltd.deepblue.eip.App;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.apiimp.UIActionConfigsTreeAsyncImp;
import ltd.deepblue.eip.cache2.InvoiceQueries;
import ltd.deepblue.eip.holder.general.ExtraHolder;
import ltd.deepblue.eip.holder.general.SlotHolder;
import ltd.deepblue.eip.http.request.invoice.GetInvoicesRequest;
import ltd.deepblue.eip.invoice.data.InvoiceQueryResult;
import ltd.deepblue.eip.ui.StandInSession;
import ltd.deepblue.eip.ui.adapter.entity.invoice.CheckableExpandableInvoice;
import ltd.deepblue.eip.ui.adapter.entity.invoice.ExpandableItemBase;
import ltd.deepblue.eip.ui.adapter.entity.invoice.InvoiceDetailItem2;
import ltd.deepblue.eip.ui.adapter.recyclerview.InvoiceAdapter;

/**
 * B-10, B-17, B-19 against the backend stand-in: the invoice list shows what the sync brought and
 * a search narrows it; a tapped invoice shows its fields and an edit is saved; a deleted invoice
 * sits in the recycle bin and is restored or removed for good from there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MyInvoicesJobsTest {
    private StandInSession session;

    @Before
    public void signIn() throws Exception {
        session = new StandInSession("13800000041");
        // the features the list reads (folders, batch operations), as the app loads them after sign-in
        UIActionConfigsTreeAsyncImp.INSTANCE.updateConfigs(r -> Unit.INSTANCE);
        StandInSession.waitFor(() -> UIActionConfigsTreeAsyncImp.INSTANCE.getMData() != null);
    }

    @After
    public void stop() {
        StandInSession.stop();
    }

    /** The invoice list as the deep link "invoiceList" opens it. */
    private static InvoiceManageActivity openList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvoiceManageActivity.class);
        intent.putExtra(InvoiceManageActivity.EXTRA_OPEN_OAUTH_LOGIN_URL, "eip://open?feature=invoiceList");
        return Robolectric.buildActivity(InvoiceManageActivity.class, intent).setup().get();
    }

    private static RecyclerView laidOut(Activity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static Set<String> names(RecyclerView list) {
        Set<String> names = new HashSet<>();
        for (ExpandableItemBase row : ((InvoiceAdapter) list.getAdapter()).getAllInvoiceData()) {
            names.add(((CheckableExpandableInvoice) row).invoiceItem.Name);
        }
        return names;
    }

    private static <T extends Activity> T next(Class<T> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void theListShowsTheSyncedInvoicesAndASearchNarrowsIt() throws Exception {
        session.put("Invoice", StandInSession.invoice("Taxi", 25));
        session.put("Invoice", StandInSession.invoice("Hotel", 300));
        session.sync();

        InvoiceManageActivity screen = openList();
        RecyclerView list = laidOut(screen, R.id.rvList);
        StandInSession.waitFor(() -> names(list).equals(new HashSet<>(Arrays.asList("Taxi", "Hotel"))));

        // the search screen hands its result to the list
        GetInvoicesRequest request = new GetInvoicesRequest();
        request.PageName = "InvoiceManageFragment3";
        request.Keyword = "Taxi";
        InvoiceQueryResult result = new InvoiceQueryResult();
        result.request = request;
        result.items = InvoiceQueries.queryInvoices(request).blockingFirst().Data.DataList;
        EventBus.getDefault().post(result);
        assertEquals(new HashSet<>(Arrays.asList("Taxi")), names(list));

        // its keyword chip takes the filter off again
        RecyclerView chips = laidOut(screen, R.id.mFilterSampleList);
        chips.findViewHolderForAdapterPosition(0).itemView.performClick();
        StandInSession.waitFor(() -> names(list).size() == 2);
    }

    @Test
    public void aTappedInvoiceShowsItsFieldsAndAnEditIsSaved() throws Exception {
        JsonObject taxi = StandInSession.invoice("Taxi", 25);
        taxi.addProperty("InvoiceCompany", "Blue Cab Co.");
        taxi.addProperty("InvoiceCategoryCode", "10");
        taxi.addProperty("InvoiceDate", "2024-05-01");
        String id = session.put("Invoice", taxi);
        session.sync();

        InvoiceManageActivity screen = openList();
        RecyclerView list = laidOut(screen, R.id.rvList);
        StandInSession.waitFor(() -> names(list).size() == 1);
        laidOut(screen, R.id.rvList).findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.root_invoice).performClick();

        InvoiceDetailsActivity detail = next(InvoiceDetailsActivity.class);
        StandInSession.waitFor(() -> detail.findViewById(R.id.tv_invoice_party) != null);
        assertEquals("Blue Cab Co.", ((TextView) detail.findViewById(R.id.tv_invoice_party)).getText().toString());

        // more -> edit
        View more = null;
        for (int i = 0; i < detail.topBar.getChildCount(); i++) {
            if (detail.topBar.getChildAt(i) instanceof android.widget.ImageButton) more = detail.topBar.getChildAt(i);
        }
        more.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.ll_edit).performClick();
        EditInvoiceActivity edit = next(EditInvoiceActivity.class);
        ((TextView) edit.findViewById(R.id.ed_remarks)).setText("client visit");
        edit.findViewById(R.id.btn_save).performClick();
        StandInSession.waitFor(() -> "client visit".equals(session.row("Invoice", id).get("InvoicePurpose").getAsString()));
    }

    @Test
    public void aDeletedInvoiceIsRestoredOrRemovedForGoodFromTheRecycleBin() throws Exception {
        JsonObject taxi = StandInSession.invoice("Taxi", 25);
        taxi.addProperty("DeleteType", 1);
        String taxiId = session.put("Invoice", taxi);
        JsonObject hotel = StandInSession.invoice("Hotel", 300);
        hotel.addProperty("DeleteType", 1);
        String hotelId = session.put("Invoice", hotel);
        session.sync();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvoiceRecycleBinActivity.class);
        InvoiceRecycleBinActivity bin = Robolectric.buildActivity(InvoiceRecycleBinActivity.class, intent).setup().get();
        StandInSession.waitFor(() -> ((RecyclerView) bin.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);

        List<String> acted = new ArrayList<>();
        for (int entry = 0; entry < 2; entry++) {
            RecyclerView rows = laidOut(bin, R.id.recyclerView);
            String id = ((InvoiceDetailItem2) ((InvoiceAdapter) rows.getAdapter()).getAllData().get(0)).invoiceItem.Id;
            acted.add(id);
            // the row's menu: entry 0 restores, entry 1 deletes for good; each asks first
            rows.findViewHolderForAdapterPosition(0).itemView.performClick();
            RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.RecyclerView);
            menu.measure(0, 0);
            menu.layout(0, 0, 1080, 600);
            menu.findViewHolderForAdapterPosition(entry).itemView.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
            if (entry == 0) {
                StandInSession.waitFor(() -> session.row("Invoice", id).get("DeleteType").getAsInt() == 0);
            } else {
                StandInSession.waitFor(() -> session.row("Invoice", id) == null);
            }
            session.sync();
            // the bin reloads on the app's refresh event
            int left = 1 - entry;
            ExtraHolder<SlotHolder> refresh = new ExtraHolder<>();
            refresh.value = new SlotHolder();
            EventBus.getDefault().post(refresh);
            StandInSession.waitFor(() -> ((InvoiceAdapter) rows.getAdapter()).getAllData().size() == left);
        }
        assertEquals(new HashSet<>(Arrays.asList(taxiId, hotelId)), new HashSet<>(acted));
    }
}
