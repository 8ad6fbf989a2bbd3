/*
 * Binds a RecyclerView task list from one list of UserTaskModel items, picking one of four layouts
 * by each item's itemType. The header shows a point total and a medal image; task rows show a
 * title, points, description, icon and an action that depends on status. Tapping a to-complete
 * action routes by task Type to a screen, a finish of the host activity, a share flow or an
 * app-market flow. The share and market flows then report completion to TaskApi and post
 * ReservedFive on success. Tapping a get-reward action sends a pickup request whose result
 * PickupRewardObserver handles.
 */
package ltd.deepblue.eip.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.api.service.ConfigApi;
import ltd.deepblue.eip.api.service.TaskApi;
import ltd.deepblue.eip.callback.CancelCallback;
import ltd.deepblue.eip.invoice.data.FlagHolder;
import ltd.deepblue.eip.invoice.misc.ReservedFive;
import ltd.deepblue.eip.alipay.AlipayAuthHelper;
import ltd.deepblue.eip.util.AppRoute;
import ltd.deepblue.eip.util.GsonUtils;
import ltd.deepblue.eip.util.MarketUtil;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.util.UiUtils;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.config.ThirdShareModel;
import ltd.deepblue.eip.http.model.tasks.UserTaskModel;
import ltd.deepblue.eip.http.request.CompleteTaskRequest;
import ltd.deepblue.eip.http.request.PickupTaskRewardRequest;
import ltd.deepblue.eip.http.request.config.GetClientConfigRequest;
import ltd.deepblue.eip.http.response.CompleteTaskResponse;
import ltd.deepblue.eip.http.response.config.GetConfigResponse;
import ltd.deepblue.eip.ui.activity.setting.SettingActivity;
import ltd.deepblue.eip.ui.activity.setting.UserInfoActivity;
import ltd.deepblue.eip.utils.glide.ImageBindings;

import org.greenrobot.eventbus.EventBus;

public class TaskAdapter extends BaseMultiItemQuickAdapter<UserTaskModel, BaseViewHolder> {
    /**
     * Item type keys. Each item's itemType must be one of these four so that the layout registered
     * for it in the constructor can be found.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FIRST = 2;
    public static final int TYPE_CENTER = 3;
    public static final int TYPE_FOOTER = 4;
    /**
     * context is used for navigation, intents and the market and Alipay helpers. activity starts
     * screens, runs the share call and is finished by task types 5 to 7.
     */
    private final Context context;
    private final Activity activity;

    public TaskAdapter(List<UserTaskModel> userTaskModels, Context context, Activity activity) {
        super(userTaskModels);
        this.context = context;
        this.activity = activity;
        // Registers each item type's layout; convert then receives views inflated from the layout
        // that matches item.itemType.
        addItemType(TYPE_HEADER, R.layout.item_recyclerview_headerview_task);
        addItemType(TYPE_FIRST, R.layout.item_recyclerview_first_task);
        addItemType(TYPE_CENTER, R.layout.item_recyclerview_center_task);
        addItemType(TYPE_FOOTER, R.layout.item_recyclerview_footer_task);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserTaskModel item) {

        // The three task-row types bind the same way and differ only in layout.
        switch (item.itemType) {
            case TYPE_HEADER:
                // Shows the header item's Point.Point total followed by the 积分 label.
                baseViewHolder.setText(R.id.txt_task_TotalPoint, item.Point.Point + " 积分");
                // Member levels 0 to 4 map to five medal images; any other level, negatives
                // included, falls back to the level-0 image.
                switch (item.Point.MemberLevel) {
                    case 0:
                        baseViewHolder.setImageResource(R.id.img_medal_icon, R.drawable.eip_task_vip_copper);
                        break;
                    case 1:
                        baseViewHolder.setImageResource(R.id.img_medal_icon, R.drawable.eip_task_vip_silver);
                        break;
                    case 2:
                        baseViewHolder.setImageResource(R.id.img_medal_icon, R.drawable.eip_task_vip_gold);
                        break;
                    case 3:
                        baseViewHolder.setImageResource(R.id.img_medal_icon, R.drawable.eip_task_vip_diamond);
                        break;
                    case 4:
                        baseViewHolder.setImageResource(R.id.img_medal_icon, R.drawable.eip_task_vip_crown);
                        break;
                    default:
                        baseViewHolder.setImageResource(R.id.img_medal_icon, R.drawable.eip_task_vip_copper);
                        break;
                }
                // Tapping the medal area opens the medal screen through its ARouter path.
                baseViewHolder.setOnClickListener(R.id.ll_medal, view -> {
                    ARouter.getInstance().build("/App/MyTask/MyMedalActivity").navigation();
                });
                break;
            case TYPE_FIRST:
                bindTaskItem(baseViewHolder, item);
                break;
            case TYPE_CENTER:
                bindTaskItem(baseViewHolder, item);
                break;
            case TYPE_FOOTER:
                bindTaskItem(baseViewHolder, item);
                break;
        }
    }

