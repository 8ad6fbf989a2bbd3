/*
 * Single access point for push settings, built on one AppConfigSettings and one PushConfigSettings
 * created with the application context. Most getters reload the relevant settings object before
 * reading, so each call sees what is stored at that moment. They then parse the string value into
 * a flag, a number or a set of longs. Missing or unparsable values fall back to a default rather
 * than throwing.
 */
package push.config;

import app.push.notify.Logger;
import pushsdk.message.ConfigItem;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public class ClientConfigManager implements WhiteListChecker {
   private static final String TAG = "ClientConfigManager";
   private static final Object LOCK = new Object();
   private static volatile ClientConfigManager instance;
   private Context context;
   private AppConfigSettings appConfig;
   private PushConfigSettings pushConfig;

   private ClientConfigManager(Context context) {
      this.context = context.getApplicationContext();
      this.appConfig = new AppConfigSettings(this.context);
      this.pushConfig = new PushConfigSettings(this.context);
   }

   /**
    * Double-checked locking on the volatile field builds exactly one instance, and the context
    * given on later calls is ignored.
    */
   public static ClientConfigManager getInstance(Context context) {
      if (instance == null) {
         synchronized(LOCK) {
            if (instance == null) {
               instance = new ClientConfigManager(context);
            }
         }
      }

      return instance;
   }

   /**
    * Recreates the settings if the field is null and reloads them otherwise, so callers read
    * current values.
    */
   private PushConfigSettings getPushConfig() {
      if (this.pushConfig == null) {
         this.pushConfig = new PushConfigSettings(this.context);
      } else {
         this.pushConfig.refresh();
      }

      return this.pushConfig;
   }

   private void refreshAppConfig() {
      if (this.appConfig == null) {
         this.appConfig = new AppConfigSettings(this.context);
      } else {
         this.appConfig.refresh();
      }

   }

   public boolean isPsmEnabled() {
      int flags = 0;
      String psmValue = this.getPushConfig().getPushConfigValue("PSM");
      if (!TextUtils.isEmpty(psmValue)) {
         try {
            flags = Integer.parseInt(psmValue);
         } catch (NumberFormatException numberformatException) {
            numberformatException.printStackTrace();
         }
      }

      // Only bit 2 counts: "6" gives true, "3" gives false, and a missing or non-numeric value
      // leaves flags at 0 and gives false.
      return (flags & 4) != 0;
   }

   @Override
   public boolean isWhiteListed(long value) {
      // Returns true if any comma-separated entry of "BL" parses to the same long. For "12,x,34"
      // and 34, "x" is logged and skipped and the result is true.
      String listValue = this.getPushConfig().getPushConfigValue("BL");
      if (!TextUtils.isEmpty(listValue)) {
         for (String entry : listValue.split(",")) {
            try {
               if (!TextUtils.isEmpty(entry) && Long.parseLong(entry) == value) {
                  return true;
               }
            } catch (NumberFormatException e) {
               e.printStackTrace();
            }
         }
      }

      return false;
   }

   public void resetAppConfig() {
      this.appConfig.clear();
   }

   public String getCsptConfig() {
      return this.getPushConfig().getPushConfigValue("CSPT");
   }

   /**
    * Returns the "DPL" value as an int, or 0 when it is missing or not a number.
    */
   public int getDplLevel() {
      PushConfigSettings settings = this.getPushConfig();

      try {
         String dplValue = settings.getPushConfigValue("DPL");
         if (!TextUtils.isEmpty(dplValue)) {
            try {
               return Integer.parseInt(dplValue);
            } catch (NumberFormatException e) {
               e.printStackTrace();
            }
         }

      } catch (NumberFormatException e) {
         e.printStackTrace();
      }

      return 0;
   }

   /**
    * An empty key gives null without a reload. Unlike getPushConfig, this reloads the field
    * directly and never recreates it.
    */
   public String getPushConfigValue(String key) {
      if (TextUtils.isEmpty(key)) {
         key = null;
      } else {
         this.pushConfig.refresh();
         key = this.pushConfig.getPushConfigValue(key);
      }

      return key;
   }

   /**
    * Duplicates collapse in the set and malformed entries are dropped, so "5,a,5" yields {5}.
    */
   public Set<Long> getWhiteLogList() {
      Set<Long> whiteLogs = new HashSet<>();
      String value = this.getPushConfigValue("WLL");
      if (!TextUtils.isEmpty(value)) {
         for (String entry : value.split(",")) {
            try {
               whiteLogs.add(Long.parseLong(entry));
            } catch (Exception e) {
               // malformed entries are skipped
            }
         }
      }

      Logger.log(TAG, " initWhiteLogList " + whiteLogs);
      return whiteLogs;
   }

   /**
    * Reloads the app settings, then the "push_mode" entry decides. A missing or bad value falls
    * back to the system property check.
    */
   public boolean isPushModeEnabled() {
      this.appConfig.refresh();
      return AppConfigSettings.isLogEnabled(this.appConfig.getPushMode());
   }

   public boolean isPushModeFlagSet(int mode) {
      return AppConfigSettings.isLogEnabled(mode);
   }

   /**
    * Looks up an entry keyed by this app's package name. No entry means enabled, and when an entry
    * exists only the value "1" enables it, so "0" or "true" disables.
    */
   public boolean isPushEnabledForCurrentApp() {
      this.refreshAppConfig();
      ConfigItem item = this.appConfig.findItemByKey(this.context.getPackageName());
      boolean isPush = false;
      if (item != null) {
         isPush = "1".equals(item.getValue());
      } else {
         isPush = true;
      }

      return isPush;
   }

   /**
    * Always returns null.
    */
   public Set<String> getReservedPackages() {
      return null;
   }
}
