/*
 * Builds one invoice email record from step attributes and child elements and hands it to the
 * crawl task. loadFromXml stores the configured strings, and execute2 passes each one through
 * context.resolveValue at run time. It then fills an InvoiceEmailInfo addressed to context.userId,
 * attaches at most one file, and adds the record with context.addEmailInfo. The returned result is
 * always the success result unless a call throws.
 */
package app.step;

import app.crawl.CrawlTask;

import flow.types.StepType;

import android.text.TextUtils;

import ltd.deepblue.eip.http.model.crawl.invoiceemail.AttachmentInfo;
import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailInfo;

import org.dom4j.Element;

public class EmailInvoiceStep extends BaseStep
{
    public String mailId;
    public String subject;
    public String sender;
    public String htmlBody;
    public String textBody;
    public String attachmentName;
    public String attachmentUrl;
    public String time;

    /**
     * Synchronized on the step instance, so two tasks running the same step object build and add
     * their records one after another.
     */
    @Override
    public synchronized StepResult execute2(CrawlTask context)
    {
        StepResult result = StepResult.success(this, context);
        String resolvedMailId = context.resolveValue(mailId);
        String resolvedSubject = context.resolveValue(subject);
        String resolvedSender = context.resolveValue(sender);
        String resolvedTextBody = context.resolveValue(textBody);
        String resolvedHtmlBody = context.resolveValue(htmlBody);
        String resolvedAttachmentName = context.resolveValue(attachmentName);
        String resolvedAttachmentUrl = context.resolveValue(attachmentUrl);
        String resolvedTime = context.resolveValue(time);

        InvoiceEmailInfo emailInfo = new InvoiceEmailInfo.Builder()
                .InvoiceMailId(resolvedMailId)
                .From(resolvedSender)
                .HtmlBody(resolvedHtmlBody)
                .Subject(resolvedSubject)
                .TextBody(resolvedTextBody)
                .To(context.userId)
                .EmailSendTime(resolvedTime)
                .build();
        // An attachment is added only when the resolved name and the resolved URL are both
        // non-null and non-empty. A name without a URL, or a URL without a name, adds nothing.
        if(!TextUtils.isEmpty(resolvedAttachmentName) && !TextUtils.isEmpty(resolvedAttachmentUrl)){
            AttachmentInfo a = new AttachmentInfo();
            a.setFileName(resolvedAttachmentName);
            a.setUrl(resolvedAttachmentUrl);
            emailInfo.Attachments.add(a);
        }

        context.addEmailInfo(emailInfo);
        return result;
    }

    @Override
    public void loadFromXml(Element element)
    {
        super.loadFromXml(element);
        //读取  必要参数
        mailId = readAttribute(element, "MailId");
        subject = readAttribute(element, "Subject");
        sender = readAttribute(element, "Sender");
        htmlBody = readAttribute(element, "HtmlBody");
        textBody = readAttribute(element, "TextBody");
        // Time falls back to the string "0" when the attribute is absent, while the other
        // attributes go through readAttribute.
        time = element.attributeValue("Time","0");

        //读取子节点
        Element xmlAttName = element.element("AttachmentName");
        // The attachment name and URL come from the text of child elements, not from attributes.
        // An absent child leaves the field at its previous value, which is null for a new step.
        if (xmlAttName != null) {
            attachmentName = xmlAttName.getStringValue();
        }

        Element xmlAttUrl = element.element("AttachmentUrl");
        if (xmlAttUrl != null) {
            attachmentUrl = xmlAttUrl.getStringValue();
        }
    }

    @Override
    public StepType getType()
    {
        return StepType.EmailInvoice;
    }
}