    private void bindTaskItem(BaseViewHolder baseViewHolder, UserTaskModel item) {
        baseViewHolder.setText(R.id.txt_task_title, item.Title);
        baseViewHolder.setText(R.id.txt_task_point, item.Points + "积分");
        baseViewHolder.setText(R.id.txt_task_description, item.Description);
        ImageView view = baseViewHolder.getView(R.id.img_task_icon);
        ImageBindings.setImageUrl(view, item.Icon);
        // Status 1 shows only the to-complete action, 2 only the get-reward action and 3 only the
        // completed icon. Each case hides the other two so a recycled row does not keep them. Any
        // other status changes no visibility and leaves the row as inflated or last bound.
        switch (item.TaskStatus) {
            case 1:
                baseViewHolder.setVisible(R.id.txt_task_toComplete, true);
                baseViewHolder.setOnClickListener(R.id.txt_task_toComplete, view1 -> onTaskClick(item, view1));
                baseViewHolder.setGone(R.id.txt_task_getReward, false);
                baseViewHolder.setGone(R.id.img_task_complete, false);
                break;
            case 2:
                baseViewHolder.setVisible(R.id.txt_task_getReward, true);
                TextView textView = baseViewHolder.getView(R.id.txt_animation_point);
                // For example, Points 10 gives "+10积分", the floating text shown after a successful
                // pickup.
                String incomeString = String.format("+%s积分", item.Points);
                textView.setText(incomeString);
                int left = textView.getLeft();
                int top = textView.getTop();
                // Uses absolute pixel deltas from the view's own position, taken from its left and
                // top at bind time. With top 200, the Y offset runs from 150 to 20, which is 130
                // pixels upward, over 1200 ms; the X offset stays at left.
                TranslateAnimation translateAnimation = new TranslateAnimation(left, left, top - 50, top - 180);
                translateAnimation.setDuration(1200);
                textView.setAnimation(translateAnimation);
                AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                alphaAnimation.setDuration(1200);
                // Keeps the faded, transparent state once the 1200 ms fade ends.
                alphaAnimation.setFillAfter(true);
                // With false, each child keeps its own interpolator. The set plays the move and
                // the fade together, and HideRewardRunnable starts it after a pickup succeeds.
                AnimationSet animationSet = new AnimationSet(false);
                animationSet.addAnimation(translateAnimation);
                animationSet.addAnimation(alphaAnimation);
                baseViewHolder.setOnClickListener(R.id.txt_task_getReward, view2 -> claimReward(item, textView, animationSet, view2));
                baseViewHolder.setGone(R.id.img_task_complete, false);
                baseViewHolder.setGone(R.id.txt_task_toComplete, false);
                break;
            case 3:
                baseViewHolder.setVisible(R.id.img_task_complete, true);
                baseViewHolder.setGone(R.id.txt_task_getReward, false);
                baseViewHolder.setGone(R.id.txt_task_toComplete, false);
                break;
        }
    }

    private void onTaskClick(UserTaskModel task, View v) {
        dispatchTaskType(task);
    }

