package ltd.deepblue.eip.crawl;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.http.model.crawl.invoiceemail.CrawlAccountParamModel;
import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailAccount;
import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailProvider;
import ltd.deepblue.eip.invoice.data.TaskStatusInfo;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.ui.StandInSession;
import stubs.server.BackendServer;

/**
 * Own mailbox: once the provider's login page reports success to the hidden WebView's bridge, the
 * mailbox task runs the provider's step script against the mailbox (on loopback) and the mail with
 * its invoice attachment reaches the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MailboxCrawlTest {
    private HttpServer mailbox;

    @After
    public void stop() {
        if (mailbox != null) mailbox.stop(0);
        StandInSession.stop();
    }

    @Test
    public void loggedInMailboxIsCrawledAndItsInvoiceMailUploaded() throws Exception {
        StandInSession session = new StandInSession("13800000012");
        mailbox = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String base = "http://127.0.0.1:" + mailbox.getAddress().getPort();
        mailbox.createContext("/", ex -> {
            byte[] body = (ex.getRequestURI().getPath().startsWith("/att/") ? "%PDF-1.4 BT (Total \u00a542.00) Tj ET"
                    : "[{\"id\":\"m1\",\"subject\":\"Invoice 42\",\"from\":\"shop@loopback.test\","
                    + "\"name\":\"inv42.pdf\",\"url\":\"" + base + "/att/inv42.pdf\"}]").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        mailbox.start();

        InvoiceEmailProvider provider = new InvoiceEmailProvider();
        provider.Code = "loopmail";
        provider.Name = "Loopback mail";
        provider.LoginUrl = base + "/login";
        provider.CrawlConfig = "<Task Id='m' Name='mail' CookieUrl=''>"
                + "<Consts><Parameter Name='mailName'>mail</Parameter></Consts><Steps>"
                + "<Download Output='inbox'><Url>inboxUrl</Url></Download>"
                + "<DataLoop Input='inbox' DataName='mailName'><Steps>"
                + "<EmailInvoice MailId='{mail$.id}' Subject='{mail$.subject}' Sender='{mail$.from}'>"
                + "<AttachmentName>{mail$.name}</AttachmentName><AttachmentUrl>{mail$.url}</AttachmentUrl></EmailInvoice>"
                + "</Steps></DataLoop></Steps></Task>";
        InvoiceEmailAccount account = new InvoiceEmailAccount();
        account.Id = "acc1";
        account.Account = "me@loopback.test";
        account.InvoiceEmailProvider = provider;
        account.AccountParam = new CrawlAccountParamModel();

        EmailCrawlTask task = new EmailCrawlTask(account, true, true);
        task.start();
        // what the provider's login script calls on the bridge "eip" after signing in
        task.executeJsSuccessCallback("{\"status\":1,\"otherParam\":{\"inboxUrl\":\"" + base + "/inbox\"}}");

        StandInSession.waitFor(() -> BackendServer.get().store().rows(session.userId, "Invoice").size() == 1);
        List<JsonObject> rows = BackendServer.get().store().rows(session.userId, "Invoice");
        assertEquals("Invoice 42", rows.get(0).get("EmailSubject").getAsString());
        assertEquals(42.0, rows.get(0).get("Amount").getAsDouble(), 0);
    }

    public static class StatusSink {
        final List<String> seen = Collections.synchronizedList(new ArrayList<>());

        @Subscribe
        public void on(TaskStatusInfo info) {
            seen.add(info.getCode() + " " + info.isSuccess() + " " + info.getMessage());
        }
    }

    @Test
    public void refusedLoginIsReportedAndForgetsTheMailboxCookies() throws Exception {
        new StandInSession("13800000013");
        InvoiceEmailProvider provider = new InvoiceEmailProvider();
        provider.Code = "loopmail";
        provider.Name = "Loopback mail";
        provider.LoginUrl = "http://127.0.0.1:9/login";
        InvoiceEmailAccount account = new InvoiceEmailAccount();
        account.Id = "acc2";
        account.Account = "wrong@loopback.test";
        account.InvoiceEmailProvider = provider;
        account.AccountParam = new CrawlAccountParamModel();
        SessionCache.getInstance().putCacheValue(account.Account, "[{\"url\":\"old\"}]");
        StatusSink sink = new StatusSink();
        EventBus.getDefault().register(sink);
        try {
            EmailCrawlTask task = new EmailCrawlTask(account, true, true);
            task.start();
            // what the login script reports when the mail server refuses the password
            task.executeJsSuccessCallback("{\"status\":-1,\"password\":\"bad\"}");
            assertEquals("[-1 false wrong@loopback.test]", sink.seen.toString());
            assertEquals("", SessionCache.getInstance().getCacheValue(account.Account));
        } finally {
            EventBus.getDefault().unregister(sink);
        }
    }
}
