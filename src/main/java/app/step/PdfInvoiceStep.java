/*
 * Turns the configured Source, PdfUrl, OrderId and Referer attributes into a PdfInfo record and
 * adds it to the crawl task's PDF list. loadFromXml stores the raw attribute text. execute2
 * resolves each value against the task and skips the record when the URL resolves empty.
 */
package app.step;

import app.crawl.CrawlTask;
import flow.types.StepType;

import android.text.TextUtils;

import ltd.deepblue.eip.http.model.crawl.invoiceemail.PdfInfo;
import base.util.log.Logger;

import org.dom4j.Element;

/**
 * @描述 PdfInvoiceStep
 */
public class PdfInvoiceStep extends BaseStep {
  public String source;
  public String pdfUrl;
  public String orderId;
  public String referer;

  @Override
  public StepResult execute2(CrawlTask crawlTask) {

    StepResult result = StepResult.success(this, crawlTask);
    try {

      String srouce = crawlTask.resolveValue(source);
      String urlCode = crawlTask.resolveValue(pdfUrl);
      String orderid = crawlTask.resolveValue(orderId);
      String refererValue = crawlTask.resolveValue(referer);

      PdfInfo pdfInfo = new PdfInfo();
      pdfInfo.Source = srouce;
      pdfInfo.Url = urlCode;
      pdfInfo.OrderId = orderid;
      // When the referer resolves empty, the PdfInfo field keeps whatever value it was created
      // with.
      if (!TextUtils.isEmpty(refererValue)) {
        pdfInfo.Referer = refererValue;
      }
      Logger.log("PdfInvoiceStep", "OrderId = " + orderid + "  pdfUrl = " + urlCode);
      if (!TextUtils.isEmpty(urlCode)) {
        crawlTask.addPdfInfo(pdfInfo);
      }
    } catch (Exception e) {
      // Any failure while resolving marks the step -1 and keeps the exception. Nothing is added to
      // the task in that case.
      result.code = -1;
      result.message = "执行出错:" + PdfInvoiceStep.class.getSimpleName() + e;
      result.exception = e;
      Logger.log("PdfInvoiceStep", e);
    }
    return result;
  }


  @Override
  public void loadFromXml(Element root) {
    super.loadFromXml(root);
    source = readAttribute(root, "Source");
    pdfUrl = readAttribute(root, "PdfUrl");
    orderId = readAttribute(root, "OrderId");
    referer = readAttribute(root, "Referer");

  }

  @Override
  public StepType getType() {
    return StepType.PdfInvoice;
  }
}
