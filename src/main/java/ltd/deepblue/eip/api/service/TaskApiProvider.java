/*
 * Lazily builds one Retrofit-backed TaskApi through ServiceFactory and hands it out from getApi,
 * so callers share a single instance. The interface declares three POST endpoints for completing a
 * task, picking up a task reward and listing a user's tasks. Each endpoint takes a JSON request
 * body and returns an RxJava Observable of the matching response type.
 */
package ltd.deepblue.eip.api.service;

import io.reactivex.Observable;

import ltd.deepblue.eip.api.ServiceFactory;
import ltd.deepblue.eip.http.request.CompleteTaskRequest;
import ltd.deepblue.eip.http.request.GetUserTasksRequest;
import ltd.deepblue.eip.http.request.PickupTaskRewardRequest;
import ltd.deepblue.eip.http.response.CompleteTaskResponse;
import ltd.deepblue.eip.http.response.GetUserTasksResponse;
import ltd.deepblue.eip.http.response.PickupTaskRewardResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class TaskApiProvider {

    /**
     * Public, so code outside this class can read or replace the instance without going through
     * getApi.
     */
    public static TaskApi api;

    public static TaskApi getApi() {
        // Created on the first call and reused afterwards.
        if (api == null) api = ServiceFactory.create(TaskApi.class);
        return api;
    }

    public interface TaskApi {

        @POST("Task/CompleteTask")
        Observable<CompleteTaskResponse> completeTask(@Body CompleteTaskRequest request);

        @POST("Task/PickupTaskReward")
        Observable<PickupTaskRewardResponse> pickupTaskReward(@Body PickupTaskRewardRequest request);

        @POST("Task/GetUserTasks")
        Observable<GetUserTasksResponse> getUserTasks(@Body GetUserTasksRequest request);
    }
}