    private void shareAndCompleteTask() {
        // Fetches the client config entry typed sharePSB and uses the first returned item's Value,
        // a JSON string, as the share content. The response Data must hold at least one item.
        GetClientConfigRequest request = new GetClientConfigRequest();
        ArrayList<String> types = new ArrayList<>();
        types.add("sharePSB");
        request.setTypes(types);
        ConfigApi.getService().getClientConfig(request)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(new ApiObserver<GetConfigResponse>() {
                    @Override
                    public void onSuccess(GetConfigResponse getConfigResponse) {
                        ThirdShareModel thirdShareModel = GsonUtils.fromJson3(getConfigResponse.Data.get(0).Value, ThirdShareModel.class);
                        // A null parse result skips both sharing and completion.
                        if (thirdShareModel != null) {
                            String url = thirdShareModel.getUrl();
                            String title = thirdShareModel.getTitle();
                            String description = thirdShareModel.getDescription();
                            UiUtils.shareWithCallback(activity, url, title, description, new CancelCallback() {
                                @Override
                                public void onCancel() {
                                    // The task-12 completion request is sent from the share
                                    // callback's onCancel, and ReservedFive is posted only when
                                    // ResCode is 1000.
                                    CompleteTaskRequest request = new CompleteTaskRequest();
                                    request.TaskType = 12;
                                    TaskApi.getInstance().completeTask(request)
                                            .compose(RxTransformers.ioToMainTransformer())
                                            .subscribe(new ApiObserver<CompleteTaskResponse>() {
                                                @Override
                                                public void onSuccess(CompleteTaskResponse completeTaskResponse) {
                                                    if (completeTaskResponse.ResCode == 1000) {
                                                        EventBus.getDefault().post(new ReservedFive());
                                                    }
                                                }
                                            });
                                }
                            });
                        }
                    }
                });
    }

    private void claimReward(UserTaskModel item, TextView getReward, AnimationSet alphaAnimation, View view) {
        // Sends the task's UserTaskId through loginResultTransformer. The text view and animation
        // set are handed to PickupRewardObserver, which animates them on success.
        PickupTaskRewardRequest request = new PickupTaskRewardRequest();
        request.setUserTaskId(item.UserTaskId);
        TaskApi.getInstance().pickupTaskReward(request)
                .compose(RxTransformers.loginResultTransformer())
                .subscribe(new PickupRewardObserver(this, getReward,alphaAnimation));
    }

    private void dispatchTaskType(UserTaskModel task) {
        // Task types 1 to 13 each start one action; any other value does nothing. Types 5, 6 and 7
        // post FlagHolder(false) and close the host activity, 8 and 9 open UserInfoActivity, and
        // only 12 and 13 report completion themselves.
        int taskType = task.Type;
        switch (taskType){
            case 1:
                AppRoute.Companion.navigation(context);
                break;
            case 2:
                AlipayAuthHelper.INSTANCE.start(context);
                break;
            case 3:
                ARouter.getInstance().build("/App/Invoice/EipMail").navigation();
                break;
            case 4:
                ARouter.getInstance().build("/App/Invoice/PersonalMailListActivity").navigation();
                break;
            case 5:
                EventBus.getDefault().post(new FlagHolder(false));
                activity.finish();
                break;
            case 6:
                EventBus.getDefault().post(new FlagHolder(false));
                activity.finish();
                break;
            case 7:
                EventBus.getDefault().post(new FlagHolder(false));
                activity.finish();
                break;
            case 8:
                activity.startActivity(new Intent(context, UserInfoActivity.class));
                break;
            case 9:
                activity.startActivity(new Intent(context, UserInfoActivity.class));
                break;
            case 10:
                activity.startActivity(new Intent(context, SettingActivity.class));
                break;
            case 11:
                ARouter.getInstance().build("/App/InvoiceTitle/ListActivity").navigation();
                break;
            case 12:
                shareAndCompleteTask();
                break;
            case 13:
                // completeTask runs only when MarketUtil calls onComplete.
                MarketUtil.openMarket(context, new MarketUtil.Callback2() {
                    @Override
                    public void onComplete() {
                        completeTask();
                    }
                });
                break;
            default:
                break;
        }
    }

    private void completeTask() {
        // Reports task type 13 as done and posts ReservedFive only when ResCode is 1000, the same
        // way the share flow reports type 12.
        CompleteTaskRequest request = new CompleteTaskRequest();
        request.TaskType = 13;
        TaskApi.getInstance().completeTask(request).compose(RxTransformers.ioToMainTransformer()).subscribe(
                new ApiObserver<CompleteTaskResponse>() {
                    @Override
                    public void onSuccess(CompleteTaskResponse completeTaskResponse) {
                        if (completeTaskResponse.ResCode == 1000) {
                            EventBus.getDefault().post(new ReservedFive());
                        }
                    }
                });
    }
}
