/*
 * Click listener that runs onLoggedInClick only when SessionCache holds a non-empty token; without
 * one it skips the handler and, if the view's context is an Activity, posts a ProgressCounter on
 * the default EventBus.
 */
package ltd.deepblue.eip.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import ltd.deepblue.eip.event.main.ProgressCounter;
import ltd.deepblue.eip.session.SessionCache;

import org.greenrobot.eventbus.EventBus;

public abstract class OnClickCheckLogin implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(SessionCache.getInstance().getToken())) {
            if (v.getContext() instanceof Activity) {
                EventBus.getDefault().post(new ProgressCounter());
            }
        } else {
            onLoggedInClick(v);
        }
    }

    public abstract void onLoggedInClick(View v);
}
