package ltd.deepblue.eip.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import ltd.deepblue.eip.App;

/**
 * Short toasts on the application context; callable from any thread (the toast is posted to the
 * main thread). A new message replaces the one still showing.
 */
public class ToastUtil {

    private static ToastUtil instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Toast toast;
    /** The application the showing toast belongs to (a host may start a new one, as tests do). */
    private Context toastContext;

    public static synchronized ToastUtil getInstance() {
        if (instance == null) {
            instance = new ToastUtil();
        }
        return instance;
    }

    public void showShort(CharSequence msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public void show(CharSequence msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public void showToast(CharSequence msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public void showResShort(int resId) {
        show(App.getAppContext().getString(resId), Toast.LENGTH_SHORT);
    }

    private void show(final CharSequence msg, final int duration) {
        if (TextUtils.isEmpty(msg)) return;
        Runnable r = () -> {
            Context context = App.getAppContext();
            if (toast != null && toastContext == context) toast.cancel();
            toast = Toast.makeText(context, msg, duration);
            toastContext = context;
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else handler.post(r);
    }
}
