package ltd.deepblue.eip.http.callback;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;

import java.io.EOFException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import ltd.deepblue.eip.App;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.http.response.base.BaseResponse;
import ltd.deepblue.eip.util.ToastUtil;
import retrofit2.HttpException;

/**
 * Observer for one API reply: a success code goes to onSuccess, any other code to onDataFailure,
 * which shows the message. onFinish follows every reply and every error.
 */
public abstract class BaseObserver<E> extends DisposableObserver<E> {

    public abstract void onSuccess(E response);

    @Override
    public void onNext(@NonNull E response) {
        int code = 1000;
        String msg = null;
        if (response instanceof ApiResponseBase) {
            code = ((ApiResponseBase) response).getResCode();
            msg = ((ApiResponseBase) response).getMsg();
        } else if (response instanceof BaseResponse) {
            code = ((BaseResponse) response).getResCode();
            msg = ((BaseResponse) response).getMsg();
        }
        if (code == 1000 || code == 1054) {
            onSuccess(response);
        } else if (code != 1011) {
            onDataFailure(msg);
        }
        onFinish();
    }

    /**
     * A reply whose code is not a success.
     */
    protected void onDataFailure(String message) {
        showMessage(message);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        String errMsg = e.getMessage();
        if (e instanceof HttpException
                || e instanceof ConnectException
                || e instanceof UnknownHostException
                || e instanceof SocketTimeoutException) {
            errMsg = App.getAppContext().getString(R.string.eip_request_fail);
        } else if (e instanceof EOFException || e instanceof JsonSyntaxException) {
            errMsg = App.getAppContext().getString(R.string.eip_data_fail);
        }
        showMessage(errMsg);
        onFinish();
    }

    @Override
    public void onComplete() {
    }

    protected void onFinish() {
    }

    protected void showMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.getInstance().showShort(message);
        }
    }
}
