/*
 * Binds user tasks to rows whose controls depend on TaskStatus: 3 shows a completed mark, 2 shows
 * a claim button with a floating points animation, and 1 shows a button that starts the task.
 * Starting a task dispatches on the task's Type to another screen, an event, a share or the app
 * market. Claiming calls pickupTaskReward and hands the animated view to a RewardSubscriber, which
 * plays the animation and later posts a ReservedFive event. For the share and market tasks,
 * completeTask is sent with a TaskType equal to that Type, and ReservedFive is posted when ResCode
 * is 1000.
 */
package ltd.deepblue.eip.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.api.service.ConfigApi;
import ltd.deepblue.eip.api.service.TaskApi;
import ltd.deepblue.eip.callback.CancelCallback;
import ltd.deepblue.eip.invoice.data.FlagHolder;
import ltd.deepblue.eip.invoice.misc.ReservedFive;
import ltd.deepblue.eip.alipay.AlipayInvoiceLauncher;
import ltd.deepblue.eip.util.GsonUtils;
import ltd.deepblue.eip.util.MarketUtil;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.util.UiUtils;
import ltd.deepblue.eip.util.AppRoute;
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

public class HomeTaskAdapter extends BaseQuickAdapter<UserTaskModel, BaseViewHolder> {

    /**
     * Row count is captured once from the constructor's list, and convert uses it to find the last
     * row. Nothing in this class changes it after later data updates.
     */
    private int itemCount = 0;

    public HomeTaskAdapter(@Nullable List<UserTaskModel> data) {
        super(R.layout.item_home_fragment_task, data);
        itemCount = data == null ? 0 : data.size();
    }

    private void bindItem(BaseViewHolder helper, UserTaskModel item) {
        helper.setText(R.id.txt_task_title, item.Title);
        helper.setText(R.id.txt_task_point, item.Points + "积分");
        helper.setText(R.id.txt_task_description, item.Description);
        ImageView img = helper.getView(R.id.img_task_icon);
        ImageBindings.setImageUrl(img, item.Icon);

        // Each case shows its own control and hides the other two with setGone, which keeps a
        // recycled row from showing a control left over from a previous task. Any other status
        // leaves visibility as the layout or the last bind set it.
        switch (item.TaskStatus){
            case 3 :
                //已完成
                helper.setVisible(R.id.img_task_complete, true);
                helper.setGone(R.id.txt_task_getReward, false);
                helper.setGone(R.id.txt_task_toComplete, false);
                break;
            case 2 :
                //待领取
                helper.setVisible(R.id.txt_task_getReward, true);
                TextView animationPoint = helper.getView(R.id.txt_animation_point);
                int left = animationPoint.getLeft();
                int top = animationPoint.getTop();
                animationPoint.setText(String.format("+%s积分", item.Points));
                // With top at 200, the text travels from y offset 150 to 20, a 130-pixel rise,
                // while its x offset stays at left. At the same time alpha falls from 1 to 0, and
                // fillAfter keeps the text transparent after the 800 ms.
                TranslateAnimation animation = new TranslateAnimation(left, left, top - 50, top - 180);
                animation.setDuration(800);
                animationPoint.setAnimation(animation);
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(800);
                alphaAnimation.setFillAfter(true);
                // false lets each child keep its own interpolator; the set is started from
                // FadeOutRunnable after a successful claim.
                AnimationSet animationSet = new AnimationSet(false);
                animationSet.addAnimation(animation);
                animationSet.addAnimation(alphaAnimation);
                // The listener captures this row's item and views, so rebinding replaces it with
                // the current task's.
                helper.setOnClickListener(R.id.txt_task_getReward,view->{
                    pickupReward(item, animationPoint, animationSet,view);
                });
                helper.setGone(R.id.img_task_complete, false);
                helper.setGone(R.id.txt_task_toComplete, false);
                break;
            case 1 :
                //进行中
                helper.setVisible(R.id.txt_task_toComplete, true);
                helper.setOnClickListener(R.id.txt_task_toComplete,view->{
                    onCompleteClick(item,view);
                });
                helper.setGone(R.id.txt_task_getReward, false);
                helper.setGone(R.id.img_task_complete, false);
                break;
            default:
        }
    }

