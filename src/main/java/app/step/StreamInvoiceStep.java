/*
 * Collects an invoice file sent as a stream, along with its order, subject, sender, send time and
 * file name, into a StreamInfo record that is added to the crawl task. Each attribute is resolved
 * against the task at run time, and the recipient comes from the task's userId. The record is
 * dropped when the stream resolves empty.
 */
package app.step;

import app.crawl.CrawlTask;
import flow.types.StepType;

import android.text.TextUtils;

import java.util.Date;

import ltd.deepblue.eip.http.model.StreamInfo;
import ltd.deepblue.eip.util.DateUtils;
import base.util.log.Logger;

import org.dom4j.Element;

/**
 * @描述 StreamInvoiceStep
 */

public class StreamInvoiceStep extends BaseStep {
  public String source;
  public String orderId;
  public String pdfStream;
  public String subject;
  public String sender;
  /**
   * Unless a Time attribute is given, this holds the date and time formatted when the step was
   * loaded from XML, not when it runs.
   */
  public String time;
  public String fileName;
  public String reserved;

  @Override
  public StepResult execute2(CrawlTask crawlTask) {

    StepResult result = StepResult.success(this, crawlTask);
    try {

      String srouce = crawlTask.resolveValue(source);
      String streamCode = crawlTask.resolveValue(pdfStream);
      String orderid = crawlTask.resolveValue(orderId);
      String subjectname = crawlTask.resolveValue(subject);
      String sendername = crawlTask.resolveValue(sender);
      String timeDesc = crawlTask.resolveValue(time);
      String FileName = crawlTask.resolveValue(fileName);

      StreamInfo StreamInfo = new StreamInfo();
      StreamInfo.Source = srouce;
      StreamInfo.Stream = streamCode;
      StreamInfo.OrderId = orderid;
      StreamInfo.Subject = subjectname;
      StreamInfo.From = sendername;
      StreamInfo.To = crawlTask.userId;
      StreamInfo.SendTime = timeDesc;
      StreamInfo.FileName = FileName;
      Logger.log("StreamInvoiceStep", "OrderId = " + orderid + "  StreamInfo.Stream = " + streamCode);
      // An empty stream adds nothing, but the step still returns success.
      if (!TextUtils.isEmpty(streamCode)) {
        crawlTask.addStreamInfo(StreamInfo);
      }
    } catch (Exception e) {
      // A failure while resolving marks the step -1, and no record is added.
      result.code = -1;
      result.message = "执行出错:" + StreamInvoiceStep.class.getSimpleName() + e;
      result.exception = e;
      Logger.log("StreamInvoiceStep", e);
    }
    return result;
  }


  @Override
  public void loadFromXml(Element root) {
    super.loadFromXml(root);
    source = readAttribute(root, "Source");
    pdfStream = readAttribute(root, "PdfStream");
    orderId = readAttribute(root, "OrderId");
    subject = readAttribute(root, "Subject");
    sender = readAttribute(root, "Sender");
    time = root.attributeValue("Time", DateUtils.formatDateTime(new Date()));
    fileName = readAttribute(root, "FileName");
  }

  @Override
  public StepType getType() {
    return StepType.StreamInvoice;
  }
}
