/*
 * Carries the outcome of one step run: a status code, a message, an optional exception, and the
 * step and task it came from. success builds the default result, which steps then overwrite when
 * they fail.
 */
package app.step;

import app.crawl.CrawlTask;

/**
 * 步骤执行结果
 */
public class StepResult {
    public int code;
    public String message;
    public Throwable exception;
    public BaseStep step;
    public CrawlTask context;

    public StepResult(int code, String message, BaseStep step, CrawlTask context) {
        this.code = code;
        this.message = message;
        this.step = step;
        this.context = context;
    }

    public static StepResult success(BaseStep step, CrawlTask context) {
        return new StepResult(StepResult.StatusCode.SUCCESS, "执行成功", step, context);
    }

    @Override
    protected StepResult clone() throws CloneNotSupportedException {
        return (StepResult) super.clone();
    }

    public Boolean isSuccess() {
        // Only code 0 counts as success, so PARTIAL (1) and other codes such as -5 do not.
        return this.code == StatusCode.SUCCESS;
    }

    public static class StatusCode {
        public static int SUCCESS = 0;
        public static int FAILURE = -1;
        public static int PARTIAL = 1;
    }
}
