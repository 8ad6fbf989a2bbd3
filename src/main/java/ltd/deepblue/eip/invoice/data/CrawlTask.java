/*
 * Groups a task id, user name and account id as public fields.
 */
package ltd.deepblue.eip.invoice.data;

public class CrawlTask {
    public int taskId;
    public String userName;
    public String accountId;

}
