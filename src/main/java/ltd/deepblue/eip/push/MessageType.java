/*
 * Lists the int codes carried in the MessageType field of messages in both directions. ImManage
 * switches on them, sends only Login, and lets None or any unknown code fall to its default case.
 */
package ltd.deepblue.eip.push;

public class MessageType {
    public static final int None = 0;
    public static final int Login = 1;
    public static final int DataChanged = 2;
    public static final int JoinEnterprise = 3;
    public static final int ApproveReimburse = 4;
    public static final int ChangeDefaultEnterprise = 5;
}
