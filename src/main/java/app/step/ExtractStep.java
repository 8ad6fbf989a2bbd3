/*
 * Turns an HTML or JSON input into a JSON array of records, one per top-level item, each holding
 * the fields named by the configured Field rules. loadFromXml fills in the input type, selector
 * type, merge mode and rule list. execute2 resolves the input through the task and applies every
 * rule to each item with the chosen selector. saveResults then writes the array under the output
 * key, either replacing the stored value or appending to an existing array. The task is held in a
 * field from execute2 until saveResults runs, and any exception becomes a FAILURE result.
 */
package app.step;

import app.crawl.CrawlTask;
import app.crawl.io.DataUtils;
import app.crawl.io.JsonUtils;
import app.entity.StringPair;

import com.jayway.jsonpath.DocumentContext;
import com.jayway.jsonpath.JsonPath;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

import org.jsoup.Jsoup;

import flow.types.MergeMode;
import flow.types.ResultType;
import flow.types.SelectorType;
import flow.types.StepType;

import com.google.code.regexp.Matcher;
import com.google.code.regexp.Pattern;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;

/**
 * 数据提取步骤
 * 根据Xml配置，提取数据
 */

public class ExtractStep extends BaseStep {

    /**
     * Each pair holds a record field name in first and its selector expression in second. Rules
     * run in list order, so a later rule with the same name overwrites the earlier value.
     */
    public List<StringPair> fieldRules = new ArrayList<>();
    public ResultType inputType;
    public MergeMode outputType;  //是否合并新旧数据
    public SelectorType selectorType;

    /**
     * Set at the start of execute2 so that saveResults can reach the task's params without taking
     * the task as an argument.
     */
    private CrawlTask context;

    @Override
    public StepResult execute2(CrawlTask context) {
        this.context = context;
        StepResult result = StepResult.success(this, context);

        try {
            String inputValue = context.resolveValue(input);

            switch (inputType) {
                case Html:
                    // Each direct child element of the parsed body becomes one record. For
                    // example, three sibling div elements yield three records, and bare text
                    // between them is skipped.
                    org.jsoup.nodes.Element doc = Jsoup.parse(inputValue).body();
                    Iterable<org.jsoup.nodes.Element> items = doc.children();

                    JSONArray results = new JSONArray();
                    for (org.jsoup.nodes.Element item : items) {
                        JSONObject data = new JSONObject();
                        for (StringPair rule : fieldRules) {
                            String extractedValue;
                            switch (selectorType) {
                                case Css:
                                    // use css selector
                                    org.jsoup.nodes.Element t = Jsoup.parse(item.html()).selectFirst(rule.second);
                                    String content = (t == null) ? "" : t.html();
                                    data.put(rule.first, content);
                                    break;
                                case XPath:
                                    extractedValue = DataUtils.selectXPath(item.html(), rule.second);
                                    data.put(rule.first, extractedValue);
                                    break;
                                case Regex:
                                    // read matched pattern value
                                    Matcher match = Pattern.compile(rule.second).matcher(item.html());
                                    extractedValue = DataUtils.getMatchedOutput(match);
                                    data.put(rule.first, extractedValue);
                                    break;
                                case JsonPath:
                                    // JsonPath cannot apply to HTML items, so the step stops at
                                    // once with code -5. Nothing is saved, and isSuccess reports
                                    // false because only 0 counts as success.
                                    result.code = -5;
                                    result.message = "Html输入类型不持JsonPath选择器";
                                    return result;
                            }
                        }

                        JSONObject line = data;
                        results.add(line);
                    }
                    saveResults(results);
                    break;

                case Json:
                    DocumentContext lookup = JsonPath.parse(inputValue);

                    // read and parse data
                    Object inputData = lookup.read("$");
                    JSONArray jsonInputList;
                    // The root is normalised to a list. An object becomes a one-element array, an
                    // array is used as is, and any scalar gives an empty list, so no records are
                    // produced.
                    if (inputData instanceof java.util.Map) {
                        jsonInputList = new JSONArray();
                        jsonInputList.add(inputData);
                    } else if (inputData instanceof JSONArray) {
                        jsonInputList = (JSONArray) inputData;
                    } else {
                        jsonInputList = new JSONArray();
                    }

                    // process each field by |first|
                    JSONArray jsonOutputList = new JSONArray();
                    for (int i = 0; i < jsonInputList.size(); i++) {
                        JSONObject data = new JSONObject();

                        // read output data
                        for (StringPair rule : fieldRules) {
                            String extractedValue;
                            switch (selectorType) {
                                case JsonPath:
                                    // The item is serialised back to JSON text so that the
                                    // JsonPath query runs against that single element rather than
                                    // the whole input.
                                    extractedValue = DataUtils.queryJsonFirst(JsonUtils.toJson2(jsonInputList.get(i)), rule.second);
                                    data.put(rule.first, extractedValue);
                                    break;

                                case Regex:
                                    // use regex selector
                                    String escapedText = jsonInputList.get(i).toString();
                                    Matcher match = Pattern.compile(rule.second).matcher(escapedText);
                                    extractedValue = DataUtils.getMatchedOutput(match);
                                    data.put(rule.first, extractedValue);
                                    break;
                            }
                        }

                        JSONObject line = data;
                        jsonOutputList.add(line);
                    }

                    // save data
                    saveResults(jsonOutputList);
                    break;
            }
        } catch (Exception e) {
            result.code = StepResult.StatusCode.FAILURE;
            result.message = "执行出错:" + ExtractStep.class.getSimpleName() + e;
            result.exception = e;
            e.printStackTrace();
        }

        return result;
    }

    private void saveResults(JSONArray data) {
        String key = context.expandTemplate(output);

        // merge or replace?
        if (this.outputType == MergeMode.Merge && context.params.containsKey(key)) {
            // load data
            String jsonData = context.lookupParam(key);
            JSONArray joined = (JSONArray) JsonPath.parse(jsonData).read("$");
            // merge data
            joined.addAll(data);

            // save JSON
            context.putParam(key, joined.toJSONString());
        } else {
            // Replace mode, or a key that is not yet present, overwrites the value with this run's
            // array.
            context.putParam(key, data.toJSONString());
        }
    }

    @Override
    public void loadFromXml(Element element) {
        super.loadFromXml(element);

        try {
            // If reading or parsing InputType throws, the error is only printed and inputType
            // keeps its previous value.
            inputType = ResultType.parse(element.attribute("InputType").getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }

        outputType = MergeMode.parse(element.attributeValue("OutputType"));
        selectorType = SelectorType.parse(element.attributeValue("SelectorType"));

        List<Element> fields = element.elements("Field");
        for (Element item : fields) {
            StringPair feed = new StringPair();
            // The element's text is the selector and its Name attribute is the field name. Each
            // Field element adds a new rule after those already in the list.
            feed.second = item.getData().toString();  // rule
            feed.first = item.attributeValue("Name");  // field name
            fieldRules.add(feed);
        }
    }

    @Override
    public StepType getType() {
        return StepType.EipTransform;
    }
}
