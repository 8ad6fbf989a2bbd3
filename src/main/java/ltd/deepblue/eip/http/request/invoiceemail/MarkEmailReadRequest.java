/*
 * Request extending BaseRequest with a list of email ids and a flag choosing whether they are
 * marked read.
 */
package ltd.deepblue.eip.http.request.invoiceemail;

import java.util.List;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class MarkEmailReadRequest extends BaseRequest {
    public List<String> getEmailIds() {
        return EmailIds;
    }

    public boolean getIsRead() {
        return IsRead;
    }

    public void setEmailIds(List<String> emailIds) {
        EmailIds = emailIds;
    }

    /**
     * IsRead starts false, so a request where this is never called carries false.
     */
    public void setIsRead(boolean isRead) {
        IsRead = isRead;
    }

    /**
     * 邮件编号列表
     */
    public List<String> EmailIds;
    /**
     * 是否标记为已读
     */
    public boolean IsRead;
}
