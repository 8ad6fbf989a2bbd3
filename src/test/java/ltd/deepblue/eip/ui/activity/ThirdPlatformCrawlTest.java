package ltd.deepblue.eip.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.jsbridge.CrawlJsInterface;
import ltd.deepblue.eip.ui.activity.invoicetitle.InvoiceTitleChooseActivity;
import ltd.deepblue.eip.ui.StandInSession;
import stubs.server.BackendServer;

/**
 * A platform tile opens the platform's screen, "import" opens its login page (WebThird); once
 * the page reports the login on the bridge "eip", the platform's step script from the stand-in reads
 * the account's order page, the process screen hands over to the result screen, which lists the
 * invoiced orders, and their PDFs reach the backend stand-in. A receiving tile (ActionType 5) signs in on
 * its platform page the same way and lists that platform's invoices from the backend. A platform page that
 * asks the bridge for an invoice title gets the chosen title back in its script as it is.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ThirdPlatformCrawlTest {

    @After
    public void stop() {
        StandInSession.stop();
    }

    @Test
    public void importFromAPlatformCrawlsItsOrdersAndUploadsTheirInvoices() throws Exception {
        StandInSession session = new StandInSession("13800000241");
        StandInSession.order("Meituan/me@ctrip", "1001", "Air ticket 1001", "560.00", true);
        StandInSession.order("Meituan/me@ctrip", "1002", "Hotel 1002", "320.50", true);
        StandInSession.order("Meituan/me@ctrip", "1003", "Hotel 1003", "99.00", false);
        StandInSession.order("Meituan/other@ctrip", "2001", "Air ticket 2001", "80.00", true);
        ServedFunctionsTest.tapGridTile("平台发票", "美团");
        ThirdPlatformInvoicesActivity platform = Robolectric.buildActivity(ThirdPlatformInvoicesActivity.class, StandInSession.nextStarted()).setup().get();

        platform.findViewById(R.id.rl_import_invoices).performClick();
        Intent login = StandInSession.nextStarted();
        assertEquals(WebThirdActivity.class.getName(), login.getComponent().getClassName());
        Robolectric.buildActivity(WebThirdActivity.class, login).setup();
        // what the login page's script calls on the bridge once the user has signed in
        CrawlJsInterface.getInstance().executeJsSuccessCallback(
                "{\"status\":1,\"account\":\"me@ctrip\",\"password\":\"pw\",\"otherParam\":{\"rememberAccount\":1,\"needSimplify\":0}}");
        CrawlThirdPlatformProcessActivity process = Robolectric.buildActivity(CrawlThirdPlatformProcessActivity.class, StandInSession.nextStarted()).setup().get();

        CrawlThirdPlatformInvoiceResultActivity result = Robolectric.buildActivity(CrawlThirdPlatformInvoiceResultActivity.class, StandInSession.nextStarted()).setup().get();
        RecyclerView list = result.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        StandInSession.waitFor(process::isFinishing);

        StandInSession.waitFor(() -> BackendServer.get().store().rows(session.userId, "Invoice").size() == 2);
        List<String> files = new ArrayList<>();
        for (JsonObject invoice : BackendServer.get().store().rows(session.userId, "Invoice")) {
            files.add(invoice.get("Name").getAsString() + " " + invoice.get("Amount").getAsDouble());
        }
        Collections.sort(files);
        assertEquals("[1001.pdf 560.0, 1002.pdf 320.5]", files.toString());
        assertEquals("me@ctrip", BackendServer.get().store().rows(session.userId, "CrawlAccount").get(0).get("Account").getAsString());
    }

    @Test
    public void aReceivingTileSignsInOnThePlatformAndListsItsInvoicesFromTheBackend() throws Exception {
        StandInSession session = new StandInSession("13800000242");
        JsonObject taxi = StandInSession.invoice("Taxi ride 7", 42.0);
        taxi.addProperty("ThirdPartyType", "Taxi");
        session.put("Invoice", taxi);
        session.put("Invoice", StandInSession.invoice("Shop 8", 10.0));
        ServedFunctionsTest.tapGridTile("平台发票", "出租车");
        Robolectric.buildActivity(WebThirdActivity.class, StandInSession.nextStarted()).setup();
        // the tile's login script reports the signed-in page on the bridge
        CrawlJsInterface.getInstance().executeJsSuccessCallback();

        Intent result = StandInSession.nextStarted();
        assertEquals(NewResultForCollectionActivity.class.getName(), result.getComponent().getClassName());
        NewResultForCollectionActivity list = Robolectric.buildActivity(NewResultForCollectionActivity.class, result).setup().get();
        assertEquals(1, list.DataList.size());
        assertEquals("Taxi ride 7", list.DataList.get(0).getName());
    }

    @Test
    public void aPlatformPageAsksForATitleAndGetsTheChosenOneAsItIs() throws Exception {
        StandInSession session = new StandInSession("13800000243");
        JsonObject title = new JsonObject();
        title.addProperty("Name", "Li's Trading Ltd");
        title.addProperty("TaxpayerCode", "91440000000000001A");
        title.addProperty("UseType", 0);
        session.put("InvoiceTitle", title);
        ServedFunctionsTest.tapGridTile("平台发票", "美团");
        ThirdPlatformInvoicesActivity platform = Robolectric.buildActivity(ThirdPlatformInvoicesActivity.class, StandInSession.nextStarted()).setup().get();
        platform.findViewById(R.id.rl_import_invoices).performClick();
        WebThirdActivity login = Robolectric.buildActivity(WebThirdActivity.class, StandInSession.nextStarted()).setup().get();
        // the page's script asks the bridge for a title; the chosen one comes back to its getTitleInfo
        CrawlJsInterface.getInstance().chooseInvoiceTitle();
        ActivityController<InvoiceTitleChooseActivity> chooser = Robolectric.buildActivity(InvoiceTitleChooseActivity.class, StandInSession.nextStarted()).setup();
        RecyclerView titles = chooser.get().findViewById(R.id.mRecyclerView);
        StandInSession.waitFor(() -> titles.getAdapter().getItemCount() == 1);
        chooser.get().findViewById(R.id.mBtnNext).performClick();
        // the chooser has finished; once destroyed it lets go of the page's callback
        chooser.pause().stop().destroy();

        String script = shadowOf((WebView) login.findViewById(R.id.webView)).getLastEvaluatedJavascript();
        String call = "getTitleInfo(";
        assertTrue(script, script.startsWith(call) && script.endsWith(")"));
        String titleJson = (String) new JSONTokener(script.substring(call.length(), script.length() - 1)).nextValue();
        assertEquals("Li's Trading Ltd", new JSONObject(titleJson).getString("Name"));
    }
}
