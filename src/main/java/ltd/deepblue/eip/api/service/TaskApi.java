/*
 * Declares task endpoints for listing a user's tasks, completing a task and picking up its reward,
 * as Retrofit POST calls under the Task prefix; one implementation is created lazily through
 * ApiClient.createService and cached in a public static field.
 */
package ltd.deepblue.eip.api.service;

import io.reactivex.Observable;
import ltd.deepblue.eip.callback2.ApiClient;
import ltd.deepblue.eip.http.request.CompleteTaskRequest;
import ltd.deepblue.eip.http.request.GetUserTasksRequest;
import ltd.deepblue.eip.http.request.PickupTaskRewardRequest;
import ltd.deepblue.eip.http.response.CompleteTaskResponse;
import ltd.deepblue.eip.http.response.GetUserTasksResponse;
import ltd.deepblue.eip.http.response.PickupTaskRewardResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class TaskApi {
    public static TaskService instance;


    public static TaskService getInstance() {
        if (instance == null) {
            instance = ApiClient.createService(TaskService.class);
        }
        return instance;
    }


    public interface TaskService {
        /**
         * A compile-time constant joined into each path, for example "Task/CompleteTask".
         */
        String routePrefix = "Task";

        @POST(routePrefix + "/PickupTaskReward")
        Observable<PickupTaskRewardResponse> pickupTaskReward(@Body PickupTaskRewardRequest request);

        @POST(routePrefix + "/CompleteTask")
        Observable<CompleteTaskResponse> completeTask(@Body CompleteTaskRequest request);

        @POST(routePrefix + "/GetUserTasks")
        Observable<GetUserTasksResponse> getUserTasks(@Body GetUserTasksRequest request);
    }
}
