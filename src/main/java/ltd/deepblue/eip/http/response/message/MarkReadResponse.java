package ltd.deepblue.eip.http.response.message;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

/**
 * Description : 标记单条消息或全部消息为已读
 */

public class MarkReadResponse extends ApiResponseBase {
}
