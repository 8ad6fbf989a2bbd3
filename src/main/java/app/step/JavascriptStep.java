/*
 * Runs the configured script in a fresh Duktape engine and stores the script's result, as text,
 * under the output key in the crawl task. The script and the key both pass through expandTemplate
 * first. The engine is closed when the try block ends.
 */
package app.step;

import app.crawl.CrawlTask;

import flow.types.StepType;

import base.util.log.Logger;

import com.squareup.duktape.Duktape;

import org.dom4j.Element;

/**
 * Javascript脚本步骤
 */
public class JavascriptStep extends BaseStep {

    public String script;

    @Override
    public StepResult execute2(CrawlTask context) {
        StepResult result = StepResult.success(this, context);

        String name = context.expandTemplate(output);
        String js = context.expandTemplate(script);

        Logger.log("JavascriptStep", "Output  name = " + this.output);
        Logger.log("JavascriptStep", "Output  value = " + name);
        Logger.log("JavascriptStep", "js  = " + js);

        // A new engine for each run means no globals carry over between executions.
        try (Duktape duktape = Duktape.create()) {

            Object r = duktape.evaluate(js);

            String output = r.toString();

            Logger.log("JavascriptStep", "evaluate js result = " + output);

            // 如果是数字类型且小数位是0, 则把小数位都去掉
            if (r.getClass() == Double.class) {
                // Whole-number doubles lose their decimal part, so 3.0 is stored as "3" while 2.5
                // stays "2.5".
                double d = (double) r;
                long dLong = (long) d;
                if (d == dLong) {
                    output = Long.valueOf(dLong).toString();
                }
            }
            context.putParam(name, output);

        } catch (Exception e) {
            // A script error, or a null result whose toString call throws, is reported as FAILURE
            // with the script text in the message.
            result.code = StepResult.StatusCode.FAILURE;
            result.message = "js执行出错:" + e + js;
            result.exception = e;
            Logger.log(getType().toString(), "js执行出错:" + e + js);
        }

        return result;
    }

    @Override
    public void loadFromXml(Element element) {
        super.loadFromXml(element);

        script = element.getText();
    }

    @Override
    public StepType getType() {
        return StepType.Javascript;
    }
}
