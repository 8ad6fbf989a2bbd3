/*
 * Runs its nested steps repeatedly while Expression holds, with a cap on the number of passes.
 * Before each pass the expression is evaluated through DataUtils.isEnabled, and the nested steps
 * then run together through task.executeTasks.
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

public class ConditionStep extends BaseStep {
    private String expression;
    /**
     * Default cap on passes, replaced by a MaxLoopCount attribute; a non-numeric value makes
     * parseInt throw while loading.
     */
    private int maxLoopCount = 1000;
    private final List<BaseStep> steps = new ArrayList<>();

    @Override
    public StepResult execute2(CrawlTask task) {
        StepResult stepResult = StepResult.success(this, task);
        try {
            int loopCount = 0;
            while (DataUtils.isEnabled(task, expression)) {
                loopCount++;
                // With a cap of 1000 the body runs 1000 times; if the expression still holds on
                // the 1001st check, the step stops and still reports success, with a message.
                if (maxLoopCount < loopCount) {
                    stepResult.message = "达到最大循环次数";
                    return stepResult;
                }
                StepResult result = task.executeTasks(steps);
                // The first failing pass ends the loop, and its result is returned in place of
                // this step's.
                if (! result.isSuccess()) {
                    return result;
                }
            }
        } catch (Exception err) {
            stepResult.code = StepResult.StatusCode.FAILURE;
            stepResult.message = "执行出错:" + ConditionStep.class.getSimpleName() + err;
            stepResult.exception = err;
        }
        return stepResult;
    }

    @Override
    public void loadFromXml(Element element) {
        super.loadFromXml(element);
        expression = element.attributeValue("Expression");
        String maxLoopText = element.attributeValue("MaxLoopCount");
        if (! TextUtils.isEmpty(maxLoopText)) {
            maxLoopCount = Integer.parseInt(maxLoopText);
        }
        Element elementSteps = element.element("Steps");
        if (elementSteps != null) {
            TaskDefinition.StepParser.parseSteps(elementSteps, steps);
        }
    }

    @Override
    public StepType getType() {
        return StepType.Condition;
    }

}
