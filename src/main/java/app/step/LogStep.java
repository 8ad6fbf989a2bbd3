/*
 * Its execute2 only returns a success result, and it reads no configuration beyond what the base
 * class loads.
 */
package app.step;

import app.crawl.CrawlTask;

import flow.types.StepType;

/**
 * 日志
 */
public class LogStep extends BaseStep {

    @Override
    public StepResult execute2(CrawlTask context) {
        return StepResult.success(this, context);
    }

    @Override
    public StepType getType() {
        return StepType.Log;
    }
}
