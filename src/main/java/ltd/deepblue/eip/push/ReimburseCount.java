/*
 * Carries one count, MyApprovalCount, which ImManage forwards in a PageRange2 event when an
 * ApproveReimburse message arrives.
 */
package ltd.deepblue.eip.push;

import java.io.Serializable;

public class ReimburseCount implements Serializable {
    public int MyApprovalCount;

    public int getMyApprovalCount() {
        return MyApprovalCount;
    }

    public void setMyApprovalCount(int myApprovalCount) {
        MyApprovalCount = myApprovalCount;
    }
}
