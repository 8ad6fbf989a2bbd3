package ltd.deepblue.eip.http.callback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.view.LoadingDialog;

/**
 * BaseObserver that shows a loading dialog from the start of the request until onFinish, while
 * the context resolves to a live Activity.
 */
public abstract class DialogObserver<E> extends BaseObserver<E> {
    private final Context context;
    private final LoadingDialog loadingDialog;

    public DialogObserver(Context context) {
        this.context = context;
        loadingDialog = new LoadingDialog(context, R.style.dialog_for_loading);
    }

    private Activity getActivity() {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }

    private boolean isActivityAlive() {
        Activity activity = getActivity();
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (isActivityAlive() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    protected void onFinish() {
        super.onFinish();
        Activity activity = getActivity();
        if (activity != null && !activity.isDestroyed() && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
