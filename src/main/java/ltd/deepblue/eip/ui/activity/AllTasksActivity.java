/*
 * Shows the signed-in user's point balance followed by their task list in one RecyclerView.
 * initView2 builds the adapter over the shared tasks list, then fetchMemberInfo empties that list,
 * requests member info and, from its success callback, chains into loadUserTasks. Rows are told
 * apart by itemType: 1 for the points header, then 2, 3 and 4 for the first, middle and last task.
 * The filled list reaches the adapter in the task request's hideLoading override. A ReservedFive
 * event on the event bus reruns the same clear-and-reload chain.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.api.service.AccountApi;
import ltd.deepblue.eip.api.service.TaskApi;
import ltd.deepblue.eip.invoice.misc.ReservedFive;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.ActivityAllTasksBinding;
import ltd.deepblue.eip.http.model.tasks.UserTaskModel;
import ltd.deepblue.eip.http.request.GetMemberInfoRequest;
import ltd.deepblue.eip.http.request.GetUserTasksRequest;
import ltd.deepblue.eip.http.response.GetMemberInfoResponse;
import ltd.deepblue.eip.http.response.GetUserTasksResponse;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.ui.adapter.TaskAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/App/MyTask/AllTasksActivity")
public class AllTasksActivity extends DataBindingActivity<ActivityAllTasksBinding> {
    private TaskAdapter taskAdapter;

    //任务列表
    private final List<UserTaskModel> tasks = new ArrayList<>();
    //region init
    @Override
    protected void onPreInit() {
        super.onPreInit();
        // Lets ARouter fill any route-injected fields before the rest of setup runs.
        ARouter.getInstance().inject(this);
    }
    @Override
    protected void initTopBarWithTitle() {
        super.initTopBarWithTitle();
        binding.topBar.setTitle("");
        // The status bar and the top bar are given the same color so the header reads as one dark
        // band.
        com.jaeger.library.StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.eip_all_task_status_bar_black), 0);
        binding.topBar.setBackgroundColor(getResources().getColor(R.color.eip_all_task_status_bar_black));
        // Only the top bar's own back item is wired here; it closes the activity.
        binding.topBar.findViewById(R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClicked);
    }
    @Override
    public void initView2() {
        // The recycler view must be set up first, because fetchMemberInfo calls
        // notifyDataSetChanged on taskAdapter, which is still null before initRecyclerView.
        initRecyclerView();
        fetchMemberInfo();
    }

    private void initRecyclerView() {
        // The adapter is built over the activity's own tasks list, which the later requests fill
        // in place.
        taskAdapter = new TaskAdapter(tasks, this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.tasksList.setLayoutManager(layoutManager);
        binding.tasksList.setAdapter(taskAdapter);
        // 关闭条目变更动画
        ((DefaultItemAnimator) binding.tasksList.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * 接受事件总线消息
     * @param event 刷新任务列表的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(ReservedFive event) {
        //刷新任务列表
        fetchMemberInfo();
    }

    private void fetchMemberInfo() {
        // Clearing before each request means a refresh from refreshList rebuilds the list instead
        // of appending duplicate rows; the notify empties the screen straight away.
        tasks.clear();
        taskAdapter.notifyDataSetChanged();
        //获取会员信息(积分)
        GetMemberInfoRequest getMemberPointRequest = new GetMemberInfoRequest();
        AccountApi.getService().getMemberInfo(getMemberPointRequest)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new ApiObserver<GetMemberInfoResponse>() {
                    @Override
                    public void onSuccess(GetMemberInfoResponse response) {
                        //用户的积分
                        if (response.Point != null) {
                            // Since the list was just cleared, this points row (itemType 1) lands
                            // at index 0, ahead of every task.
                            UserTaskModel data = new UserTaskModel();
                            data.setPoint(response.Point);
                            data.itemType = 1;
                            tasks.add(data);
                        }

                        // Tasks load only from this success callback, so the points row is always
                        // added before any task row.
                        loadUserTasks();
                    }
                });
    }
    //endregion

    //region event
    private void onBackClicked(View view) {
        finish();
    }
    //endregion

    //region load data
    /**
     * 加载用户的任务
     */
    private void loadUserTasks() {
        GetUserTasksRequest getUserTasksRequest = new GetUserTasksRequest();
        TaskApi.getInstance().getUserTasks(getUserTasksRequest)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new ApiObserver<GetUserTasksResponse>() {
                    @Override
                    public void onSuccess(GetUserTasksResponse response) {
                        // Item types mark list position. With 3 tasks they become 2, 3, 4; with 2
                        // tasks they become 2, 4. A single task takes the i == 0 branch and gets 2
                        // only.
                        if (response.Data != null && response.Data.size() > 0) {
                            for (int i = 0; i < response.Data.size(); i++) {
                                if (i == 0) {
                                    response.Data.get(i).itemType = 2;
                                    tasks.add(response.Data.get(i));
                                } else if (i == (response.Data.size() - 1)) {
                                    response.Data.get(i).itemType = 4;
                                    tasks.add(response.Data.get(i));
                                } else {
                                    response.Data.get(i).itemType = 3;
                                    tasks.add(response.Data.get(i));
                                }
                            }
                        }
                    }

                    /**
                     * 请求结束后，刷新任务列表
                     */
                    @Override
                    protected void hideLoading() {
                        super.hideLoading();
                        // The list is handed to the adapter once, when the request ends, rather
                        // than row by row inside onSuccess.
                        taskAdapter.setNewData(tasks);
                    }
                });
    }
    //endregion

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_tasks;
    }
}
