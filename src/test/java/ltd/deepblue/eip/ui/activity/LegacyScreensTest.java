package ltd.deepblue.eip.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.ArrayList;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel;
import ltd.deepblue.eip.ui.StandInSession;

/**
 * The legacy screens that show data of their own: the title list from the synced titles, the
 * enterprise choice (bound and inviting enterprises) from the stand-in, the email wipe-out sums from the
 * invoices handed in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LegacyScreensTest {

    @After
    public void stop() {
        StandInSession.stop();
    }

    @Test
    public void titleListShowsTheSyncedTitlesDefaultFirstAndOpensADetail() throws Exception {
        StandInSession session = new StandInSession("13800000131");
        JsonObject person = new JsonObject();
        person.addProperty("Name", "Zhang San");
        person.addProperty("UseType", 1);
        person.addProperty("IsDefault", false);
        session.put("InvoiceTitle", person);
        JsonObject company = new JsonObject();
        company.addProperty("Name", "Acme Ltd");
        company.addProperty("UseType", 0);
        company.addProperty("IsDefault", true);
        session.put("InvoiceTitle", company);
        session.sync();

        InvoiceTitlesActivity screen = Robolectric.buildActivity(InvoiceTitlesActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.lv_invoice_header);
        StandInSession.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("Acme Ltd", ((InvoiceTitleModel) list.getAdapter().getItem(0)).getName());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Acme Ltd", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_is_default).getVisibility());

        row.findViewById(R.id.rl_content_layout).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InvoiceTitleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Acme Ltd", ((InvoiceTitleModel) next.getSerializableExtra("model")).getName());
    }

    @Test
    public void enterpriseChoiceShowsTheBoundEnterpriseChosen() throws Exception {
        StandInSession session = new StandInSession("13800000132");
        JsonObject enterprise = new JsonObject();
        enterprise.addProperty("Name", "Deep Blue Co");
        session.put("Enterprise", enterprise);

        BindEnterpriseActivity screen = Robolectric.buildActivity(BindEnterpriseActivity.class).setup().get();
        ListView bound = screen.findViewById(R.id.lv_history);
        StandInSession.waitFor(() -> bound.getAdapter().getCount() == 1);
        View row = bound.getAdapter().getView(0, null, bound);
        assertEquals("Deep Blue Co", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(((CheckBox) row.findViewById(R.id.ck_header)).isChecked());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_no_binding).getVisibility());
        assertTrue(screen.findViewById(R.id.btn_submit).isEnabled());
    }

    @Test
    public void enterpriseChoiceOffersAnEnterpriseThatInvitedTheUser() throws Exception {
        StandInSession session = new StandInSession("13800000133");
        // the enterprise's invitation of the user (UserStatus 2), as the enterprise's web pages keep it
        StandInSession.enterprise(session.userId, "e-5", "Acme Co", 2);

        BindEnterpriseActivity screen = Robolectric.buildActivity(BindEnterpriseActivity.class).setup().get();
        ListView available = screen.findViewById(R.id.lv_enterprise);
        StandInSession.waitFor(() -> available.getAdapter().getCount() == 1);
        View row = available.getAdapter().getView(0, null, available);
        assertEquals("Acme Co", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(((CheckBox) row.findViewById(R.id.ck_header)).isChecked());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_no_binding).getVisibility());
    }

    @Test
    public void submittingToTheChosenEnterpriseOpensItsReimbursementPage() throws Exception {
        StandInSession session = new StandInSession("13800000134");
        StandInSession.enterprise(session.userId, "e-6", "Acme Co", 0);

        BindEnterpriseActivity screen = Robolectric.buildActivity(BindEnterpriseActivity.class).setup().get();
        ListView bound = screen.findViewById(R.id.lv_history);
        StandInSession.waitFor(() -> bound.getAdapter().getCount() == 1);
        screen.findViewById(R.id.btn_submit).performClick();
        // the reply's page opens in the browser screen, which has no form to fill in
        Intent page = StandInSession.nextStarted();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        Robolectric.buildActivity(BrowserActivity.class, page).setup().pause().stop().destroy();
    }

    @Test
    public void emailWipeOutListsTheInvoicesWithTheirTotal() {
        ArrayList<InvoiceItemModel> invoices = new ArrayList<>();
        for (String[] i : new String[][]{{"Taxi", "12.50", "0"}, {"Hotel", "300", "1"}, {"Lunch", "7.5", "0"}}) {
            InvoiceItemModel invoice = new InvoiceItemModel();
            invoice.Name = i[0];
            invoice.Amount = new BigDecimal(i[1]);
            invoice.InvoiceType = i[2];
            invoices.add(invoice);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmailWipeOutActivity.class);
        intent.putExtra("data", invoices);
        EmailWipeOutActivity screen = Robolectric.buildActivity(EmailWipeOutActivity.class, intent).setup().get();

        LinearLayout details = screen.findViewById(R.id.ll_detail_content);
        assertEquals(3, details.getChildCount());
        assertEquals("Hotel", ((TextView) details.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(1, ((LinearLayout) screen.findViewById(R.id.ll_sum_content)).getChildCount());
        assertEquals("发票总金额：¥ 320.00", ((TextView) screen.findViewById(R.id.tv_all)).getText().toString());
    }
}
