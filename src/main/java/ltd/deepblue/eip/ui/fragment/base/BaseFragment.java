/*
 * Ties shared chores to the fragment lifecycle. Rx subscriptions gathered by addRequest are
 * cleared when the view is destroyed, and session invoice items filed under the class's simple
 * name are dropped at the same time. Analytics page start and end are reported on resume and pause
 * under that same name. Subclasses opt into EventBus by overriding isEventBusEnabled, which
 * registers after onViewCreated and unregisters in onDestroyView.
 */
package ltd.deepblue.eip.ui.fragment.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;

import ltd.deepblue.eip.util.ToastUtil;
import ltd.deepblue.eip.session.SessionCache;

import org.greenrobot.eventbus.EventBus;

public class BaseFragment extends Fragment {

    public final String pageName = getClass().getSimpleName();
    protected CompositeDisposable disposables;
    protected ToastUtil dataManager;

    protected Disposable requestManager;

    //通用的activity
    protected Activity activity;

    /**
     * 取消当前请求
     */
    protected void cancelRequests() {
        // clear, unlike dispose, leaves the container reusable, so requests added after the view
        // is recreated still go into it.
        if (disposables != null) {
            disposables.clear();
        }
    }

    protected void addRequest(Disposable subscription) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(subscription);
    }

    @Override
    public void onAttach(Context context) {
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataManager = ToastUtil.getInstance();
    }

    @Override
    public void onDestroyView() {
        cancelRequests();
        SessionCache.getInstance().removeInvoiceItems(pageName);
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd(pageName);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
    }

    protected boolean isEventBusEnabled() {
        return false;
    }
}
