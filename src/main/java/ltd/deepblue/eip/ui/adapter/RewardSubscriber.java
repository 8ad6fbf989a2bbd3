/*
 * Handles a successful reward pickup by making the points TextView visible, then scheduling two
 * tasks on that view: the fade animation after 50 ms and the ReservedFive event after 1000 ms.
 */
package ltd.deepblue.eip.ui.adapter;

import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.http.response.PickupTaskRewardResponse;

class RewardSubscriber extends ApiObserver<PickupTaskRewardResponse> {

    final HomeTaskAdapter adapter;
    final TextView view;
    final AnimationSet set;

    RewardSubscriber(HomeTaskAdapter homeTaskAdapter, TextView animationPoint, AnimationSet animationSet) {
        adapter = homeTaskAdapter;
        view = animationPoint;
        set = animationSet;

    }

    @Override
    public void onSuccess(PickupTaskRewardResponse response) {
        //领取成功后显示动画，并延迟发送刷新事件
        view.setVisibility(View.VISIBLE);
        // Both delays count from the same moment, so the event is posted about 950 ms after the
        // 800 ms animation starts, once it has finished.
        view.postDelayed(new FadeOutRunnable(this),50);
        view.postDelayed(new PostEventRunnable(this),1000);
    }
}
