/*
 * Pauses the crawl thread for the number of seconds read from the Seconds attribute, and reports
 * success unless the sleep is interrupted.
 */
package app.step;

import app.crawl.CrawlTask;

import flow.types.StepType;

import org.dom4j.Element;

/**
 * 延时步骤
 */
public class DelayStep extends BaseStep {

    public double delaySeconds = 0;

    @Override
    public StepResult execute2(CrawlTask context) {
        StepResult result = StepResult.success(this, context);
        // Converts seconds to milliseconds and truncates, so 1.5 becomes 1500 and 0.0004 becomes
        // 0, which means no pause at all.
        long sec = (long) (this.delaySeconds * 1000);

        try {
            Thread.sleep(sec);
        } catch (InterruptedException e) {
            e.printStackTrace();
            result.code = StepResult.StatusCode.FAILURE;
            result.message = "执行出错:" + DelayStep.class.getSimpleName() + e + delaySeconds;
            result.exception = e;
        }

        return result;
    }

    @Override
    public void loadFromXml(Element element) {
        super.loadFromXml(element);
        this.delaySeconds = Double.parseDouble(element.attribute("Seconds").getValue());
    }

    @Override
    public StepType getType() {
        return StepType.Delay;
    }
}
