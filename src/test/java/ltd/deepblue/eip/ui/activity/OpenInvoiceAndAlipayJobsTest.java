package ltd.deepblue.eip.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;


import ltd.deepblue.eip.App;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.invoice.config.SystemConfig;
import ltd.deepblue.eip.jsbridge.CrawlJsInterface;
import ltd.deepblue.eip.ui.StandInSession;
import ltd.deepblue.eip.ui.activity.invoicetitle.InvoiceTitleChooseActivity;
import ltd.deepblue.eip.ui.adapter.entity.invoice.CheckableExpandableInvoice;
import ltd.deepblue.eip.ui.adapter.recyclerview.InvoiceAdapter;
import stubs.server.BackendServer;

/**
 * From the airline's tile and its make-invoice row, the un-invoiced orders that the airline
 * holds for the signed-in account are listed after its login, the chosen one is requested with the
 * chosen title and the success screen shows. The Alipay invoices of the local data
 * are listed on the Alipay screen, opened from its function tile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class OpenInvoiceAndAlipayJobsTest {

    /** Screens opened by a test; destroyed after it, so they leave the event bus. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    @After
    public void stop() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        StandInSession.stop();
    }

    /** An airline order that the airline holds for the account li (the stand-in keeps it as the airline's data). */
    private static void order(String ticket, String amount, boolean invoiced) {
        JsonObject o = new JsonObject();
        o.addProperty("TicketNumber", ticket);
        o.addProperty("BusinessName", "South Air");
        o.addProperty("Amount", amount);
        o.addProperty("Name", "Li Lei");
        o.addProperty("Invoiced", invoiced);
        JsonObject leg = new JsonObject();
        leg.addProperty("Date", "2024-05-02");
        leg.addProperty("Origin", "CAN");
        leg.addProperty("Destination", "PEK");
        JsonArray legs = new JsonArray();
        legs.add(leg);
        o.add("Tickets", legs);
        BackendServer.get().store().put("Csair/li", "Order", o);
    }

    @Test
    public void unInvoicedOrdersAreListedAndTheChosenOneIsRequested() throws Exception {
        StandInSession session = new StandInSession("13800000061");
        order("784-0000000001", "1280.00", false);
        order("784-0000000002", "640.50", false);
        order("784-0000000003", "99.00", true);
        JsonObject title = new JsonObject();
        title.addProperty("Name", "First Ltd");
        title.addProperty("TaxpayerCode", "91440000000000001A");
        title.addProperty("UseType", 0);
        session.put("InvoiceTitle", title);

        // the airline's tile, its make-invoice row, then its login page reports the signed-in account on the bridge
        ServedFunctionsTest.tapGridTile("平台发票", "南方航空");
        ThirdPlatformInvoicesActivity platform = open(ThirdPlatformInvoicesActivity.class, StandInSession.nextStarted());
        // the first visit opens the platform's guide; the test goes on without it
        assertEquals(CrawlThirdPlatformGuideActivity.class.getName(), StandInSession.nextStarted().getComponent().getClassName());
        platform.findViewById(R.id.rl_open_invoices).performClick();
        open(WebThirdActivity.class, StandInSession.nextStarted());
        CrawlJsInterface.getInstance().executeJsSuccessCallback(
                "{\"status\":1,\"account\":\"li\",\"password\":\"pw\",\"otherParam\":{\"rememberAccount\":1,\"needSimplify\":0}}");
        Intent started = StandInSession.nextStarted();
        assertEquals(CrawlOpenInvoiceActivity.class.getName(), started.getComponent().getClassName());
        StandInSession.waitFor(() -> BackendServer.get().store().rows(session.userId, "CrawlAccount").size() == 1);

        CrawlOpenInvoiceActivity screen = open(CrawlOpenInvoiceActivity.class, started);
        RecyclerView rows = screen.getMViewBinding().recyclerView;
        StandInSession.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // the reminder binds the account with the frequency chosen in its dialog
        StandInSession.button(screen.getMViewBinding().topbar, "开票提醒").performClick();
        Dialog remind = ShadowDialog.getLatestDialog();
        remind.findViewById(R.id.rbWeek).performClick();
        remind.findViewById(R.id.btnComfirm).performClick();
        StandInSession.waitFor(() -> BackendServer.get().store().rows(session.userId, "CrawlAccount").get(0).get("CheckFrequency").getAsInt() == 7);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("去开票(1)", screen.getMViewBinding().btnSelectedDone.getText().toString());

        screen.getMViewBinding().btnSelectedDone.performClick();
        Intent choose = StandInSession.nextStarted();
        assertEquals(InvoiceTitleChooseActivity.class.getName(), choose.getComponent().getClassName());
        InvoiceTitleChooseActivity chooser = open(InvoiceTitleChooseActivity.class, choose);
        RecyclerView titles = chooser.findViewById(R.id.mRecyclerView);
        StandInSession.waitFor(() -> titles.getAdapter().getItemCount() == 1);
        chooser.findViewById(R.id.mBtnNext).performClick();

        StandInSession.waitFor(() -> ticket(session, "784-0000000001").get("Status").getAsInt() == 1);
        assertEquals("First Ltd", ticket(session, "784-0000000001").getAsJsonObject("InvoiceTitle").get("Name").getAsString());
        assertEquals(0, ticket(session, "784-0000000002").get("Status").getAsInt());
        // the screen opens the success page once every chosen order was requested, and closes
        StandInSession.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent success = shadowOf(screen).getNextStartedActivity();
        assertTrue(screen.isFinishing());
        assertEquals(OpenInvoiceSuccessActivity.class.getName(), success.getComponent().getClassName());
        OpenInvoiceSuccessActivity done = open(OpenInvoiceSuccessActivity.class, success);
        assertEquals("南方航空", done.getMViewBinding().topBar.getTitle().toString());
    }

    /** The user's recorded order of that ticket. */
    private static JsonObject ticket(StandInSession session, String number) {
        for (JsonObject r : BackendServer.get().store().rows(session.userId, "CrawlInvoice")) {
            if (number.equals(r.get("TicketNumber").getAsString())) return r;
        }
        return null;
    }

    @Test
    public void alipayInvoicesAreListedFromTheLocalData() throws Exception {
        StandInSession session = new StandInSession("13800000062");
        JsonObject alipay = StandInSession.invoice("Taxi ride", 35.5);
        alipay.addProperty("EmailFromAddr", "ebill@alipay.com");
        alipay.addProperty("InvoiceSource", 7);
        session.put("Invoice", alipay);
        session.put("Invoice", StandInSession.invoice("Book shop", 12));
        session.sync();
        // the main screen loads the app's config, which says which invoices are Alipay's
        ServedFunctionsTest.tapGridTile("导入发票", "支付宝发票");
        StandInSession.waitFor(() -> !SystemConfig.getInstance().getAlipayInvoiceMatchs().isEmpty());
        Intent started = StandInSession.nextStarted();
        assertEquals(AlipayInvoiceActivity.class.getName(), started.getComponent().getClassName());

        AlipayInvoiceActivity screen = open(AlipayInvoiceActivity.class, started);
        RecyclerView list = screen.getMViewBinding().recyclerView;
        InvoiceAdapter adapter = (InvoiceAdapter) list.getAdapter();
        StandInSession.waitFor(() -> adapter.getData().size() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("Taxi ride", ((CheckableExpandableInvoice) adapter.getData().get(0)).invoiceItem.Name);
        // it is shown as an invoice row under the mailbox header
        assertNotNull(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_money));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, screen.getMViewBinding().webView.getVisibility());
    }
}
