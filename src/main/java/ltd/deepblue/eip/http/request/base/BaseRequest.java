package ltd.deepblue.eip.http.request.base;

/**
 * 请求基本类
 */

public class BaseRequest {

}
