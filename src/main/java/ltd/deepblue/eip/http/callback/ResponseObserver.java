package ltd.deepblue.eip.http.callback;

import android.app.Activity;

/**
 * DialogObserver bound to the activity that sends the request.
 */
public abstract class ResponseObserver<E> extends DialogObserver<E> {
    public ResponseObserver(Activity activity) {
        super(activity);
    }
}
