/*
 * Contract for a store that checks and deletes string keys, returns two SubscribeAppInfo entries,
 * and saves or removes config values.
 */
package push.config;

import pushsdk.message.SubscribeAppInfo;

public interface ConfigStore {
   boolean deleteKey(String key);

   boolean containsKey(String key);

   SubscribeAppInfo getPrimaryItem();

   SubscribeAppInfo getSecondaryItem();

   void saveConfig(String value);

   void removeConfig(String value);
}
