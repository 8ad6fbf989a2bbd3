/*
 * Adds a cookie string to the crawl task's cookie store for a URL and copies the store's contents,
 * as exported JSON, into the task params under "cookies". Url and Cookie are expanded and looked
 * up at run time, and Expression is evaluated through DataUtils.isEnabled.
 */
package app.step;

import app.crawl.CrawlTask;
import app.crawl.io.DataUtils;
import flow.types.StepType;

import base.util.log.Logger;

import org.dom4j.Element;

public class SetCookiesStep extends BaseStep {
  public String url;
  public String cookie;
  public String expression;

  /**
   * The method is synchronized on the step instance, so concurrent runs of the same step add
   * cookies and export them one at a time.
   */
  @Override public synchronized StepResult execute2(CrawlTask crawlTask) {
    StepResult result = StepResult.success(this, crawlTask);
    try {
      boolean enabled = DataUtils.isEnabled(crawlTask, expression);
      String cookieVal = crawlTask.lookupParam(crawlTask.expandTemplate(cookie));
      String urlVal = crawlTask.lookupParam(crawlTask.expandTemplate(url));
      // Both paths add the cookie string to the store for that URL and copy the store's cookies
      // into params under "cookies".
      if (enabled) {
        crawlTask.getCookieStore().addCookies(urlVal, cookieVal);
        crawlTask.params.put("cookies", crawlTask.getCookieStore().exportJson());
      } else {
        crawlTask.getCookieStore().addCookies(urlVal, cookieVal);
        crawlTask.params.put("cookies", crawlTask.getCookieStore().exportJson());
      }
    } catch (final Exception e) {
      // An error in evaluation, lookup or the store leaves a -1 result with the exception
      // attached.
      result.code = -1;
      result.message = "执行出错:" + e;
      result.exception = e;
      Logger.log("Exception", e);
    }
    return result;
  }

  @Override public void loadFromXml(Element root) {
    super.loadFromXml(root);
    cookie = readAttribute(root, "Cookie");
    url = readAttribute(root, "Url");
    expression = readAttribute(root, "Expression");
  }

  @Override public StepType getType() {
    return StepType.SetCookies;
  }
}
