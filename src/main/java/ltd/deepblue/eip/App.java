package ltd.deepblue.eip;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import agent.report.core.AgentFacade;
import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.message.PushAgent;

import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.ui.activity.MainActivity;
import ltd.deepblue.eip.upush.UMessageHandler;
import ltd.deepblue.eip.upush.UNotificationClickHandler;
import ltd.deepblue.eip.util.ActivityStackTracker;
import ltd.deepblue.eip.util.OneClickLoginManager;

/**
 * The application: keeps the running activities, initialises the libraries, and leads to the login
 * screen when there is no valid session.
 */
public class App extends Application {

    private static App instance;

    private final ActivityStackTracker activityTracker = new ActivityStackTracker();
    private boolean componentsInitialized;

    public static App getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static Context getContext() {
        return getAppContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ARouter.init(this);
        registerActivityLifecycleCallbacks(activityTracker);
    }

    /**
     * The libraries that may only start after the user agreed to the privacy policy; runs once.
     */
    public void initAllComponents() {
        if (componentsInitialized) {
            return;
        }
        componentsInitialized = true;
        AgentFacade.init(this);
        PushAgent pushAgent = PushAgent.getInstance(this);
        pushAgent.setMessageHandler(new UMessageHandler());
        pushAgent.setNotificationClickHandler(new UNotificationClickHandler());
    }

    /**
     * The newest activity that is still alive, or null when none runs.
     */
    public Activity getTopActivity() {
        return activityTracker.getActivityStack().isEmpty() ? null : activityTracker.getTopActivity();
    }

    public MainActivity getMainActivity() {
        return activityTracker.getMainActivity();
    }

    public Activity getCurActivity() {
        return getTopActivity();
    }

    public void finishCurrentActivity() {
        Activity activity = getTopActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * No session or an expired one: the login screen opens and the other screens close.
     */
    public void startTracking() {
        activityTracker.finishAllExceptLogin();
    }

    /**
     * Leaves the app's screens: every running activity is finished.
     */
    public void stopTracking() {
        activityTracker.finishAll();
    }

    /**
     * Push messages for the signed-in user reach this device under the user id as its alias.
     */
    public void initPushAlias() {
        String userId = SessionCache.getInstance().getUserId();
        if (userId != null) {
            PushAgent.getInstance(this).setAlias(userId, AppConfig.USER_ID_KEY, (isSuccess, message) -> {
            });
        }
    }

    /**
     * Ends the session on this device: the push alias is dropped, the tokens and the user are cleared.
     */
    public void logout() {
        SessionCache session = SessionCache.getInstance();
        if (session.getUserId() != null) {
            PushAgent.getInstance(this).deleteAlias(session.getUserId(), AppConfig.USER_ID_KEY, (isSuccess, message) -> {
            });
        }
        session.clearTokens();
        session.clearSession();
    }

    /**
     * Called when a login flow ends and the main screen is (re)entered.
     */
    public void onUserLogout() {
    }

    // The carrier's one-tap sign-in page (Aliyun number auth), one for the app.
    private final OneClickLoginManager oneClickLoginManager = new OneClickLoginManager();

    /**
     * Readies the one-tap sign-in on the top screen. The screen that asks for a token gives the SDK its own
     * listener; this one only closes the page when the SDK reports a failure.
     */
    public void initAuthSdk() {
        oneClickLoginManager.init(getTopActivity(), new com.mobile.auth.gatewayauth.TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
            }

            @Override
            public void onTokenFailed(String ret) {
                hideLoginLoading();
                quitLoginPage();
            }
        });
    }

    public void quitLoginPage() {
        oneClickLoginManager.quitLoginPage();
    }

    public void hideLoginLoading() {
        oneClickLoginManager.hideLoading();
    }

    /**
     * The user left the one-tap page: it closes and the app stays as it was.
     */
    public void handleLoginCancel() {
        quitLoginPage();
    }
}
