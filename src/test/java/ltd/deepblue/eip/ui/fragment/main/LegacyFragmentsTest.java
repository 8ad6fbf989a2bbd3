package ltd.deepblue.eip.ui.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.ui.StandInSession;
import ltd.deepblue.eip.ui.activity.EmptyActivity;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.ui.adapter.entity.home.HomeNativeEntity2;
import ltd.deepblue.eip.ui.adapter.entity.invoice.InvoiceItemWithIndex;
import ltd.deepblue.eip.ui.adapter.recyclerview.ReimburseHomeAdapter;
import ltd.deepblue.eip.ui.adapter.recyclerview.InvoiceAdapter;

/**
 * The legacy pages against the backend stand-in: the invoice list shows the synced invoices; the
 * reimbursement home lists the configured entry actions; the reimbursement upload page lists the unreimbursed invoices, which are chosen all at once and
 * submitted to the bound enterprise.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LegacyFragmentsTest {

    @After
    public void stop() {
        StandInSession.stop();
    }

    private static View show(androidx.fragment.app.Fragment page) {
        EmptyActivity host = Robolectric.buildActivity(EmptyActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page.getView();
    }

    @Test
    public void theInvoiceListShowsTheSyncedInvoices() throws Exception {
        StandInSession session = new StandInSession("13800000134");
        session.put("Invoice", StandInSession.invoice("Hotel", 300));
        session.sync();

        RecyclerView list = show(InvoiceManageFragment.newInstance()).findViewById(R.id.recyclerView);
        StandInSession.waitFor(() -> ((InvoiceAdapter) list.getAdapter()).getData().size() == 1);
        assertEquals("Hotel", ((InvoiceItemWithIndex) ((InvoiceAdapter) list.getAdapter()).getData().get(0)).invoiceItem.Name);
    }

    @Test
    public void theReimbursementHomeListsTheConfiguredEntries() throws Exception {
        new StandInSession("13800000135");
        // signed out, so the approvals footer stays empty and only the entries load
        SessionCache.getInstance().clearTokens();

        RecyclerView list = show(ReimburseHomeFragment.Companion.newInstance()).findViewById(R.id.reimburseRecyclerView);
        ReimburseHomeAdapter adapter = (ReimburseHomeAdapter) list.getAdapter();
        StandInSession.waitFor(() -> adapter.getData().size() == 6);
        assertEquals("扫码录入", ((HomeNativeEntity2) adapter.getData().get(2)).getData().Name);
        assertEquals(4, adapter.getData().get(5).getItemType());
    }

    @Test
    public void theChosenInvoicesGoToTheBoundEnterprise() throws Exception {
        StandInSession session = new StandInSession("13800000133");
        JsonObject enterprise = new JsonObject();
        enterprise.addProperty("EnterpriseId", "e-7");
        enterprise.addProperty("EnterpriseName", "Acme");
        session.put("Enterprise", enterprise);
        JsonObject invoice = StandInSession.invoice("Taxi", 12.5);
        invoice.addProperty("Status", 0);
        invoice.addProperty("InvoiceProperty", 1);
        String id = session.put("Invoice", invoice);
        session.sync();

        View view = show(new ReimburseUploadFragment());
        RecyclerView list = view.findViewById(R.id.recyclerView);
        StandInSession.waitFor(() -> list.getAdapter() != null
                && ((InvoiceAdapter) list.getAdapter()).getAllInvoiceData().size() == 1);
        // the not-bound state's scan prompt goes with its container
        assertFalse(view.findViewById(R.id.textView2).isShown());

        view.findViewById(R.id.imageView1).performClick();
        assertEquals("提交(1)", ((TextView) view.findViewById(R.id.button)).getText().toString());
        view.findViewById(R.id.button).performClick();
        StandInSession.waitFor(() -> "e-7".equals(String.valueOf(session.row("Invoice", id).get("EnterpriseId")).replace("\"", "")));
        assertEquals(1, session.row("Invoice", id).get("Status").getAsInt());
    }
}
