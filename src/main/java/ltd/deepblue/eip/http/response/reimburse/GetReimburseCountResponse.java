/*
 * Holds a single int count of pending approvals; being a primitive, it reads 0 when never set.
 */
package ltd.deepblue.eip.http.response.reimburse;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

/**
 * Description : 获取未审批数（可用列表形式代替）
 */

public class GetReimburseCountResponse extends ApiResponseBase {

    public int MyApprovalCount;

    public int getMyApprovalCount() {
        return MyApprovalCount;
    }

    public void setMyApprovalCount(int MyApprovalCount) {
        this.MyApprovalCount = MyApprovalCount;
    }
}
