/*
 * Request extending BaseRequest that names emails to delete through a list of ids and an
 * all-emails flag.
 */
package ltd.deepblue.eip.http.request.invoiceemail;

import java.util.List;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class DeleteEmailsRequest extends BaseRequest {
    public List<String> getEmailIds() {
        return EmailIds;
    }

    public boolean getIsAll() {
        return IsAll;
    }

    public void setEmailIds(List<String> emailIds) {
        EmailIds = emailIds;
    }

    /**
     * IsAll stays false until set here. The EmailIds list stays null unless setEmailIds is called.
     */
    public void setIsAll(boolean isAll) {
        IsAll = isAll;
    }

    /**
     * 邮件编号列表
     */
    public List<String> EmailIds;
    /**
     * 是否全部删除
     */
    public boolean IsAll;
}
