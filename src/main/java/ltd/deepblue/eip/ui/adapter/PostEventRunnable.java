/*
 * Posts a ReservedFive event on the default EventBus; RewardSubscriber schedules it one second
 * after a successful reward claim.
 */
package ltd.deepblue.eip.ui.adapter;

import ltd.deepblue.eip.invoice.misc.ReservedFive;

import org.greenrobot.eventbus.EventBus;

class PostEventRunnable implements Runnable {
    final RewardSubscriber subscriber;

    PostEventRunnable(RewardSubscriber rewardSubscriber) {
        subscriber = rewardSubscriber;
    }

    @Override
    public void run() {
        EventBus.getDefault().post(new ReservedFive());
    }
}
