package ltd.deepblue.eip.util.arouter;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

/**
 * Closes the screen that navigated once the target screen has been reached; a route that is not
 * found leaves it open.
 */
public class RouteCallback extends NavCallback {
    private final Context context;

    public RouteCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onArrival(Postcard postcard) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
