/*
 * Plays the observer's reward-text animation set on its view, then hides that view with GONE.
 */
package ltd.deepblue.eip.ui.adapter;

import android.view.View;

class HideRewardRunnable implements Runnable {
    private final PickupRewardObserver observer;
    HideRewardRunnable(PickupRewardObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        observer.view.startAnimation(observer.animationSet);
        observer.view.setVisibility(View.GONE);
    }
}
