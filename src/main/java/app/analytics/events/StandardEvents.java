/*
 * Builds analytics events for account, payment-channel, cart, checkout, purchase, login, quest,
 * register, level and content actions. Each method fills an Android Bundle and hands it to
 * V3EventLogger.logBundleEvent under a fixed event name. String fields are added only when
 * StringUtils2.isEmpty returns false, int fields are always added, and flags are sent as the
 * strings "yes" or "no". The level, purchase and quest methods also pass a map of user attributes
 * to AgentRuntime.reportAttributes after the event has been logged.
 */
package app.analytics.events;

import net.velraria.StringUtils2;
import agent.report.core.AgentRuntime;

import android.os.Bundle;

import java.util.HashMap;

public class StandardEvents {

    public static void logLevelUpdate(int level) {
        Bundle bundle = new Bundle();
        // The level is sent twice: here as an event field, and below as a user attribute with the
        // same "level" key.
        bundle.putInt("level", level);
        V3EventLogger.logBundleEvent("update_level", bundle);
        HashMap<String, Object> localHashMap = new HashMap();
        localHashMap.put("level", Integer.valueOf(level));
        AgentRuntime.reportAttributes(localHashMap);
    }

    public static void logAccountAccess(String method, boolean isSuccess) {
        Bundle bundle = new Bundle();
        // An empty method leaves the "account_type" key out entirely rather than sending an empty
        // value, so readers of the event must treat a missing key as unknown.
        if (!StringUtils2.isEmpty(method)) {
            bundle.putString("account_type", method);
        }
        // The flag travels as text, not as a boolean: true becomes "yes" and false becomes "no".
        bundle.putString("is_success", (isSuccess) ? "yes":"no");
        V3EventLogger.logBundleEvent("access_account", bundle);
    }

    public static void logPaymentChannelAccess(String method, boolean isSuccess) {
        Bundle bundle = new Bundle();
        if (!StringUtils2.isEmpty(method)) {
            bundle.putString("payment_channel", method);
        }
        bundle.putString("is_success", (isSuccess) ? "yes":"no");
        V3EventLogger.logBundleEvent("access_payment_channel", bundle);
    }

    public static void logAddToCart(String contentType, String contentName, String contentId, int contentNum, boolean isSuccess) {
        Bundle bundle = new Bundle();
        if (!StringUtils2.isEmpty(contentType)) {
            bundle.putString("content_type", contentType);
        }
        if (!StringUtils2.isEmpty(contentName)) {
            bundle.putString("content_name", contentName);
        }
        if (!StringUtils2.isEmpty(contentId)) {
            bundle.putString("content_id", contentId);
        }
        // content_num is written on every call, even when it is zero or negative, unlike the
        // optional string fields above.
        bundle.putInt("content_num", contentNum);
        bundle.putString("is_success", (isSuccess) ? "yes":"no");
        V3EventLogger.logBundleEvent("add_cart", bundle);
    }

    public static void logCheckout(String contentType, String contentName, String contentId, int contentNum, boolean isVirtualCurrency, String virtualCurrency, String currency, boolean isSuccess) {
        Bundle bundle = new Bundle();
        if (!StringUtils2.isEmpty(contentType)) {
            bundle.putString("content_type", contentType);
        }
        if (!StringUtils2.isEmpty(contentName)) {
            bundle.putString("content_name", contentName);
        }
        if (!StringUtils2.isEmpty(contentId)) {
            bundle.putString("content_id", contentId);
        }
        bundle.putInt("content_num", contentNum);
        // This flag does not control the two currency strings below; each of them is added
        // whenever it is non-empty, whatever the flag says.
        bundle.putString("is_virtual_currency", (isVirtualCurrency) ? "yes":"no");
        if (!StringUtils2.isEmpty(virtualCurrency)) {
            bundle.putString("virtual_currency", virtualCurrency);
        }
        if (!StringUtils2.isEmpty(currency)) {
            bundle.putString("currency", currency);
        }
        bundle.putString("is_success", (isSuccess) ? "yes":"no");
        V3EventLogger.logBundleEvent("checkout", bundle);
    }