    private void completeTask(){
        CompleteTaskRequest request = new CompleteTaskRequest();
        // 13 is the same number as the item Type whose market branch calls this method, and only a
        // ResCode of 1000 posts ReservedFive.
        request.TaskType = 13;
        TaskApi.getInstance().completeTask(request)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new ApiObserver<CompleteTaskResponse>() {
                    @Override
                    public void onSuccess(CompleteTaskResponse response) {
                        if (response.ResCode == 1000){
                            EventBus.getDefault().post(new ReservedFive());
                        }
                    }

                });
    }

    private void onTaskClick(UserTaskModel item,View view) {
        // The view's context must be an Activity, otherwise this cast throws ClassCastException
        // before any branch runs.
        Activity activity = (Activity) view.getContext();

        // Dispatches on item.Type, not TaskStatus. Types 5, 6 and 7 share one branch, 8 and 9 open
        // the same screen, and any unlisted type does nothing.
        switch (item.Type){
            case 1:
                try {
                    new AlipayInvoiceLauncher().openInvoiceSelect(view);
                } catch (java.io.UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                AppRoute.navigation(mContext);
                break;
            case 3:
                ARouter.getInstance().build("/App/Invoice/EipMail").navigation();
                break;
            case 4:
                ARouter.getInstance().build("/App/Invoice/PersonalMailListActivity").navigation();
                break;
            case 5:
            case 6:
            case 7:
                EventBus.getDefault().post(new FlagHolder(false));
                break;
            case 8:
                activity.startActivity(new Intent(mContext, UserInfoActivity.class));
                break;
            case 9:
                activity.startActivity(new Intent(mContext, UserInfoActivity.class));
                break;
            case 10:
                activity.startActivity(new Intent(mContext, SettingActivity.class));
                break;
            case 11:
                ARouter.getInstance().build("/App/InvoiceTitle/ListActivity").navigation();
                break;
            case 12:
                //分享app
                shareApp(activity);
                break;
            case 13:
                // The task is reported as done from the market callback's onComplete, not when the
                // button is tapped.
                MarketUtil.openMarket(view.getContext(), new MarketUtil.Callback2() {
                    @Override
                    public void onComplete() {
                        completeTask();
                    }
                });
                break;
            default:
        }
    }

    private void onCompleteClick(UserTaskModel item, View view) {
        onTaskClick(item,view);

    }



    /**
     * The response reaches RewardSubscriber through loginResultTransformer rather than the
     * ioToMainTransformer used by the other requests here.
     */
    private void pickupReward(UserTaskModel item, TextView animationPoint, AnimationSet animationSet, View view){
        PickupTaskRewardRequest request = new PickupTaskRewardRequest();
        request.setUserTaskId(item.UserTaskId);
        TaskApi.getInstance().pickupTaskReward(request)
                .compose(RxTransformers.loginResultTransformer())
                .subscribe(new RewardSubscriber(this, animationPoint, animationSet));
    }

    @Override
    protected void convert(BaseViewHolder helper, UserTaskModel item) {
        // Hides the divider on the last row: with itemCount 4, positions 0 to 2 show it and
        // position 3 does not.
        helper.setVisible(R.id.view_line, helper.getAdapterPosition() != itemCount - 1);
        bindItem(helper, item);
    }

    private void shareApp(Activity view) {
        GetClientConfigRequest request = new GetClientConfigRequest();
        // Asks only for the "sharePSB" client-config entry; onSuccess reads the first element of
        // Data, so an empty Data list throws IndexOutOfBoundsException.
        ArrayList<String> strings = new ArrayList<>();
        strings.add("sharePSB");
        request.setTypes(strings);
       ConfigApi.getService().getClientConfig(request).compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(new ApiObserver<GetConfigResponse>() {
                    @Override
                    public void onSuccess(GetConfigResponse response) {
                            // Value holds JSON that GsonUtils turns into a ThirdShareModel, which
                            // supplies the shared link, title and description.
                            ThirdShareModel model = GsonUtils.fromJson3(response.Data.get(0).Value, ThirdShareModel.class);
                            String url = model.getUrl();
                            String title = model.getTitle();
                            String description = model.getDescription();
                            UiUtils.shareWithCallback(view, url, title, description, new CancelCallback() {
                                @Override
                                public void onCancel() {
                                    CompleteTaskRequest request = new CompleteTaskRequest();
                                    request.TaskType = 12;
                                    TaskApi.getInstance().completeTask(request)
                                            .compose(RxTransformers.ioToMainTransformer())
                                            .subscribe(new ApiObserver<CompleteTaskResponse>() {
                                                @Override
                                                public void onSuccess(CompleteTaskResponse response) {
                                                    if (response.ResCode == 1000){
                                                        EventBus.getDefault().post(new ReservedFive());
                                                    }
                                                }

                                            });
                                }
                            });
                        }
                    });
    }

}
