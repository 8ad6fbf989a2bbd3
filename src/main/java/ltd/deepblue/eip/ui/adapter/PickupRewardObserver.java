/*
 * Handles the reward pickup response for one task row. Only when ResCode is 1000, it shows the
 * reward text, schedules its animation and hiding after 50 ms, and posts a ReservedFive event
 * after 1500 ms.
 */
package ltd.deepblue.eip.ui.adapter;

import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.http.response.PickupTaskRewardResponse;

class PickupRewardObserver extends ApiObserver<PickupTaskRewardResponse> {
    /**
     * These fields are package-private so HideRewardRunnable can read view and animationSet.
     */
    final TaskAdapter adapter;
    final TextView view;
    final AnimationSet animationSet;
    PickupRewardObserver(TaskAdapter adapter, TextView view, AnimationSet set) {
        this.adapter = adapter;
        this.view = view;
        this.animationSet = set;
    }

    @Override
    public void onSuccess(PickupTaskRewardResponse pickupTaskRewardResponse) {
        if (pickupTaskRewardResponse.ResCode == 1000) {
            view.setVisibility(View.VISIBLE);
            view.postDelayed(new HideRewardRunnable(this), 50);
            view.postDelayed(new PostRefreshEventRunnable(this), 1500);
        }
    }

}
