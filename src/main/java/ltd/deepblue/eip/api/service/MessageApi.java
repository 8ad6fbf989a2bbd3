/*
 * Declares Retrofit POST endpoints under the Message path for marking messages read, deleting them
 * and clearing them, each sending one request object as the body. getMessageService builds the
 * implementation with ApiClient while the static field is null and then keeps returning it.
 */
package ltd.deepblue.eip.api.service;

import io.reactivex.Observable;

import ltd.deepblue.eip.http.request.message.ClearMessageRequest;
import ltd.deepblue.eip.http.request.message.DeleteMessageRequest;
import ltd.deepblue.eip.http.request.message.MarkReadRequest;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.http.response.message.MarkReadResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import ltd.deepblue.eip.callback2.ApiClient;

public class MessageApi {

    /**
     * Only markRead has its own response type; delete and clear reply with the shared base
     * response.
     */
    public interface MessageService {
        public static final String path = "Message";

        /**
         * 标记消息已读
         */
        @POST(path + "/MarkRead")
        Observable<MarkReadResponse> markRead(@Body MarkReadRequest request);

        /**
         * 删除消息
         */
        @POST(path + "/DeleteMessage")
        Observable<ApiResponseBase> deleteMessage(@Body DeleteMessageRequest request);

        /**
         * 清空消息
         */
        @POST(path + "/ClearMessage")
        Observable<ApiResponseBase> clearMessage(@Body ClearMessageRequest request);
    }

    public static MessageService messageService;

    public static MessageService getMessageService() {
        if (messageService == null) {
            messageService = ApiClient.createService(MessageService.class);
        }

        return messageService;
    }
}
