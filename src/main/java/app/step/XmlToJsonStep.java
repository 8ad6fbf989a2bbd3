/*
 * Declares the XmlToJson step type. It reads only the base attributes, and its execute2 returns
 * null instead of a StepResult.
 */
package app.step;

import app.crawl.CrawlTask;
import flow.types.StepType;

import org.dom4j.Element;

/**
 * @描述 XmlToJsonStep
 */
public class XmlToJsonStep extends BaseStep {
  @Override

  public void loadFromXml(Element root) {
    super.loadFromXml(root);
  }

  @Override
  public StepType getType() {
    return StepType.XmlToJson;
  }

  @Override
  public StepResult execute2(CrawlTask crawlTask) {
    return null;
  }
}
