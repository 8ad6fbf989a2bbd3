/*
 * Holds the general push settings as key/value ConfigItem entries under its own storage key.
 * ClientConfigManager reads values such as PSM, BL, DPL, CSPT and WLL through getPushConfigValue.
 * The stored text is decrypted and split the same way as in AppConfigSettings.
 */
package push.config;

import app.push.notify.AesUtils;
import app.push.notify.Logger;
import pushsdk.message.ConfigItem;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

public final class PushConfigSettings extends BaseConfigSettings<ConfigItem> {
   public PushConfigSettings(Context context) {
      super(context);
   }

   public final String getPushConfigValue(String key) {
      // Reads under the lock shared with the base class and returns the value of the first
      // matching non-empty key, or null when none matches.
      synchronized(BaseConfigSettings.LOCK) {
         for (ConfigItem item : this.items) {
            if (!TextUtils.isEmpty(item.getKey()) && item.getKey().equals(key)) {
               return item.getValue();
            }
         }
         return null;
      }
   }

   @Override
   protected final String getStorageKey() {
      return "com.vivo.pushservice.other";
   }

   // Entries are separated by "@#", each one written as "key,value".
   @Override
   public final List<ConfigItem> parseItems(String value) {
      // Empty input yields null. Otherwise the result is a list, which is empty if no entry
      // contains a comma.
      if (TextUtils.isEmpty(value)) {
         return null;
      } else {
         ArrayList<ConfigItem> configItems = new ArrayList<>();
         String[] entries = value.trim().split("@#");

         for (String rawEntry : entries) {
            String entry = rawEntry.trim();
            String[] parts = entry.trim().split(",");
            if (parts.length >= 2) {
               try {
                  // Only the first comma separates key from value, so "BL,1,2" gives key "BL" and
                  // value "1,2", which isWhiteListed later splits again.
                  configItems.add(new ConfigItem(parts[0], entry.substring(parts[0].length() + 1)));
               } catch (Exception e) {
                  Logger.log("PushConfigSettings", "str2Clients E: " + e);
               }
            }
         }

         return configItems;
      }
   }

   @Override
   final String decrypt(String value) throws Exception {
      // Base64-decodes, AES-decrypts with the shared IV and key, and reads the result as UTF-8.
      // Errors go to the caller.
      return new String(AesUtils.decrypt(AesUtils.prepareKey(BaseConfigSettings.ivBytes), AesUtils.prepareKey(BaseConfigSettings.keyBytes), Base64.decode(value, Base64.NO_WRAP)), "utf-8");
   }
}
