/*
 * Holds app-level settings as key/value ConfigItem entries kept by the base class under a storage
 * key of its own, turned back into text by decrypt and split into entries by parseItems.
 * getPushMode reads the "push_mode" entry and isLogEnabled turns such a mode into a yes/no answer.
 * findItemByKey reads the items under the lock it shares with the base class.
 */
package push.config;

import app.push.notify.AesUtils;
import app.push.notify.Logger;
import app.push.notify.ProcessUtils;
import pushsdk.message.ConfigItem;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

public final class AppConfigSettings extends BaseConfigSettings<ConfigItem> {
   public AppConfigSettings(Context context) {
      super(context);
   }

   /**
    * Mode -1 means unset, and the answer then depends only on the system property
    * "persist.sys.log.ctrl" being exactly "yes". Any other mode is tested on its lowest bit, so 3
    * gives true and 2 gives false.
    */
   public static boolean isLogEnabled(int mode) {
      if (mode == -1) {
         if (ProcessUtils.getSystemProperty("persist.sys.log.ctrl", "no").equals("yes")) {
            return true;
         }
      } else if ((mode & 1) != 0) {
         return true;
      }

      return false;
   }

   @Override
   protected final String getStorageKey() {
      return "com.vivo.pushservice.back_up";
   }

   // Entries are separated by "@#", each one written as "key,value".
   @Override
   public final List<ConfigItem> parseItems(String value) {
      // Empty input gives null, not an empty list.
      if (TextUtils.isEmpty(value)) {
         return null;
      } else {
         ArrayList<ConfigItem> configItems = new ArrayList<>();
         if (!TextUtils.isEmpty(value)) {
            String[] entries = value.trim().split("@#");

            for (String rawEntry : entries) {
               String entry = rawEntry.trim();
               String[] parts = entry.trim().split(",");
               if (parts.length >= 2) {
                  try {
                     // The key is the text before the first comma and the value is everything
                     // after it, so "a,1,2" yields key "a" and value "1,2". An entry such as "a,"
                     // splits to one part and is dropped.
                     configItems.add(new ConfigItem(parts[0], entry.substring(parts[0].length() + 1)));
                  } catch (Exception e) {
                     Logger.log("AppConfigSettings", "str2Clients E: " + e);
                  }
               }
            }
         }

         return configItems;
      }
   }

   @Override
   final String decrypt(String value) throws Exception {
      // Base64-decodes without line wraps, AES-decrypts with the shared IV and key bytes after
      // prepareKey, and reads the result as UTF-8. Any failure propagates to the caller.
      return new String(AesUtils.decrypt(AesUtils.prepareKey(BaseConfigSettings.ivBytes), AesUtils.prepareKey(BaseConfigSettings.keyBytes), Base64.decode(value, Base64.NO_WRAP)), "utf-8");
   }

   /**
    * Returns -1 when the entry is missing, empty or not an integer, which isLogEnabled treats as
    * unset.
    */
   public final int getPushMode() {
      ConfigItem item = this.findItemByKey("push_mode");
      if (item != null && !TextUtils.isEmpty(item.getValue())) {
         try {
            return Integer.parseInt(item.getValue());
         } catch (Exception e) {
            return -1;
         }
      } else {
         return -1;
      }
   }

   public final ConfigItem findItemByKey(String key) {
      // The first item whose non-empty key equals the argument wins, and a null key matches
      // nothing.
      synchronized(BaseConfigSettings.LOCK) {
         for (ConfigItem item : this.items) {
            if (!TextUtils.isEmpty(item.getKey()) && item.getKey().equals(key)) {
               return item;
            }
         }

         return null;
      }
   }
}
