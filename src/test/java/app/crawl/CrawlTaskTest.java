package app.crawl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.crawl.io.CookieStore;
import app.entity.RequestParams;
import app.entity.SegmentInfo;
import app.entity.SignedParams;
import app.http.callback.RequestListener;
import app.step.StepResult;
import ltd.deepblue.eip.App;
import ltd.deepblue.eip.crawl.OneKeyCollectionCrawlTaskManager;
import ltd.deepblue.eip.http.model.invoice.CrawlResultInvoiceItem;
import ltd.deepblue.eip.ui.StandInSession;
import stubs.server.BackendServer;

/**
 * A crawl task submitted to the TaskManager runs its step script against a page on loopback (the
 * third-party platform), hands the invoices it found to its listener and uploads their PDF links to
 * the backend stand-in, which fetches the PDFs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class CrawlTaskTest {
    static final String SCRIPT = "<Task Id='t1' Name='loopback' CookieUrl=''>"
            + "<Consts><Parameter Name='itemName'>item</Parameter></Consts><Steps>"
            + "<Download Output='page'><Url>pageUrl</Url></Download>"
            + "<Filter Input='page' Output='rows' ExpressionType='Css' SingleNode='true'>ul#invoices</Filter>"
            + "<EipTransform Input='rows' Output='found' InputType='Html' SelectorType='Regex'>"
            + "<Field Name='Url'>href=\"([^\"]+)\"</Field><Field Name='OrderId'>data-order=\"([^\"]+)\"</Field>"
            + "</EipTransform>"
            + "<DataLoop Input='found' DataName='itemName'><Steps>"
            + "<PdfInvoice Source='loopback' PdfUrl='{item$.Url}' OrderId='{item$.OrderId}'/>"
            + "</Steps></DataLoop>"
            + "<CrawlResult Input='{\"InvoiceList\":{found}}'/>"
            + "</Steps></Task>";

    private HttpServer platform;

    @After
    public void stop() {
        if (platform != null) platform.stop(0);
        StandInSession.stop();
    }

    @Test
    public void stepsFindInvoicesOnThePageAndUploadThem() throws Exception {
        StandInSession session = new StandInSession("13800000011");
        platform = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String base = "http://127.0.0.1:" + platform.getAddress().getPort();
        platform.createContext("/orders", ex -> {
            byte[] page = ("<html><body><h1>Orders</h1><ul id='invoices'>"
                    + "<li><a href=\"" + base + "/pdf/A1.pdf\" data-order=\"A1\">A1</a></li>"
                    + "<li><a href=\"" + base + "/pdf/B2.pdf\" data-order=\"B2\">B2</a></li>"
                    + "</ul></body></html>").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, page.length);
            ex.getResponseBody().write(page);
            ex.close();
        });
        platform.createContext("/pdf", ex -> {
            byte[] pdf = ("%PDF-1.4 BT (" + ex.getRequestURI().getPath() + ") Tj ET").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, pdf.length);
            ex.getResponseBody().write(pdf);
            ex.close();
        });
        platform.start();

        List<String> calls = Collections.synchronizedList(new ArrayList<>());
        RequestListener listener = new RequestListener() {
            public void onOpen(SignedParams p) { calls.add("cancelled"); }
            public void onText(SignedParams p, String text) { calls.add("data " + text); }
            public void onResponse(SignedParams p, StepResult r) { calls.add("failed " + r.message); }
            public void onFailure(SignedParams p, SegmentInfo info) { }
            public void onClosing(SignedParams p) { calls.add("finished " + p.path + " " + p.query); }
            public void onClosed(SignedParams p) { calls.add("started"); }
        };
        TaskManager.getInstance().addListener(listener);
        try {
            RequestParams request = new RequestParams();
            request.url = SCRIPT;
            request.name = "loopback";
            request.path = "user1";
            request.title = "loopbackCode";
            request.extras.put("pageUrl", base + "/orders");
            request.settings = new CookieStore();
            request.enabled = true;
            TaskManager.getInstance().submit(request);

            StandInSession.waitFor(() -> calls.stream().anyMatch(c -> c.startsWith("finished")));
            assertEquals("started", calls.get(0));
            assertTrue(calls.toString(), calls.get(1).startsWith("data ")
                    && calls.get(1).contains("A1.pdf") && calls.get(1).contains("\"OrderId\":\"B2\""));
            assertEquals("finished loopback user1", calls.get(2));

            StandInSession.waitFor(() -> BackendServer.get().store().rows(session.userId, "Invoice").size() == 2);
            List<String> files = new ArrayList<>();
            for (JsonObject invoice : BackendServer.get().store().rows(session.userId, "Invoice")) {
                files.add(invoice.get("Name").getAsString());
            }
            Collections.sort(files);
            assertEquals("[A1.pdf, B2.pdf]", files.toString());
        } finally {
            TaskManager.getInstance().removeListener(listener);
        }
    }

    /** While one account's crawl runs, another account of the same platform is not reported as running. */
    @Test
    public void aRunningCrawlCountsForItsOwnAccountOnly() throws Exception {
        new StandInSession("13800000012");
        CountDownLatch release = new CountDownLatch(1);
        platform = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        platform.createContext("/orders", ex -> {
            try { release.await(); } catch (InterruptedException e) { }
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        platform.start();
        SignedParams own = new SignedParams("loopback", "user1");
        try {
            RequestParams request = new RequestParams();
            request.url = "<Task Id='t2' Name='loopback' CookieUrl=''><Steps>"
                    + "<Download Output='page'><Url>pageUrl</Url></Download></Steps></Task>";
            request.name = "loopback";
            request.path = "user1";
            request.title = "loopbackCode";
            request.extras.put("pageUrl", "http://127.0.0.1:" + platform.getAddress().getPort() + "/orders");
            request.settings = new CookieStore();
            request.enabled = true;
            TaskManager.getInstance().submit(request);
            StandInSession.waitFor(() -> TaskManager.getInstance().isTaskRunning(own));
            assertFalse(TaskManager.getInstance().isTaskRunning(new SignedParams("loopback", "user2")));
        } finally {
            release.countDown();
        }
        StandInSession.waitFor(() -> !TaskManager.getInstance().isTaskRunning(own));
    }

    @Test
    public void anUnreadableResultFailsTheCrawlAndKeepsItsStoredInvoices() throws Exception {
        new StandInSession("13800000012");
        TaskDefinition d = new TaskDefinition("<Task Id='t2' Name='loopback' CookieUrl=''><Steps><CrawlResult Input='text'/></Steps></Task>");
        CrawlTask t = d.createTask("loopback", "user1", Collections.singletonMap("text", "busy"), new CookieStore());
        t.setTaskKey("loopbackCode");
        HashMap<String, List<CrawlResultInvoiceItem>> stored = new HashMap<>();
        stored.put("loopbackCode", Collections.singletonList(new CrawlResultInvoiceItem()));
        OneKeyCollectionCrawlTaskManager.Companion.getInstance().getCrawlResultList().add(stored);
        assertFalse(t.executeTasks(d.getSteps()).isSuccess());
        assertEquals(1, stored.get("loopbackCode").size());
    }

    /** A step that throws (here on an XPath that does not parse) fails the crawl and skips the steps after it. */
    @Test
    public void aStepThatThrowsFailsTheCrawl() {
        TaskDefinition d = new TaskDefinition("<Task Id='t3' Name='loopback' CookieUrl=''><Steps>"
                + "<XsltTransform Input='page' Output='table' XPath='//p[' Xslt='x'/>"
                + "<Filter Input='page' Output='after' ExpressionType='Regex'>(p)</Filter></Steps></Task>");
        CrawlTask t = d.createTask("loopback", "user1", Collections.singletonMap("page", "<p>1</p>"), new CookieStore());
        StepResult r = t.executeTasks(d.getSteps());
        assertEquals(StepResult.StatusCode.FAILURE, r.code);
        assertFalse(t.params.containsKey("after"));
    }
}
