/*
 * Reads one stored value from the crawl task, selects part of it with a CSS, XPath, JsonPath or
 * regex expression, and stores the selection under the output key. loadFromXml takes the
 * expression from the element text, along with the SingleNode flag and the expression type.
 * execute2 keeps only the first match when singleNode is true and combines all matches otherwise.
 * Any exception becomes a FAILURE result and is logged.
 */
package app.step;

import app.crawl.CrawlTask;
import app.crawl.io.DataUtils;

import flow.types.SelectorType;
import flow.types.StepType;

import org.jsoup.Jsoup;

import android.text.TextUtils;
import android.util.Log;

import com.google.code.regexp.Matcher;
import com.google.code.regexp.Pattern;

import java.util.ArrayList;

import org.dom4j.Element;

/**
 * 数据过滤步骤
 * 由XML配置过滤表达式..
 */
public class FilterStep extends BaseStep {

    public String expression;
    public SelectorType expressionType;
    /**
     * Only the exact attribute text "true" sets this flag. "True", a missing attribute or any
     * other value leaves it false.
     */
    public Boolean singleNode = false;

    @Override
    public StepResult execute2(CrawlTask context) {
        StepResult ret = StepResult.success(this, context);
        try {
            // The input names a stored param to read, while ExtractStep passes its input to
            // resolveValue instead. The output key and the expression also go through
            // expandTemplate before use.
            String inputData = context.lookupParam(context.expandTemplate(input));
            String key = context.expandTemplate(output);
            String expr = context.expandTemplate(expression);

            switch (expressionType) {
                case Css:
                    org.jsoup.nodes.Element doc1 = Jsoup.parse(inputData);

                    if (this.singleNode) {
                        org.jsoup.nodes.Element e1 = doc1.selectFirst(expr);
                        // When nothing matches, an empty string is stored rather than leaving the
                        // key unwritten.
                        String str = (e1 == null) ? "" : e1.html();
                        context.putParam(key, str);
                    } else {

                        ArrayList<org.jsoup.nodes.Element> elements = doc1.select(expr);
                        // The inner HTML of all matches is joined with no separator. For example,
                        // two matches <b>a</b> and <b>b</b> for selector b store "ab".
                        StringBuilder sb = new StringBuilder();
                        for (org.jsoup.nodes.Element e : elements) {
                            sb.append(e.html());
                        }
                        context.putParam(key, sb.toString());
                    }
                    break;
                case XPath:
                    if (this.singleNode) {
                        String str = DataUtils.selectXPath(inputData, expr);
                        context.putParam(key, str);
                    } else {
                        String str = DataUtils.selectXPathAll(inputData, expr);
                        context.putParam(key, str);
                    }
                    break;
                case JsonPath:
                    if (this.singleNode) {
                        String str = DataUtils.queryJsonFirst(inputData, expr);
                        context.putParam(key, str);
                    } else {
                        String str = DataUtils.queryJson(inputData, expr);
                        context.putParam(key, str);
                    }
                    break;
                case Regex:
                    Matcher match = Pattern.compile(expr).matcher(inputData);
                    if (this.singleNode) {
                        // When nothing matches in single-node mode, nothing is written under the
                        // key at all, which differs from the Css case.
                        if (match.find()) {
                            String str = DataUtils.getMatchedOutput(match);
                            context.putParam(key, str);
                        }
                    } else {
                        ArrayList<String> items = new ArrayList<>();
                        while (match.find()) {
                            items.add(DataUtils.getMatchedOutput(match));
                        }
                        // Each match becomes one line of the result, so three matches give three
                        // lines joined by newlines. No match stores an empty string.
                        String str = TextUtils.join("\n", items);
                        context.putParam(key, str);
                    }
                    break;

            }
        } catch (Exception e) {
            ret.code = StepResult.StatusCode.FAILURE;
            ret.message = "执行出错:" + FilterStep.class.getSimpleName() + e;
            ret.exception = e;
            Log.w("Filter", "Execute", e);
        }

        return ret;
    }

    @Override
    public void loadFromXml(Element element) {
        // The expression is the element's full text, read before the base class loads its own
        // attributes.
        this.expression = element.getText();
        super.loadFromXml(element);

        try {
            // attribute returns null when SingleNode is absent, so getValue throws and the catch
            // falls back to false.
            this.singleNode = element.attribute("SingleNode").getValue().equals("true");
        } catch (Exception e) {
            this.singleNode = false;
        }

        String sExType = element.attribute("ExpressionType").getValue();
        if (!TextUtils.isEmpty(sExType)) {
            // Only these four exact spellings are recognised. Any other non-empty value leaves
            // expressionType at its previous value, which is null for a new step, and execute2
            // then fails on its switch.
            switch (sExType) {
                case "JsonPath":
                    this.expressionType = SelectorType.JsonPath;
                    break;
                case "Regex":
                    this.expressionType = SelectorType.Regex;
                    break;
                case "XPath":
                    this.expressionType = SelectorType.XPath;
                    break;
                case "Css":
                    this.expressionType = SelectorType.Css;
                    break;
            }
        }
    }

    @Override
    public StepType getType() {
        return StepType.Filter;
    }
}
