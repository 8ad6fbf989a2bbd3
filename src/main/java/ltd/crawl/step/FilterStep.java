/*
 * Applies one extraction expression to a text held in the step context and writes the result under
 * an output key. parseXml reads the expression from the element text and reads the SingleNode and
 * ExpressionType attributes. execute then resolves the input, looks up the expression through the
 * context, and dispatches on the expression type to regex, XPath, CSS or JsonPath extraction. In
 * single mode only the first match is kept; otherwise all matches are combined into one string.
 * Any exception marks the result as failed with code -1.
 */
package ltd.crawl.step;

import android.text.TextUtils;
import android.util.Log;

import com.google.code.regexp.Matcher;
import com.google.code.regexp.Pattern;

import java.util.ArrayList;

import ltd.crawl.StepContext;
import ltd.crawl.util.ExtractUtils;
import types.ExpressionType;
import types.StepType;

import org.dom4j.Element;
import org.jsoup.Jsoup;

public class FilterStep extends BaseStep {

    /**
     * Raw element text; execute passes it to context.getValue, so the expression applied is
     * whatever the context returns for it.
     */
    public String expression;
    public Boolean singleNode = false;
    public ExpressionType expressionType;

    @Override
    public StepType getType() {
        return StepType.Filter;
    }

    @Override
    public StepResult execute(StepContext context) {
        StepResult result = StepResult.create(this, context);
        try {
            // The value under inputKey is passed through context.resolve. outputKey is likewise
            // looked up, and the value returned names the context key that receives the result.
            String input = context.resolve(context.getValue(inputKey));
            String output = context.getValue(outputKey);
            String exp = context.getValue(expression);
            switch (expressionType) {
                case Regex:
                    Pattern p = Pattern.compile(exp);
                    Matcher m = p.matcher(input);
                    // With no match nothing is written, and any earlier value under the output key
                    // stays.
                    if (singleNode) {
                        if (m.find()) {
                            context.put(output, ExtractUtils.extractMatch(m));
                        }
                    } else {
                        ArrayList<String> values = new ArrayList<>();
                        while (m.find()) {
                            values.add(ExtractUtils.extractMatch(m));
                        }
                        // All matches are joined by newlines, so matches "a" and "b" give "a\nb";
                        // no match stores an empty string.
                        context.put(output, TextUtils.join("\n", values));
                    }
                    break;
                case XPath:
                    if (singleNode) {
                        context.put(output, ExtractUtils.extractXPathSingle(input, exp));
                    } else {
                        context.put(output, ExtractUtils.extractXPath(input, exp));
                    }
                    break;
                case Css:
                    org.jsoup.nodes.Element document = Jsoup.parse(input);
                    if (singleNode) {
                        org.jsoup.nodes.Element element = document.selectFirst(exp);
                        // A selector with no match stores an empty string; otherwise the inner
                        // HTML of the first matching element is stored.
                        context.put(output, element == null ? "" : element.html());
                    } else {
                        ArrayList<org.jsoup.nodes.Element> elements = document.select(exp);
                        // The inner HTML of every match is appended with no separator between
                        // elements; zero matches give an empty string.
                        StringBuilder sb = new StringBuilder();
                        for (org.jsoup.nodes.Element element : elements) {
                            sb.append(element.html());
                        }
                        context.put(output, sb.toString());
                    }
                    break;
                case JsonPath:
                    if (singleNode) {
                        context.put(output, ExtractUtils.extractJsonPathSingle(input, exp));
                    } else {
                        context.put(output, ExtractUtils.extractJsonPath(input, exp));
                    }
                    break;
            }
        } catch (Exception e) {
            result.code = -1;
            result.message = "执行出错:" + FilterStep.class.getSimpleName() + e;
            result.exception = e;
            Log.w("Filter", "Execute", e);
        }
        return result;
    }

    @Override
    public void parseXml(Element root) {
        super.parseXml(root);
        this.expression = root.getText();
        try {
            // A missing SingleNode attribute makes dom4j's attribute() return null, and the
            // exception is caught, so single mode defaults to false. Any value other than exactly
            // "true" also gives false.
            this.singleNode = root.attribute("SingleNode").getValue().equals("true");
        } catch (Exception e) {
            singleNode = false;
        }
        //解析表达式类型
        String type = root.attribute("ExpressionType").getValue();
        // Names are matched case-sensitively; an empty or unrecognised type leaves expressionType
        // as it was.
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "Regex":
                    expressionType = ExpressionType.Regex;
                    break;
                case "JsonPath":
                    expressionType = ExpressionType.JsonPath;
                    break;
                case "Css":
                    expressionType = ExpressionType.Css;
                    break;
                case "XPath":
                    expressionType = ExpressionType.XPath;
                default:
                    break;
            }
        }
    }
}
