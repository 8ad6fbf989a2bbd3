package app.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

import app.crawl.CrawlTask;
import app.crawl.TaskDefinition;
import app.crawl.io.CookieStore;
import app.entity.SegmentInfo;
import app.entity.SignedParams;
import app.http.callback.RequestListener;
import ltd.deepblue.eip.App;

/** The rules of the crawl script's filter, extract and download steps, as a task runs them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class StepRulesTest {
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    private static TaskDefinition script(String steps) {
        return new TaskDefinition("<Task Id='r' Name='rules' CookieUrl=''><Steps>" + steps + "</Steps></Task>");
    }

    private static CrawlTask task(TaskDefinition definition, String... params) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < params.length; i += 2) map.put(params[i], params[i + 1]);
        return definition.createTask("rules", "u", map, new CookieStore());
    }

    @Test
    public void filterSelectsByRegexXPathAndJsonPath() {
        TaskDefinition d = script(
                "<Filter Input='text' Output='all' ExpressionType='Regex'>no=(\\d+)</Filter>"
                + "<Filter Input='text' Output='kept' ExpressionType='Regex' SingleNode='true'>none=(\\d+)</Filter>"
                + "<Filter Input='html' Output='title' ExpressionType='XPath' SingleNode='true'>//span[@class='t']/text()</Filter>"
                + "<Filter Input='json' Output='codes' ExpressionType='JsonPath'>$.list[*].code</Filter>");
        CrawlTask t = task(d, "text", "no=1, no=22", "kept", "old",
                "html", "<div><span class='t'>Invoice</span></div>", "json", "{\"list\":[{\"code\":\"a\"},{\"code\":\"b\"}]}");
        assertTrue(t.executeTasks(d.getSteps()).isSuccess());
        assertEquals("1\n22", t.params.get("all"));
        // a single-node regex without a match leaves the value as it was
        assertEquals("old", t.params.get("kept"));
        assertEquals("Invoice", t.params.get("title"));
        assertEquals("[\"a\",\"b\"]", t.params.get("codes"));
    }

    @Test
    public void extractBuildsRowsMergesAndRejectsJsonPathOnHtml() {
        TaskDefinition d = script(
                "<EipTransform Input='json' Output='rows' InputType='Json' SelectorType='JsonPath'>"
                + "<Field Name='No'>$.no</Field></EipTransform>"
                + "<EipTransform Input='more' Output='rows' OutputType='Merge' InputType='Json' SelectorType='JsonPath'>"
                + "<Field Name='No'>$.no</Field></EipTransform>");
        CrawlTask t = task(d, "json", "{\"no\":\"7\",\"x\":1}", "more", "[{\"no\":\"8\"}]");
        assertTrue(t.executeTasks(d.getSteps()).isSuccess());
        assertEquals("[{\"No\":\"7\"},{\"No\":\"8\"}]", t.params.get("rows"));

        TaskDefinition html = script("<EipTransform Input='page' Output='bad' InputType='Html' SelectorType='JsonPath'>"
                + "<Field Name='No'>$.no</Field></EipTransform><Log Input='page'/>");
        CrawlTask h = task(html, "page", "<p>1</p>");
        StepResult r = h.executeTasks(html.getSteps());
        assertEquals(-5, r.code);
        assertFalse(h.params.containsKey("bad"));
    }

    @Test
    public void downloadFollowsRedirectAndKeepsCookies() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/login", ex -> {
            ex.getResponseHeaders().add("Set-Cookie", "sid=abc; Path=/");
            ex.getResponseHeaders().add("Location", base + "/list");
            ex.sendResponseHeaders(302, -1);
            ex.close();
        });
        server.createContext("/list", ex -> {
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            byte[] body = ("list for " + cookie).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        TaskDefinition d = script("<Download Output='page'><Url>start</Url><UrlName>at</UrlName></Download>");
        CrawlTask t = task(d, "start", base + "/login");
        assertTrue(t.executeTasks(d.getSteps()).isSuccess());
        assertEquals(base + "/list", t.params.get("at"));
        assertEquals("list for sid=abc", t.params.get("page"));
        assertTrue(t.getCookieStore().exportJson().contains("abc"));
    }

    @Test
    public void aBodyCutOffMidReadFailsTheDownload() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/file", ex -> {
            ex.sendResponseHeaders(200, 100);
            ex.getResponseBody().write("only part".getBytes(StandardCharsets.UTF_8));
            // closing short of the announced length drops the connection
            ex.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/file";
        for (String step : new String[] {"<Download Output='page'><Url>start</Url></Download>",
                "<FileDownloader Output='page'><Url>{start}</Url></FileDownloader>"}) {
            TaskDefinition d = script(step);
            CrawlTask t = task(d, "start", url);
            assertEquals(step, -1, t.executeTasks(d.getSteps()).code);
            assertFalse(t.params.containsKey("page"));
        }
    }

    @Test
    public void setCookiesSkipsAnEmptyPieceOfTheCookieString() {
        TaskDefinition d = script("<SetCookies Url='site' Cookie='jar'/>");
        CrawlTask t = task(d, "site", "http://127.0.0.1/", "jar", "a=1;;b=2");
        assertTrue(t.executeTasks(d.getSteps()).isSuccess());
        assertTrue(t.params.get("cookies"), t.params.get("cookies").contains("b=2"));
    }

    @Test
    public void aFailedStepIsReportedSkipsTheRestAndTheEndStepsStillRun() throws Exception {
        java.net.ServerSocket closed = new java.net.ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        String url = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        closed.close();
        TaskDefinition d = new TaskDefinition("<Task Id='f' Name='fail' CookieUrl=''><Steps>"
                + "<Download Output='page'><Url>start</Url></Download>"
                + "<Filter Input='text' Output='after' ExpressionType='Regex'>(x)</Filter></Steps>"
                + "<EndSteps><Filter Input='text' Output='end' ExpressionType='Regex'>(x)</Filter></EndSteps></Task>");
        CrawlTask t = task(d, "start", url, "text", "x");
        List<String> calls = Collections.synchronizedList(new ArrayList<>());
        List<RequestListener> listeners = new ArrayList<>();
        listeners.add(new RequestListener() {
            public void onOpen(SignedParams p) { calls.add("cancelled"); }
            public void onText(SignedParams p, String text) { calls.add("data"); }
            public void onResponse(SignedParams p, StepResult r) { calls.add("failed " + r.code); }
            public void onFailure(SignedParams p, SegmentInfo info) { }
            public void onClosing(SignedParams p) { calls.add("finished"); }
            public void onClosed(SignedParams p) { calls.add("started"); }
        });
        t.setListeners(listeners);
        t.run();
        assertEquals("[started, failed -1, finished]", calls.toString());
        assertFalse(t.params.containsKey("after"));
        assertEquals("x", t.params.get("end"));
    }
}
