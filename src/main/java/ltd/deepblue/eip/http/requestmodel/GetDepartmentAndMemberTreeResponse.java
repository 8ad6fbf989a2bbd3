/*
 * Response that adds a tree root of type MemberDepartmentItem, a list of EnterpriseApplyUser
 * entries and an int count. All three are public with accessors and start null or 0.
 */
package ltd.deepblue.eip.http.requestmodel;

import java.util.List;

import ltd.deepblue.eip.http.model.EnterpriseApplyUser;
import ltd.deepblue.eip.http.model.MemberDepartmentItem;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetDepartmentAndMemberTreeResponse extends ApiResponseBase {
    public MemberDepartmentItem Data;
    /**
     * Set separately from ApplyUsers, so nothing here keeps it equal to that list's size; it can
     * be nonzero while the list is null.
     */
    public int ApplyUserCount;
    public List<EnterpriseApplyUser> ApplyUsers;

    public int getApplyUserCount() {
        return ApplyUserCount;
    }

    public List<EnterpriseApplyUser> getApplyUsers() {
        return ApplyUsers;
    }

    public MemberDepartmentItem getData() {
        return Data;
    }

    public void setApplyUserCount(int applyUserCount) {
        ApplyUserCount = applyUserCount;
    }

    public void setApplyUsers(List<EnterpriseApplyUser> applyUsers) {
        ApplyUsers = applyUsers;
    }

    public void setData(MemberDepartmentItem data) {
        Data = data;
    }
}
