package ltd.deepblue.eip.http.request;

/**
 * Description:查询企业对象请求模型。
 */
public class QueryUserEnterpriseRequest {
}
