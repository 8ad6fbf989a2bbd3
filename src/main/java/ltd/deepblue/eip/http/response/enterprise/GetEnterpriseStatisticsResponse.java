/*
 * Reports one enterprise count, ApplyUserCount, which is 0 when unset. The Serializable
 * declaration is already implied by ApiResponseBase.
 */
package ltd.deepblue.eip.http.response.enterprise;

import java.io.Serializable;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

/**
 * 获取企业相关统计信息API
 */
public class GetEnterpriseStatisticsResponse extends ApiResponseBase implements Serializable {

    public int ApplyUserCount;

    public int getApplyUserCount() {
        return ApplyUserCount;
    }

    public void setApplyUserCount(int applyUserCount) {
        ApplyUserCount = applyUserCount;
    }
}
