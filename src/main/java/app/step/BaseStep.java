/*
 * Shared settings and the run contract for steps: subclasses call loadFromXml first and then read
 * their own settings, and execute2 runs the step on a CrawlTask.
 */
package app.step;

import app.crawl.CrawlTask;
import flow.types.StepType;

import android.text.TextUtils;

import java.util.UUID;

import org.dom4j.Element;

public abstract class BaseStep {
    public String input;
    public String output;
    public String beginLog;
    public String endLog;

    public void loadFromXml(Element element) {
        input = readAttribute(element, "Input");
        output = readAttribute(element, "Output");
        // A missing or empty Output gets a random UUID, so each such step writes under a name no
        // other step uses.
        if (TextUtils.isEmpty(output)) {
            output = UUID.randomUUID().toString();
        }
        beginLog = readAttribute(element, "BeginLog");
        endLog = readAttribute(element, "EndLog");
    }

    String readAttribute(Element element, String attributeName) {
        return element.attributeValue(attributeName, "");
    }

    public abstract StepResult execute2(CrawlTask task);
    public abstract StepType getType();
}
