/*
 * Tracks every created activity on a stack as an Application lifecycle callback, and counts
 * started activities to detect when the app enters or leaves the foreground. onActivityCreated
 * pushes and onActivityDestroyed removes, so the finish helpers only call finish() and leave
 * removal to the later destroy callback. The 0→1 and 1→0 changes of the started count switch the
 * inBackground flag. Going to the background disconnects the IM server; coming to the foreground
 * runs an offline sync and IM reconnect on a new thread. A weak reference caches the MainActivity
 * and is refilled from the stack when it is unset or cleared.
 */
package ltd.deepblue.eip.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.connect.common.AssistActivity;

import java.lang.ref.WeakReference;
import java.util.Stack;

import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.crash.DatabaseHelper;
import ltd.deepblue.eip.crash.TicketOfflineSync;
import ltd.deepblue.eip.arouter.ARouterUtils;
import ltd.deepblue.eip.push.ImManage;
import ltd.deepblue.eip.ui.activity.MainActivity;
import ltd.deepblue.eip.ui.activity.LoginActivity;

public class ActivityStackTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Weak so the cached MainActivity can still be garbage-collected after it is destroyed;
     * getMainActivity rescans the stack whenever this reads null.
     */
    private WeakReference<MainActivity> mainActivityRef;

    /**
     * Compares the fully qualified runtime class name, so a simple name such as "MainActivity"
     * matches nothing; every matching instance is finished, not only the top one.
     */
    public void finishByClassName(String classname){
        for (int i = 0; i < activityStack.size(); i++) {
            if (activityStack.get(i).getClass().getName().equals(classname)) {
                activityStack.get(i).finish();
            }
        }

    }

    public void finishAllMainActivities() {
        for (int i = 0; i < activityStack.size(); i++) {
            if (activityStack.get(i) instanceof MainActivity) {
                activityStack.get(i).finish();
            }
        }
    }

    public Stack<Activity> getActivityStack() {
        return activityStack;
    }

    public MainActivity getMainActivity() {
        if (mainActivityRef == null || mainActivityRef.get() == null) {
            for (int i = 0; i < activityStack.size(); i++) {
                if (activityStack.get(i) instanceof MainActivity) {
                    mainActivityRef = new WeakReference<>((MainActivity) activityStack.get(i));
                    break;
                }
            }
        }
        return mainActivityRef != null ? mainActivityRef.get() : null;
    }

    public Activity getTopActivity() {
        // Throws NoSuchElementException on an empty stack rather than returning null.
        return activityStack.lastElement();
    }

    public Activity getPreviousActivity() {
        // Returns the activity just below the top; with fewer than two tracked activities the
        // index is negative and Stack.get throws.
        return activityStack.get(activityStack.size() - 2);
    }


    private final Stack<Activity> activityStack = new Stack<>();
    /**
     * Count of started, not yet stopped activities, including AssistActivity, since only the stack
     * skips it.
     */
    private int startedCount;
    private boolean inBackground = false;

    public boolean isInBackground() {
        return inBackground;
    }

    private void onAppBackground(Activity activity) {
        inBackground = true;
        ImManage.Instance().disconnectServer();

    }

    private void onAppForeground(Activity activity) {
        inBackground = false;
        // inBackground is already cleared above, so the flag flips even when there is no session
        // or no database and the sync is skipped.
        String token = SessionCache.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        if (DatabaseHelper.getDatabase() == null) {
            return;
        }
        // The sync and IM steps run off the main thread; any exception is printed and stops the
        // remaining steps, e.g. a sync failure skips the IM start and connect.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TicketOfflineSync.syncAll();
                    ImManage.Instance().start(activity);
                    if (SessionCache.getInstance().getToken() != null && !ImManage.Instance().isLogon()) {
                        ImManage.Instance().connectServer();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public void finishAllExceptLogin() {
        SessionCache instance = SessionCache.getInstance();
        String token = instance.getUserId();
        String mobileFristLogin = "";

        if (!TextUtils.isEmpty(token)) {
            mobileFristLogin = instance.getUserInfo().getMobilePhone();
        }
        ARouterUtils.INSTANCE.goToLogin(mobileFristLogin);
        // Runs after goToLogin; finish() leaves the stack unchanged until onActivityDestroyed, so
        // the indexes stay valid for the whole loop.
        for (int i = 0; i < activityStack.size(); i++) {
            if (!(activityStack.get(i) instanceof LoginActivity)) {
                // MainActivity is finished only when an IM account is set. Otherwise it stays
                // under the login screen.
                if (activityStack.get(i) instanceof MainActivity) {
                    if (!TextUtils.isEmpty(token)) {
                        activityStack.get(i).finish();
                    }
                } else {
                    activityStack.get(i).finish();
                }
            }
        }
    }

    public void finishAll() {
        for (int i = 0; i < activityStack.size(); i++) {
            activityStack.get(i).finish();
        }
    }

    // Tencent's AssistActivity is not kept on the stack.
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof MainActivity) {
            mainActivityRef = new WeakReference<>((MainActivity) activity);
        }
        if (activity instanceof AssistActivity)
            return;
        activityStack.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        // An in-app switch starts the new activity before stopping the old one, so the count goes
        // 1→2→1 and only a real return from 0 counts as foreground.
        if (startedCount == 1) {
            onAppForeground(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        if (startedCount == 0) {
            onAppBackground(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityStack.remove(activity);
    }

}
