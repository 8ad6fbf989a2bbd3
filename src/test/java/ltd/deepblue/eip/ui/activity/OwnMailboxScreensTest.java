package ltd.deepblue.eip.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.entity.CrawlStateInfo;
import flow.types.CrawlAction;
import ltd.deepblue.eip.App;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.cache2.CrawlAccountStore;
import ltd.deepblue.eip.crash.DatabaseHelper;
import ltd.deepblue.eip.crawl.CrawlLoginTaskManager;
import ltd.deepblue.eip.crawl.EmailCrawlTask;
import ltd.deepblue.eip.crawl.OneKeyCollectionCrawlTaskManager;
import ltd.deepblue.eip.jsbridge.CrawlJsInterface;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.ui.StandInSession;
import ltd.deepblue.eip.util.DateUtils;
import stubs.server.BackendServer;

/**
 * The own-mailbox crawl from its screens: the home's mailbox tile lists the user's stored mailbox; its row opens the
 * mailbox's screen, where "import" logs in (the test plays the login page's report on the bridge)
 * and crawls the mailbox at its provider (the stand-in); the progress screen hands the crawl to the
 * result screen, and the invoice of the mail reaches the backend stand-in with its amount. A mailbox
 * added from the list's "add" is crawled the same way. The mailbox's settings delete it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class OwnMailboxScreensTest {
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private PersonalMailListActivity list;
    private String accountId;

    @Before
    public void start() {
        StandInSession.endCrawls();
    }

    @After
    public void stop() {
        // the screens leave the crawl's listeners (TaskManager is one per process)
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        StandInSession.stop();
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** The stored 163 mailbox (with the password its first login saved here), opened from the home tile and the list. */
    private InvoiceMailActivity openMailbox(StandInSession session) throws Exception {
        JsonObject account = new JsonObject();
        account.addProperty("Account", "me@loopback.test");
        account.addProperty("FAccount", "me***@loopback.test");
        account.addProperty("AccountType", 2);
        account.addProperty("IsAutoImport", true);
        accountId = session.put("InvoiceEmailAccount", account);
        session.sync();
        CrawlAccountStore.saveAccount(accountId, "pw", "InvoiceEmail", "{\"status\":1,\"otherParam\":{}}");

        ServedFunctionsTest.tapGridTile("邮箱收票", "个人邮箱");
        list = open(PersonalMailListActivity.class, StandInSession.nextStarted());
        RecyclerView rows = list.findViewById(R.id.rvList);
        StandInSession.waitFor(() -> {
            rows.measure(0, 0);
            rows.layout(0, 0, 1080, 1920);
            return rows.getChildCount() == 1
                    && "网易163邮箱".contentEquals(((TextView) rows.getChildAt(0).findViewById(R.id.tv_mailbox_name)).getText());
        });
        rows.getChildAt(0).performClick();
        return open(InvoiceMailActivity.class, StandInSession.nextStarted());
    }

    private EmailCrawlTask loginStarted() throws InterruptedException {
        StandInSession.waitFor(() -> {
            CrawlStateInfo state = OneKeyCollectionCrawlTaskManager.Companion.getInstance().getTaskCrawlStateMap().get("163");
            return state != null && state.getCrawlState() == CrawlAction.loggingIn;
        });
        return (EmailCrawlTask) CrawlLoginTaskManager.getInstance().getActiveTasks().get(0);
    }

    @Test
    public void theListedMailboxIsCrawledFromItsScreenAndTheResultShowsItsInvoice() throws Exception {
        StandInSession session = new StandInSession("13800000231");
        InvoiceMailActivity mail = openMailbox(session);
        String sent = StandInSession.deliver("me@loopback.test", "Invoice 42", "inv42.pdf", "%PDF-1.4 BT (Total ¥42.00) Tj ET");

        mail.findViewById(R.id.btn_import_mail_invoice).performClick();
        // the mailbox answers the crawl once the progress screen is up: the stand-in's store waits for this block
        synchronized (BackendServer.get().store()) {
            // what the provider's login script calls on the bridge "eip" after signing in
            loginStarted().executeJsSuccessCallback("{\"status\":1,\"otherParam\":{}}");
            Intent progress = StandInSession.nextStarted();
            assertEquals(InvoiceGrabingActivity.class.getName(), progress.getComponent().getClassName());
            open(InvoiceGrabingActivity.class, progress);
        }

        Intent result = StandInSession.nextStarted();
        assertEquals(CrawlInvoiceMailResultActivity.class.getName(), result.getComponent().getClassName());
        CrawlInvoiceMailResultActivity shown = open(CrawlInvoiceMailResultActivity.class, result);
        assertEquals("抓取到1张发票：新增1张", ((TextView) shown.findViewById(R.id.textViewSecond)).getText().toString());
        assertEquals("me@loopback.test", shown.mInvoiceMailAccount.Account);
        // the mail's row shows its subject, its sender and when it came
        View row = ((RecyclerView) shown.findViewById(R.id.recyclerView)).getLayoutManager().findViewByPosition(0);
        assertEquals("Invoice 42", ((TextView) row.findViewById(R.id.tvEmailSubject)).getText().toString());
        assertEquals("shop", ((TextView) row.findViewById(R.id.EmailFromName)).getText().toString());
        assertEquals("shop@loopback.test", ((TextView) row.findViewById(R.id.tvEmailFromAddr)).getText().toString());
        String came = BackendServer.get().store().row("me@loopback.test", "Email", sent).get("RecordDate").getAsString();
        assertEquals(DateUtils.formatSmartDateTimeString(came), ((TextView) row.findViewById(R.id.tvTime)).getText().toString());
        StandInSession.waitFor(() -> BackendServer.get().store().rows(session.userId, "Invoice").size() == 1);
        JsonObject invoice = BackendServer.get().store().rows(session.userId, "Invoice").get(0);
        assertEquals("inv42.pdf", invoice.get("Name").getAsString());
        assertEquals(42.0, invoice.get("Amount").getAsDouble(), 0);
        // the sync brings it to the mailbox's own screen
        session.sync();
        RecyclerView rows = mail.findViewById(R.id.mRecyclerView);
        BaseQuickAdapter<?, ?> invoices = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        StandInSession.waitFor(() -> invoices.getData().size() == 1);
        // its row shows when the mail came
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals(DateUtils.formatSmartDateTimeString(came), ((TextView) rows.getChildAt(0).findViewById(R.id.tvTime)).getText().toString());
    }

    @Test
    public void anAddedMailboxUploadsTheInvoicesOfItsMails() throws Exception {
        StandInSession session = new StandInSession("13800000234");
        StandInSession.deliver("new@loopback.test", "Train ticket", "ticket.pdf", "%PDF-1.4 BT (Fare ¥16.00) Tj (Total ¥18.50) Tj ET");
        StandInSession.deliver("new@loopback.test", "Hello", null, null);
        ServedFunctionsTest.tapGridTile("邮箱收票", "个人邮箱");
        list = open(PersonalMailListActivity.class, StandInSession.nextStarted());
        list.findViewById(R.id.clAddEmailAccount).performClick();
        AddPersonalMailActivity add = open(AddPersonalMailActivity.class, StandInSession.nextStarted());
        RecyclerView providers = add.findViewById(R.id.rv_mailbox_list);
        StandInSession.waitFor(() -> {
            providers.measure(0, 0);
            providers.layout(0, 0, 1080, 1920);
            return providers.getChildCount() == 3;
        });
        providers.getChildAt(1).performClick();
        open(WebThirdActivity.class, StandInSession.nextStarted());
        // what the provider's login page reports on the bridge once the user has signed in
        CrawlJsInterface.getInstance().executeJsSuccessCallback("{\"status\":1,\"account\":\"new@loopback.test\",\"password\":\"pw\",\"otherParam\":{}}");

        assertEquals(InvoiceGrabingActivity.class.getName(), StandInSession.nextStarted().getComponent().getClassName());
        StandInSession.waitFor(() -> BackendServer.get().store().rows(session.userId, "Invoice").size() == 1);
        JsonObject invoice = BackendServer.get().store().rows(session.userId, "Invoice").get(0);
        assertEquals(18.5, invoice.get("Amount").getAsDouble(), 0);
        assertEquals("new@loopback.test", invoice.get("EmailToAddr").getAsString());
        assertEquals(2, BackendServer.get().store().rows(session.userId, "InvoiceEmailAccount").get(0).get("AccountType").getAsInt());
    }

    @Test
    public void aRefusedLoginOffersTheProvidersLoginPage() throws Exception {
        InvoiceMailActivity mail = openMailbox(new StandInSession("13800000232"));
        SessionCache.getInstance().putCacheValue("me@loopback.test", "[{\"url\":\"old\"}]");
        TextView importButton = mail.findViewById(R.id.btn_import_mail_invoice);
        importButton.performClick();
        // what the login script reports when the mail server refuses the saved password: the mailbox's cookies are forgotten
        loginStarted().executeJsSuccessCallback("{\"status\":-1}");
        StandInSession.waitFor(() -> "重新登录".contentEquals(importButton.getText()) && importButton.isShown());
        assertEquals("", SessionCache.getInstance().getCacheValue("me@loopback.test"));

        importButton.performClick();
        Intent login = StandInSession.nextStarted();
        assertEquals(WebThirdActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void theMailboxSettingsDeleteTheMailbox() throws Exception {
        StandInSession session = new StandInSession("13800000233");
        InvoiceMailActivity mail = openMailbox(session);
        View more = null;
        for (int i = 0; i < mail.topBar.getChildCount(); i++) {
            if (mail.topBar.getChildAt(i) instanceof ImageButton) more = mail.topBar.getChildAt(i);
        }
        more.performClick();
        MailboxSettingActivity settings = open(MailboxSettingActivity.class, StandInSession.nextStarted());
        settings.findViewById(R.id.rl_delete_mailbox).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        StandInSession.waitFor(settings::isFinishing);

        assertNull(session.row("InvoiceEmailAccount", accountId));
        try (android.database.Cursor saved = DatabaseHelper.getDatabase().rawQuery(
                "select count(*) from CrawlAccountConfig where AccountId = ?", new String[]{accountId})) {
            saved.moveToFirst();
            assertEquals(0, saved.getInt(0));
        }
        // the next sync takes it off the list
        session.sync();
        RecyclerView rows = list.findViewById(R.id.rvList);
        StandInSession.waitFor(() -> rows.getAdapter().getItemCount() == 1 && list.items.isEmpty());
        assertTrue(mail.isFinishing());
    }
}
