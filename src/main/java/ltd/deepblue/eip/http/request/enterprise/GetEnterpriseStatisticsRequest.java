package ltd.deepblue.eip.http.request.enterprise;

import java.io.Serializable;

/**
 * 获取企业统计信息请求类
 */
public class GetEnterpriseStatisticsRequest implements Serializable {
}
