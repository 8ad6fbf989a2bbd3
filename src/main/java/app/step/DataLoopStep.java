/*
 * Runs its nested steps once per element of a JSON array taken from the input, publishing the
 * current element and its position as task parameters. An optional count parameter receives the
 * array length first, and Expression is checked before each element so the loop can stop early.
 */
package app.step;

import app.crawl.CrawlTask;
import app.crawl.TaskDefinition;
import app.crawl.io.DataUtils;
import flow.types.StepType;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;
import org.json.JSONArray;

public class DataLoopStep extends BaseStep {
    public List<BaseStep> steps;
    public String dataName;
    public String indexName;
    public String countName;
    public int itemCount;
    public String expression;
    public Boolean reservedFlag;

    public DataLoopStep() {
        steps = new ArrayList<>();
    }

    public StepResult execute2(CrawlTask task) {
        StepResult stepResult = StepResult.success(this, task);
        try {
            String json = task.resolveValue(input);
            JSONArray jArray = new JSONArray(json);
            // The configured names pass through lookupParam and the resolved name becomes the key;
            // an empty CountName skips the count.
            if (! TextUtils.isEmpty(countName)) {
                String countName = task.lookupParam(this.countName);
                task.putParam(countName, String.valueOf(jArray.length()));
            }
            // An empty array runs no pass and succeeds, after writing a count of 0 when a count
            // name is set.
            for (int i=0;i<jArray.length();i++) {
                // A false expression ends the loop with success, leaving later elements unvisited.
                if(! DataUtils.isEnabled(task, expression)) {
                    return stepResult;
                }
                String item = jArray.getString(i);
                String dn = task.lookupParam(dataName);
                if(! TextUtils.isEmpty(dn)) {
                    task.putParam(dn, item);
                }
                String idxn = task.lookupParam(indexName);
                if(! TextUtils.isEmpty(idxn)) {
                    // Positions are 1-based: the first element, i = 0, is published as "1".
                    task.putParam(idxn, String.valueOf(i+1));
                }
                // A failing nested step stops the loop, and its result is returned.
                StepResult result = task.executeTasks(steps);
                if (! result.isSuccess()) {
                    return result;
                }
            }
        } catch (Exception err) {
            // A JSON parse error or any other exception yields FAILURE; unlike the other steps, no
            // message or exception is set on the result.
            err.printStackTrace();
            stepResult.code = StepResult.StatusCode.FAILURE;
        }
        return stepResult;
    }

    @Override
    public void loadFromXml(Element element) {
        super.loadFromXml(element);
        dataName = readAttribute(element, "DataName");
        indexName = readAttribute(element, "IndexName");
        countName = readAttribute(element, "CountName");
        expression = readAttribute(element, "Expression");

        Element elementSteps = element.element("Steps");
        if (elementSteps != null) {
            TaskDefinition.StepParser.parseSteps(elementSteps, steps);
        }
    }


    @Override
    public StepType getType() {
        return StepType.DataLoop;
    }

}