    public static void logPurchase(String contentType, String contentName, String contentId, int contentNum, String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
        Bundle bundle = new Bundle();
        if (!StringUtils2.isEmpty(contentType)) {
            bundle.putString("content_type", contentType);
        }
        if (!StringUtils2.isEmpty(contentName)) {
            bundle.putString("content_name", contentName);
        }
        if (!StringUtils2.isEmpty(contentId)) {
            bundle.putString("content_id", contentId);
        }
        bundle.putInt("content_num", contentNum);
        if (!StringUtils2.isEmpty(paymentChannel)) {
            bundle.putString("payment_channel", paymentChannel);
        }
        if (!StringUtils2.isEmpty(currency)) {
            bundle.putString("currency", currency);
        }
        bundle.putString("is_success", (isSuccess) ? "yes":"no");
        // currency_amount is written whether or not the purchase succeeded.
        bundle.putInt("currency_amount", currencyAmount);
        V3EventLogger.logBundleEvent("purchase", bundle);
        HashMap<String, Object> localHashMap = new HashMap<String, Object>();
        // is_paid is reported as true even when isSuccess is false; only the running total below
        // depends on success.
        localHashMap.put("is_paid", true);
        if (isSuccess) {
            // The total is this amount plus whatever AgentRuntime.getAccumulatedAmount returns.
            // For example, 30 with an accumulated 120 reports 150. A failed purchase sends no
            // total.
            localHashMap.put("total_currency_amount", currencyAmount + AgentRuntime.getAccumulatedAmount());
        }
        AgentRuntime.reportAttributes(localHashMap);
    }

    public static void logLogin(String method, boolean isSuccess) {
        Bundle bundle = new Bundle();
        if (!StringUtils2.isEmpty(method)) {
            bundle.putString("method", method);
        }
        bundle.putString("is_success", (isSuccess) ? "yes":"no");
        V3EventLogger.logBundleEvent("log_in", bundle);
    }

    public static void logQuest(String questId, String questType, String questName, int troops, boolean isSuccess, String paymentChannel) {
        Bundle bundle = new Bundle();
        if (!StringUtils2.isEmpty(questId)) {
            bundle.putString("quest_id", questId);
        }
        if (!StringUtils2.isEmpty(questType)) {
            bundle.putString("quest_type", questType);
        }
        if (!StringUtils2.isEmpty(questName)) {
            bundle.putString("quest_name", questName);
        }
        // The troops argument is stored under the "quest_no" key.
        bundle.putInt("quest_no", troops);
        bundle.putString("is_success", (isSuccess) ? "yes":"no");
        // The paymentChannel argument is stored under the "description" key.
        if (!StringUtils2.isEmpty(paymentChannel)) {
            bundle.putString("description", paymentChannel);
        }
        V3EventLogger.logBundleEvent("quest", bundle);
        HashMap<String, Object> localHashMap = new HashMap<String, Object>();
        // is_quested is reported as true regardless of isSuccess.
        localHashMap.put("is_quested", true);
        AgentRuntime.reportAttributes(localHashMap);
    }

    public static void logRegister(String method, boolean isSuccess) {
        Bundle bundle = new Bundle();
        if (!StringUtils2.isEmpty(method)) {
            bundle.putString("method", method);
        }
        bundle.putString("is_success", (isSuccess) ? "yes":"no");
        V3EventLogger.logBundleEvent("register", bundle);
    }

    public static void logViewContent(String contentType, String contentName, String contentId) {
        Bundle bundle = new Bundle();
        if (!StringUtils2.isEmpty(contentType)) {
            bundle.putString("content_type", contentType);
        }
        if (!StringUtils2.isEmpty(contentName)) {
            bundle.putString("content_name", contentName);
        }
        if (!StringUtils2.isEmpty(contentId)) {
            bundle.putString("content_id", contentId);
        }
        // view_content carries no is_success field, and nothing is sent to AgentRuntime.
        V3EventLogger.logBundleEvent("view_content", bundle);
    }
}
