/*
 * Base RxJava observer for API responses: onNext sorts each response by its result code into
 * onSuccess, onWarning, a message toast or a dialog, and onError turns exceptions into a user
 * message. Subclasses implement onSuccess and may override the loading hooks, showMessage and
 * onWarning; LoadingObserver fills the loading hooks with a dialog. Both onNext and onError call
 * hideLoading, and only the early return for code 1011 skips it. For code 3009, a confirmed dialog
 * makes this observer start a second request through AccountApi, watched by a LoadingObserver.
 */
package ltd.deepblue.eip.http.callback;

import base.util.log.Logger;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;

import java.io.EOFException;
import java.lang.reflect.Field;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.requestmodel.UndoAccountCancellationRequest;
import ltd.deepblue.eip.http.requestmodel.UndoAccountCancellationResponse;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.api.service.AccountApi;
import ltd.deepblue.eip.http.exception.TokenExpiredException;
import ltd.deepblue.eip.util.ThreadUtils;
import ltd.deepblue.eip.util.ToastUtil;
import ltd.deepblue.eip.crash.DatabaseNotInitializedException;

import retrofit2.HttpException;

public abstract class ApiObserver<E extends ApiResponseBase> extends DisposableObserver<E> {

    /**
     * Left empty, so subscribing shows nothing unless a subclass overrides it, as LoadingObserver
     * does.
     */
    @Override
    protected void onStart() {

    }

    /**
     * The loading hook that subclasses override; onStart here does not call it.
     */
    protected void showLoading() {

    }

    /**
     * 隐藏loading
     */
    protected void hideLoading() {

    }

    /**
     * 显示提示信息
     */
    protected void showMessage(String msg) {
        // TextUtils.isEmpty is true for null as well, so a null or empty message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.getInstance().showShort(msg);
        }
    }

    @Override
    public void onComplete() {

    }

    /**
     * Called from onNext only for result code 1000 or 1054 with a warn code other than 3005.
     */
    public abstract void onSuccess(E t);

    @Override
    public void onNext(@NonNull E response) {
        // Code 3009 is handled entirely here: loading is hidden and a confirm dialog is posted,
        // while neither onSuccess nor showMessage runs.
        if (response.getResCode() == 3009) {
            hideLoading();
            // runOnMain makes sure the dialog is built and shown on the main thread, whichever
            // thread delivers onNext.
            ThreadUtils.runOnMain(new Runnable() {
                @Override
                public void run() {
                    // The dialog, and the LoadingObserver of the follow-up request, attach to
                    // whatever activity App reports as topmost at that moment.
                    Activity activity = App.getInstance().getTopActivity();
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("放弃注销账号");
                    builder.setMessage(response.getMsg());
                    builder.setPositiveButton("放弃注销", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            String UndoCancelAccountCode = "";
                            // getFields lists only public fields, inherited ones included, so the
                            // code is read only if the concrete response class exposes a public
                            // field named UndoCancelAccountCode; otherwise the request goes out
                            // with the initial value.
                            Field[] fields = response.getClass().getFields();
                            for (Field field : fields) {
                                //是要转化的字段
                                if (field.getName().equals("UndoCancelAccountCode")) {
                                    try {
                                        UndoCancelAccountCode = (String) field.get(response);
                                        break;
                                    } catch (IllegalAccessException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            UndoAccountCancellationRequest request = new UndoAccountCancellationRequest();
                            request.UndoCancelAccountCode = UndoCancelAccountCode;
                            // The request runs on the io scheduler and is observed on the main
                            // thread; the LoadingObserver shows its dialog on subscribe, and the
                            // inherited onNext and onError report the outcome, with onSuccess only
                            // adding a success toast.
                            AccountApi.getService().undoAccountCancellation(request)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new LoadingObserver<UndoAccountCancellationResponse>(activity) {
                                        @Override
                                        public void onSuccess(UndoAccountCancellationResponse accountCancellationResponse) {
                                            ToastUtil.getInstance().showShort("操作成功");
                                        }

                                        @Override
                                        protected void showMessage(String msg) {
                                            super.showMessage(msg);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                        }
                                    });
                        }
                    });
                    // Cancel has an empty listener, so the dialog just closes and nothing is sent.
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
                    AlertDialog dialog = builder.create();
                    // Button colors are set in onShow because AlertDialog.getButton returns the
                    // buttons only once the dialog has been shown.
                    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialogInterface) {
                            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#FF02A4ED"));
                            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#FF9A9A9A"));
                        }
                    });
                    dialog.show();
                }
            });
            return;
        }
        // Code 1011 returns at once: no callback, no message and no hideLoading call.
        if (response.getResCode() == 1011) {
            return;
        }
        // Codes 1000 and 1054 count as success; a warn code of 3005 sends such a response to
        // onWarning instead of onSuccess.
        if (response.getResCode() == 1000 || 1054 == response.getResCode()) {
            if (response.getWarnCode() == 3005) {
                onWarning(response);
            } else
                onSuccess(response);
        } else {
            // Any other code shows the server's message text, if non-empty, and no callback runs.
            showMessage(response.getMsg());
        }
        hideLoading();
    }

    /**
     * warnCode 为 3005 时的回调
     *
     * @param base 非空数据对象
     */
    protected void onWarning(E base) {
    }

    @Override
    public void onError(@NonNull Throwable e) {
        String errMsg = e.getMessage();
        Logger.d(e.getMessage());
        // Token expiry additionally calls App.startTracking; the message handling below still runs
        // for it.
        if (e instanceof TokenExpiredException) {
            App.getInstance().startTracking();
        }
        // Transport failures, including Retrofit's HttpException for non-2xx replies, share one
        // request-failure string; EOF and Gson syntax errors share a data-failure string; any
        // other exception shows its own message.
        if (e instanceof HttpException
                || e instanceof ConnectException
                || e instanceof UnknownHostException
                || e instanceof SocketTimeoutException) {
            errMsg = App.getAppContext().getString(R.string.eip_request_fail);
        } else if (e instanceof EOFException || e instanceof JsonSyntaxException) {
            errMsg = App.getAppContext().getString(R.string.eip_data_fail);
        }
        // DatabaseNotInitializedException is reported silently: no message, but loading is still
        // hidden.
        if (!(e instanceof DatabaseNotInitializedException)) {
            showMessage(errMsg);
        }
        hideLoading();
    }
}
