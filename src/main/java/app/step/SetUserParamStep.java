/*
 * Writes a value into the crawl task's params, either as a whole param or as a field nested under
 * it.
 */
package app.step;

import app.crawl.CrawlTask;
import flow.types.StepType;

import android.text.TextUtils;

import base.util.log.Logger;

import org.dom4j.Element;

/**
 * @描述： SetUserParamStep
 */
public class SetUserParamStep extends BaseStep {
  public String key;
  public String field;
  public String value;

  @Override
  public synchronized StepResult execute2(CrawlTask crawlTask) {
    StepResult result = StepResult.success(this, crawlTask);
    try {
      // The key is used as written. Only field and value are expanded and looked up.
      String keyPath = this.key;
      String fieldPath = crawlTask.lookupParam(crawlTask.expandTemplate(field));
      String valuePath = crawlTask.lookupParam(crawlTask.expandTemplate(value));
      // An empty field saves the value directly under the key through setParamAndSave. Otherwise
      // the value is placed under that field within the key.
      if (TextUtils.isEmpty(fieldPath)) {
        crawlTask.setParamAndSave(keyPath, valuePath);
      } else {
        crawlTask.putNestedParam(keyPath, fieldPath, valuePath);
      }
    } catch (final Exception e) {
      result.code = -1;
      result.message = "执行出错:" + e;
      result.exception = e;
      Logger.log("Exception", e);
    }
    return result;
  }

  @Override
  public void loadFromXml(Element root) {
    super.loadFromXml(root);
    key = readAttribute(root, "Key");
    field = readAttribute(root, "Field");
    value = readAttribute(root, "Value");
  }

  @Override
  public StepType getType() {
    return StepType.SetUserParam;
  }
}
