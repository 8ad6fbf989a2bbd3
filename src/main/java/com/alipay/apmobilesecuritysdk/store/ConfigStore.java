/*
 * Reads and writes string values that are encrypted with CipherUtil under the key from
 * CipherUtil.getKey(). The values are kept either in SecureStore preferences under a preference
 * name and key, or as fields of a JSON object in a file read through FileUtil. Each method catches
 * any Throwable raised by the storage, JSON or cipher calls inside its try block, so readers
 * return null and writers return quietly. The two JSON-file methods lock on the ConfigStore class,
 * so a read never interleaves with a write's read-and-merge step; the preference methods take no
 * lock.
 */
package com.alipay.apmobilesecuritysdk.store;

import vendor.core.security.client.base.storage.FileUtil;
import vendor.core.security.client.base.storage.SecureStore;
import vendor.core.security.client.base.storage.StorageUtil;
import app.util.common.StringUtils2;
import vendor.core.security.client.base.util.crypto.CipherUtil;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ConfigStore {
    /**
     * Returns the decrypted value, or null when the context is null, either name is blank, nothing
     * is stored, or reading or decrypting throws.
     */
    public static String readEncrypted(Context context, String prefName, String key) {
        String result = null;
        if (context != null && !StringUtils2.isBlank(prefName) && !StringUtils2.isBlank(key)) {
            try {
                // The empty default makes a missing entry behave the same as a blank one.
                String stored = SecureStore.read(context, prefName, key, "");
                if (StringUtils2.isBlank(stored)) {
                    return null;
                }
                result = CipherUtil.decrypt(CipherUtil.getKey(), stored);
            } catch (Throwable th) {
            }
        }
        return result;
    }

    public static String readJsonField(String fileName, String key) {
        String content;
        synchronized (ConfigStore.class) {
            try {
                // The file is read only when both names are non-blank, because the || chain stops
                // at the first true test.
                if (StringUtils2.isBlank(fileName) || StringUtils2.isBlank(key) || StringUtils2.isBlank(content = FileUtil.readFile(fileName))) {
                    return null;
                }
                // getString throws when the key is absent, and the catch below turns that into
                // null.
                String data = new JSONObject(content).getString(key);
                if (StringUtils2.isBlank(data)) {
                    return null;
                }
                return CipherUtil.decrypt(CipherUtil.getKey(), data);
            } catch (Throwable th) {
                return null;
            }
        }
    }

    public static void writeEncrypted(Context context, String prefName, String key, String value) {
        if (!StringUtils2.isBlank(prefName) && !StringUtils2.isBlank(key) && context != null) {
            try {
                // The value is encrypted before storage and passed as a one-entry map, the form
                // SecureStore.write takes.
                String encrypted = CipherUtil.encrypt(CipherUtil.getKey(), value);
                Map<String, String> cache = new HashMap<>();
                cache.put(key, encrypted);
                SecureStore.write(context, prefName, cache);
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Does nothing when fileName or key is blank; otherwise it loads the file's JSON, puts the
     * encrypted value under key, clears the system property named fileName and deletes the
     * matching file on external storage when that storage is ready.
     */
    public static void writeJsonField(String fileName, String key, String value) {
        synchronized (ConfigStore.class) {
            if (!StringUtils2.isBlank(fileName)) {
                if (!StringUtils2.isBlank(key)) {
                    try {
                        String existingData = FileUtil.readFile(fileName);
                        JSONObject json = new JSONObject();
                        // A missing or unparsable file falls back to an empty object, so the new
                        // key starts a fresh document.
                        if (StringUtils2.isNotBlank(existingData)) {
                            try {
                                json = new JSONObject(existingData);
                            } catch (Exception e2) {
                                json = new JSONObject();
                            }
                        }
                        json.put(key, CipherUtil.encrypt(CipherUtil.getKey(), value));
                        json.toString();
                        try {
                            System.clearProperty(fileName);
                        } catch (Throwable th) {
                        }
                        if (StorageUtil.isExternalStorageReady()) {
                            // The path is fileName inside a .SystemConfig folder at the external
                            // storage root, and the file is deleted only when it exists as a
                            // regular file.
                            String fullPath = ".SystemConfig" + File.separator + fileName;
                            if (StorageUtil.isExternalStorageReady()) {
                                File file = new File(Environment.getExternalStorageDirectory(), fullPath);
                                if (file.exists() && file.isFile()) {
                                    file.delete();
                                }
                            }
                        }
                    } catch (Throwable th2) {
                    }
                }
            }
        }
    }
}
