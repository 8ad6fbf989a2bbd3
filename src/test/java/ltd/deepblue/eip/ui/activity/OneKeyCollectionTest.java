package ltd.deepblue.eip.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


import app.crawl.io.CookieStore;
import flow.types.CrawlAction;
import ltd.deepblue.eip.App;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.cache2.CrawlAccountStore;
import ltd.deepblue.eip.cache2.MailboxProviderStore;
import ltd.deepblue.eip.crawl.CrawlLoginTaskManager;
import ltd.deepblue.eip.crawl.EmailCrawlTask;
import ltd.deepblue.eip.crawl.OneKeyCollectionCrawlTaskManager;
import ltd.deepblue.eip.crawl.ThirdPlatformCrawlUILoginTask;
import ltd.deepblue.eip.ui.StandInSession;
import stubs.server.BackendServer;

/**
 * The home's one-key button opens the one-key screen, which lists the sources with the bound
 * platform account; "start" crawls it (its login task signs in with the saved cookies, the test
 * plays the page's report on the bridge), the screen reports the collected invoices and opens the
 * result screen with them, and their PDFs reach the backend stand-in. A mailbox crawled from its row
 * before counts its invoice once in the one-key result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class OneKeyCollectionTest {

    @Before
    public void start() {
        StandInSession.endCrawls();
    }

    @After
    public void stop() {
        StandInSession.stop();
    }

    /** The one-key screen as the home's oneclickButton tile opens it, once its start button is enabled. */
    private static AutomaticTicketCollectionActivity openOneKey() throws InterruptedException {
        ServedFunctionsTest.tapGridTile("邮箱收票", "一键收票");
        AutomaticTicketCollectionActivity screen = Robolectric.buildActivity(AutomaticTicketCollectionActivity.class, StandInSession.nextStarted()).setup().get();
        StandInSession.waitFor(screen.findViewById(R.id.btnReceiveInvoice)::isEnabled);
        return screen;
    }

    @Test
    public void oneKeyCollectionCrawlsTheBoundPlatformAndShowsItsInvoices() throws Exception {
        StandInSession session = new StandInSession("13800000251");
        // the platform account as WebThird binds it after a login: on the backend, and locally with the page's cookies
        JsonObject account = new JsonObject();
        account.addProperty("Code", "Ctrip");
        account.addProperty("Account", "me@ctrip");
        session.put("CrawlAccount", account);
        StandInSession.order("Ctrip/me@ctrip", "1001", "Air ticket 1001", "560.00", true);
        StandInSession.order("Ctrip/me@ctrip", "1002", "Hotel 1002", "320.50", true);
        session.sync();
        CookieStore cookies = new CookieStore();
        cookies.addCookies(BackendServer.get().baseUrl(), "sid=1");
        CrawlAccountStore.saveAccountWithToken("me@ctrip", "pw", "Ctrip",
                "{\"account\":\"me@ctrip\",\"password\":\"pw\",\"otherParam\":{\"rememberAccount\":1}}", "", cookies.exportJson());

        AutomaticTicketCollectionActivity screen = openOneKey();
        View start = screen.findViewById(R.id.btnReceiveInvoice);
        start.performClick();
        // no overlay permission: the screen asks about the float window; the test goes on without it
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();

        StandInSession.waitFor(() -> {
            app.entity.CrawlStateInfo state = OneKeyCollectionCrawlTaskManager.Companion.getInstance().getTaskCrawlStateMap().get("Ctrip");
            return state != null && state.getCrawlState() == CrawlAction.loggingIn;
        });
        ThirdPlatformCrawlUILoginTask login = (ThirdPlatformCrawlUILoginTask) CrawlLoginTaskManager.getInstance().getActiveTasks().get(0);
        // what the platform page's script reports on the bridge once the saved cookies sign the user in
        login.executeJsSuccessCallback("{\"status\":1,\"account\":\"me@ctrip\",\"password\":\"pw\",\"otherParam\":{\"rememberAccount\":1}}");

        View done = screen.findViewById(R.id.layoutGo);
        StandInSession.waitFor(() -> done.isShown());
        // the progress panel has gone with its bar
        assertFalse(screen.findViewById(R.id.customerProgress).isShown());
        done.performClick();
        Intent result = StandInSession.nextStarted();
        assertEquals(CrawlResultActivity.class.getName(), result.getComponent().getClassName());
        CrawlResultActivity list = Robolectric.buildActivity(CrawlResultActivity.class, result).setup().get();
        assertEquals(2, list.mCount);
        // a header row for the platform and its two invoices
        assertEquals(3, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        StandInSession.waitFor(() -> BackendServer.get().store().rows(session.userId, "Invoice").size() == 2);
    }

    private static EmailCrawlTask mailboxLogin() throws InterruptedException {
        StandInSession.waitFor(() -> {
            app.entity.CrawlStateInfo state = OneKeyCollectionCrawlTaskManager.Companion.getInstance().getTaskCrawlStateMap().get("163");
            return state != null && state.getCrawlState() == CrawlAction.loggingIn;
        });
        return (EmailCrawlTask) CrawlLoginTaskManager.getInstance().getActiveTasks().get(0);
    }

    @Test
    public void aMailboxCrawledBeforeCountsItsInvoiceOnce() throws Exception {
        StandInSession session = new StandInSession("13800000252");
        StandInSession.deliver("me@loopback.test", "Invoice 42", "inv42.pdf", "%PDF-1.4 BT (Total ¥42.00) Tj ET");
        String inbox = "{\"status\":1,\"otherParam\":{}}";
        // the 163 mailbox with the password its first login saved here
        JsonObject account = new JsonObject();
        account.addProperty("Account", "me@loopback.test");
        account.addProperty("AccountType", 2);
        String accountId = session.put("InvoiceEmailAccount", account);
        // the mail providers, as the mailbox list loads them when it opens
        ActivityController<PersonalMailListActivity> mailboxes = Robolectric.buildActivity(PersonalMailListActivity.class).setup();
        StandInSession.waitFor(() -> !MailboxProviderStore.listProviders().isEmpty());
        mailboxes.pause().stop().destroy();
        session.sync();
        CrawlAccountStore.saveAccount(accountId, "pw", "InvoiceEmail", "{\"status\":1,\"account\":\"me@loopback.test\",\"password\":\"pw\",\"otherParam\":{}}");

        AutomaticTicketCollectionActivity screen = openOneKey();
        View start = screen.findViewById(R.id.btnReceiveInvoice);
        // the mailbox's own row crawls it first
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (StandInSession.button(rows.getChildAt(i), "网易163邮箱") != null) rows.getChildAt(i).performClick();
        }
        mailboxLogin().executeJsSuccessCallback(inbox);
        StandInSession.waitFor(() -> OneKeyCollectionCrawlTaskManager.Companion.getInstance().getTaskCrawlStateMap().get("163").getCrawlState() == CrawlAction.crawlEnd);

        start.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
        mailboxLogin().executeJsSuccessCallback(inbox);
        View done = screen.findViewById(R.id.layoutGo);
        StandInSession.waitFor(() -> done.isShown());
        done.performClick();
        CrawlResultActivity list = Robolectric.buildActivity(CrawlResultActivity.class, StandInSession.nextStarted()).setup().get();
        assertEquals(1, list.mCount);
    }

    @Test
    public void tappingAGroupsHeaderStartsNoCrawl() throws Exception {
        new StandInSession("13800000254");
        ServedFunctionsTest.tapGridTile("邮箱收票", "一键收票");
        AutomaticTicketCollectionActivity screen = Robolectric.buildActivity(AutomaticTicketCollectionActivity.class, StandInSession.nextStarted()).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        StandInSession.waitFor(() -> rows.getAdapter().getItemCount() > 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // the first row is the header of the first group of sources
        rows.getChildAt(0).performClick();
        assertTrue(OneKeyCollectionCrawlTaskManager.Companion.getInstance().getTaskCrawlStateMap().isEmpty());
    }

    @Test
    public void theTaobaoBannerLeadsToAlipaysInvoiceFolder() throws Exception {
        new StandInSession("13800000253");
        ServedFunctionsTest.tapGridTile("邮箱收票", "一键收票");
        AutomaticTicketCollectionActivity screen = Robolectric.buildActivity(AutomaticTicketCollectionActivity.class, StandInSession.nextStarted()).setup().get();
        screen.findViewById(R.id.llTips).performClick();
        Intent next = StandInSession.nextStarted();
        assertEquals(AliDepartmentAppActivity.class.getName(), next.getComponent().getClassName());
        AliDepartmentAppActivity alipay = Robolectric.buildActivity(AliDepartmentAppActivity.class, next).setup().get();
        // the SDK turns away a request within 3 s of its last one (OpenAuthTask.f, time since boot); the host's clock starts near 0
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(com.alipay.sdk.app.OpenAuthTask.f + 5000));
        alipay.binding.btnOpenAli.performClick();
        // without the Alipay app, the SDK opens Alipay's web page with the invoice folder's request
        Intent folder = StandInSession.nextStarted();
        assertEquals(com.alipay.sdk.app.H5OpenAuthActivity.class.getName(), folder.getComponent().getClassName());
        assertTrue(folder.getStringExtra("url").contains("invoiceSelect.htm"));
    }
}
