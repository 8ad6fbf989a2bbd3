/*
 * Mutable request with a send count, a JSON-formatted count detail string and a type code, exposed
 * through public fields and matching getters and setters.
 */
package ltd.deepblue.eip.http.request;

import ltd.deepblue.eip.http.request.base.BaseRequest;

//尝试获取勋章
public class TryingGetMedalRequest extends BaseRequest {
    ///获取勋章需要发送的次数(本次支持发送的条数）
    public int Count;
    //Json格式字符串
    public String CountDetail;
    /**
     * No codes are listed for Type here; when unset it reads as 0.
     */
    public int Type;

    public int getCount() {
        return Count;
    }

    public String getCountDetail() {
        return CountDetail;
    }

    public int getType() {
        return Type;
    }

    public void setCount(int count) {
        Count = count;
    }

    public void setCountDetail(String countDetail) {
        CountDetail = countDetail;
    }

    public void setType(int type) {
        Type = type;
    }
}
