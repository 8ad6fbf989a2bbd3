/*
 * Runs the rise-and-fade AnimationSet on the reward-points TextView held by a RewardSubscriber,
 * then sets that view to GONE.
 */
package ltd.deepblue.eip.ui.adapter;

import android.view.View;

class FadeOutRunnable implements Runnable {
    final RewardSubscriber subscriber;

    FadeOutRunnable(RewardSubscriber rewardSubscriber) {
        subscriber = rewardSubscriber;
    }

    @Override
    public void run() {
        subscriber.view.startAnimation(subscriber.set);
        subscriber.view.setVisibility(View.GONE);
    }
}
