package ltd.deepblue.eip.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens this app's page in the phone's app market, so the user can rate it.
 */
public class MarketUtil {

    /** Told once the market page has been opened. */
    public interface Callback2 {
        void onComplete();
    }

    public static void rateApp(Activity activity, Callback2 callback) {
        openMarket(activity, callback);
    }

    /** Without a market app the page is not opened, the user gets a message and the callback is not told. */
    public static void openMarket(Context context, Callback2 callback) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.getInstance().showShort("未找到应用市场");
            return;
        }
        if (callback != null) {
            callback.onComplete();
        }
    }
}
