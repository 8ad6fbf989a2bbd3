/*
 * Request extending BaseRequest that selects an email by id, a file-type code and an attachment
 * id. Each is a public field with a getter and setter.
 */
package ltd.deepblue.eip.http.request.invoiceemail;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class GetEmailFileRequest extends BaseRequest {
    public String getAttachmentId() {
        return AttachmentId;
    }

    public String getEmailId() {
        return EmailId;
    }

    public int getFileType() {
        return FileType;
    }

    public void setAttachmentId(String attachmentId) {
        AttachmentId = attachmentId;
    }

    public void setEmailId(String emailId) {
        EmailId = emailId;
    }

    /**
     * Accepts any int, since nothing here checks it against the EmailFileType constants. FileType
     * is 0 when this is never called.
     */
    public void setFileType(int fileType) {
        FileType = fileType;
    }

    /**
     * 邮件编号
     */
    public String EmailId;
    /**
     * 邮件正文或附件
     */
    public int FileType;
    /**
     * 附件编号
     */
    public String AttachmentId;
}
