package app.crawl.io;

import android.text.TextUtils;

import com.google.code.regexp.Matcher;
import com.google.gson.Gson;
import com.jayway.jsonpath.JsonPath;
import com.squareup.duktape.Duktape;

import java.io.Closeable;
import java.util.List;
import java.util.UUID;

import app.crawl.CrawlTask;
import cn.wanghaomiao.xpath.model.JXDocument;
import org.jsoup.nodes.Element;

/** Selectors and expressions of the crawl steps (XPath on HTML, JsonPath, regex, JS conditions). */
public class DataUtils {
    private static final Gson GSON = new Gson();

    public static String newUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * A step's condition: empty is true; otherwise the expression, with the task's templates
     * expanded, is evaluated as JavaScript and its truth taken (true, a non-zero number, a non-empty
     * string other than "false").
     */
    public static boolean isEnabled(CrawlTask task, String expression) {
        if (TextUtils.isEmpty(expression)) {
            return true;
        }
        String js = task.expandTemplate(expression);
        try (Duktape duktape = Duktape.create()) {
            Object r = duktape.evaluate(js);
            if (r instanceof Boolean) return (Boolean) r;
            if (r instanceof Number) return ((Number) r).doubleValue() != 0;
            if (r instanceof String) return !((String) r).isEmpty() && !"false".equals(r);
            return r != null;
        }
    }

    /** The first XPath match in the HTML: an element as its HTML, a text or attribute as it is. */
    public static String selectXPath(String html, String xpath) {
        List<Object> found = selectAll(html, xpath);
        return found.isEmpty() ? "" : asText(found.get(0));
    }

    /** All XPath matches in the HTML, joined without separator. */
    public static String selectXPathAll(String html, String xpath) {
        StringBuilder sb = new StringBuilder();
        for (Object o : selectAll(html, xpath)) {
            sb.append(asText(o));
        }
        return sb.toString();
    }

    private static List<Object> selectAll(String html, String xpath) {
        try {
            return new JXDocument(html == null ? "" : html).sel(xpath);
        } catch (Exception e) {
            throw new IllegalArgumentException("XPath " + xpath + ": " + e.getMessage(), e);
        }
    }

    private static String asText(Object o) {
        return o instanceof Element ? ((Element) o).outerHtml() : String.valueOf(o);
    }

    /** The JsonPath result; a list gives its first item, "" when empty. Objects come back as JSON. */
    public static String queryJsonFirst(String json, String path) {
        Object r = JsonPath.read(json, path);
        if (r instanceof List) {
            List<?> list = (List<?>) r;
            if (list.isEmpty()) return "";
            r = list.get(0);
        }
        return toText(r);
    }

    /** The JsonPath result as JSON (a list for indefinite paths). */
    public static String queryJson(String json, String path) {
        return toText(JsonPath.read(json, path));
    }

    private static String toText(Object r) {
        if (r == null) return "";
        if (r instanceof String || r instanceof Number || r instanceof Boolean) return String.valueOf(r);
        return GSON.toJson(r);
    }

    /**
     * The text a regex step keeps from a match: the group named "output", else the first group,
     * else the whole match. A matcher not yet searched looks for its first match; none gives "".
     */
    public static String getMatchedOutput(Matcher match) {
        try {
            match.group();
        } catch (IllegalStateException notSearched) {
            if (!match.find()) return "";
        }
        if (match.namedPattern().groupNames().contains("output")) return match.group("output");
        if (match.groupCount() > 0) return match.group(1);
        return match.group();
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
