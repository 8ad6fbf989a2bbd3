/*
 * Contract for a string key-value store that reports whether it can be used.
 */
package app.push.notify;

import android.content.Context;

interface ConfigStore {
    void putValue(String key, String value);

    String getValue(String key, String defaultValue);

    boolean isAvailable(Context context);
}
