/*
 * ApiObserver whose loading hooks show and dismiss a LoadingDialog bound to the given context. The
 * dialog is shown in onStart, which RxJava's DisposableObserver calls once on subscribe, and it is
 * dismissed through hideLoading, which ApiObserver calls at the end of onNext and onError. Both
 * steps unwrap the context to its Activity and leave the dialog alone when there is no usable
 * activity.
 */
package ltd.deepblue.eip.http.callback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.view.LoadingDialog;

public abstract class LoadingObserver<E extends ApiResponseBase> extends ApiObserver<E> {
    /**
     * One dialog per observer instance, created eagerly in either constructor.
     */
    private final LoadingDialog loadingDialog;
    private final Context context;

    public LoadingObserver(@NonNull Context context) {
        this.context = context;
        loadingDialog = new LoadingDialog(context, R.style.dialog_for_loading);
    }

    /**
     * This variant passes msg to LoadingDialog instead of the loading style.
     */
    public LoadingObserver(@NonNull Context context, String msg) {
        this.context = context;
        loadingDialog = new LoadingDialog(context, msg);
    }

    /**
     * True when the context is null or does not unwrap to a live Activity, so a plain application
     * context never shows the dialog.
     */
    private boolean isContextInvalid(Context context) {
        if (context == null) {
            return true;
        }
        Activity activity = getActivity(context);
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Follows ContextWrapper.getBaseContext recursively until it reaches an Activity; returns null
     * for any chain that ends elsewhere.
     */
    private static Activity getActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    @Override
    protected void onStart() {
        // Any exception from show is printed and swallowed, so the subscription goes ahead without
        // a dialog.
        try {
            if (!isContextInvalid(context) && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onStart();
    }

    @Override
    protected void hideLoading() {
        super.hideLoading();
        // Only the destroyed check applies here, so a finishing but not yet destroyed activity
        // still gets its dialog dismissed.
        Activity activity = getActivity(context);
        // On a destroyed Activity nothing is dismissed.
        if (activity != null && !activity.isDestroyed()) {
            Dialog dialog = loadingDialog;
            if (dialog != null && dialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }
}
