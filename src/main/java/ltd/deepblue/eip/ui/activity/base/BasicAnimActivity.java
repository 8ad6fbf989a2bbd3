/*
 * Base activity that gives subclasses a disposal bag for RxJava requests, optional EventBus
 * registration, a zoom animation on finish, page tracking through AppLog, and a keyboard that is
 * hidden on pause. Subclasses switch these features by overriding the boolean hooks, which
 * onCreate, onDestroy, finish, onPause and onResume read. Registration in onCreate and
 * unregistration in onDestroy use the same test, so the two stay paired. onDestroy also drops the
 * session cache entries stored under the class's simple name.
 */
package ltd.deepblue.eip.ui.activity.base;

import com.bytedance.applog.AppLog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.util.InputMethodLeakFixer;
import ltd.deepblue.eip.util.ScreenUtils;
import ltd.deepblue.eip.util.ToastUtil;
import ltd.deepblue.eip.session.SessionCache;

/**
 * 动画activity父类
 */
public class BasicAnimActivity extends AppCompatActivity {
    // 用作SessionCache的key
    public final String tag = this.getClass().getSimpleName();
    /**
     * 网络请求订阅者集合
     */
    private CompositeDisposable subscriptions;

    protected ToastUtil toaster;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bag is created here, so addSubscription must not be called before onCreate.
        subscriptions = new CompositeDisposable();
        toaster = ToastUtil.getInstance();
        if (isEventBusEnabled() || isApplyEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Returns resources with a default configuration applied, which sets fontScale to 1, so
        // text does not follow the system font size setting. This runs on every call.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    protected void onDestroy() {
        // destroy session records
        SessionCache.getInstance().removeInvoiceItems(tag);
        // This is the same condition as in onCreate, so only an instance that was registered is
        // unregistered.
        if (isEventBusEnabled() || isApplyEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        InputMethodLeakFixer.fixInputMethodLeak(this);
        // Disposing stops pending requests from calling back into a destroyed activity.
        subscriptions.dispose();
        super.onDestroy();
    }

    public void addSubscription(Disposable subscription) {
        subscriptions.add(subscription);
    }

    @Override
    public void finish() {
        super.finish();
        // The transition is applied after super.finish(), so the zoom animation replaces the
        // default close animation.
        if (isFinishAnimEnabled()) {
            overridePendingTransition(R.anim.zoom_finish_in, R.anim.zoom_finish_out);
        }
    }

    /**
     * 子类可重写
     *
     * @return true-finish时使用缩放动画; false-不使用动画。
     */
    protected boolean isFinishAnimEnabled() {
        return true;
    }

    /**
     * 按宽度400重新设置屏幕密度
     */
    protected void onFinishDone() {
        ScreenUtils.setDensityByWidth(this, 400);
    }

    /**
     * 子类可重写
     * true->设置状态栏颜色
     */
    protected boolean isStatusBarTinted() {
        return true;
    }

    /**
     * 子类可重写
     * true->在onResume与onPause中进行页面统计
     */
    protected boolean isPageTrackingEnabled() {
        return true;
    }

    /**
     * 子类可重写
     * true->启用EventBus
     */
    protected boolean isEventBusEnabled() {
        return false;
    }

    protected boolean isApplyEventBus() {
        return false;
    }

    /**
     * 子类可重写，默认返回的是Activity本身.
     *
     * @return
     */
    protected Activity getActivityContext() {
        return this;
    }

    public boolean isActivityDestroyed() {
        // This becomes true as soon as finish() has been called, not only after destruction.
        return isFinishing() || isDestroyed();
    }

    /*
     * 在finish()或者isDestroyed为true 的情况下,调用show报错。 调用此方法
     */
    public void showDialogSafely(Dialog dialog) {
        // A null dialog or a closing activity makes this a no-op, and exceptions from show() are
        // printed rather than thrown.
        if (!isActivityDestroyed() && dialog != null) {
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void hideKeyboard(){
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (this.getCurrentFocus() != null && this.getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    protected void onPause() {
        // This runs on every pause, whatever isPageTrackingEnabled returns.
        hideKeyboard();
        super.onPause();
        if (isPageTrackingEnabled()) {
            AppLog.onPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isPageTrackingEnabled()) {
            AppLog.onResume(this);
        }
    }

}
