/*
 * Reads SIM ICC ids: on API 22 and later one per active subscription from SubscriptionManager, and
 * on older versions a single entry from TelephonyManager's SIM serial number. Any Throwable, such
 * as a permission failure, is caught and printed rather than thrown.
 */
package app.deviceregister;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.util.List;

/**
 * SIM ICC ID 读取工具
 */
public class SimIccIdReader {

    /**
     * 获取 ICC ID 列表
     *
     * @param context 上下文
     * @return ICC ID 数组，若为空返回null
     */
    @SuppressLint("HardwareIds")
    public static String[] getIccIds(Context context) {
        if (context == null) return null;

        String[] iccids = null;

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                SubscriptionManager sm = SubscriptionManager.from(context);
                //获取当前状态为active的SubscriptionInfo列表
                List<SubscriptionInfo> sis = sm.getActiveSubscriptionInfoList();
                // With no active subscription the result is null, not an empty array.
                if (sis == null || sis.isEmpty()) return null;

                // If a getIccId call throws partway through the loop, the catch lets the partly
                // filled array be returned, with nulls after the failing slot.
                iccids = new String[sis.size()];
                for (int i = 0; i < sis.size(); i++) {
                    iccids[i] = sis.get(i).getIccId();
                }
            } else {
                // Allocated before the service lookup, so on older versions the array always has
                // length one, and its entry stays null if the read fails or yields null.
                iccids = new String[1];
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

                @SuppressLint("MissingPermission") String iccid = tm.getSimSerialNumber();
                iccids[0] = iccid;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return iccids;
    }
}
