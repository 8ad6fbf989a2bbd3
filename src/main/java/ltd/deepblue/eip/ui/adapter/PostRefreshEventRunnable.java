/*
 * When run, posts a new ReservedFive event on the default EventBus; PickupRewardObserver schedules
 * it 1500 ms after a successful reward pickup.
 */
package ltd.deepblue.eip.ui.adapter;

import ltd.deepblue.eip.invoice.misc.ReservedFive;

import org.greenrobot.eventbus.EventBus;

class PostRefreshEventRunnable implements Runnable {
    private final PickupRewardObserver observer;

    PostRefreshEventRunnable(PickupRewardObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        EventBus.getDefault().post(new ReservedFive());
    }
}
