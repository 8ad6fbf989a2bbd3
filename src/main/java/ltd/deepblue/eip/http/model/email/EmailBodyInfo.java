/*
 * Summarises one email: sender, display sender, create and send times, subject, read flag, sender
 * icon, attachments and invoice data held as JSON text, invoice count, amount and company, and a
 * list body. It is the Data payload carried by OfflineEmailInfo. Each value is a public field with
 * plain accessors.
 */
package ltd.deepblue.eip.http.model.email;

import java.io.Serializable;

public class EmailBodyInfo implements Serializable {
    public String getId() {
        return Id;
    }
    public void setId(String id) {
        Id = id;
    }
    /**
     * Id and every other String field here start as null, unlike EmailAttachment, whose strings
     * start as "".
     */
    public String Id;

    public String getFromUser() {
        return FromUser;
    }
    public void setFromUser(String fromUser) {
        FromUser = fromUser;
    }
    public String FromUser;


    public String getDisplayFrom() {
        return DisplayFrom;
    }
    public void setDisplayFrom(String displayFrom) {
        DisplayFrom = displayFrom;
    }
    public String DisplayFrom;

    public String getCreateTime() {
        return CreateTime;
    }
    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }
    public String CreateTime;

    public String getSendTime() {
        return SendTime;
    }
    public void setSendTime(String sendTime) {
        SendTime = sendTime;
    }
    public String SendTime;

    public String getSubject() {
        return Subject;
    }
    public void setSubject(String subject) {
        Subject = subject;
    }
    public String Subject;


    public boolean getIsRead() {
        return IsRead;
    }
    public void setIsRead(boolean isRead) {
        IsRead = isRead;
    }
    public boolean IsRead;

    public String getSenderIcon() {
        return SenderIcon;
    }
    public void setSenderIcon(String senderIcon) {
        SenderIcon = senderIcon;
    }
    public String SenderIcon;


    public String getAttachmentsJson() {
        return AttachmentsJson;
    }
    public void setAttachmentsJson(String attachmentsJson) {
        AttachmentsJson = attachmentsJson;
    }
    /**
     * Attachments are held as one JSON string, not as EmailAttachment objects. No parsing happens
     * here, so callers encode and decode it themselves.
     */
    public String AttachmentsJson;

    public int getInvoiceCount() {
        return InvoiceCount;
    }
    public void setInvoiceCount(int invoiceCount) {
        InvoiceCount = invoiceCount;
    }
    /**
     * Starts at 0. Nothing here ties it to the number of entries in InvoiceInfosJson.
     */
    public int InvoiceCount;

    public String getInvoiceAmount() {
        return InvoiceAmount;
    }
    public void setInvoiceAmount(String invoiceAmount) {
        InvoiceAmount = invoiceAmount;
    }
    /**
     * The amount is kept as text, so no number format or rounding is applied here.
     */
    public String InvoiceAmount;

    public String getInvoiceCompany() {
        return InvoiceCompany;
    }
    public void setInvoiceCompany(String invoiceCompany) {
        InvoiceCompany = invoiceCompany;
    }
    public String InvoiceCompany;

    public String getInvoiceInfosJson() {
        return InvoiceInfosJson;
    }
    public void setInvoiceInfosJson(String invoiceInfosJson) {
        InvoiceInfosJson = invoiceInfosJson;
    }
    /**
     * Kept as raw JSON text and never parsed inside this class.
     */
    public String InvoiceInfosJson;




    public String getListBody() {
        return ListBody;
    }
    public void setListBody(String listBody) {
        ListBody = listBody;
    }
    public String ListBody;


}
