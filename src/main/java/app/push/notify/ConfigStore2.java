/*
 * Keeps string key/value settings in a properties file inside a hidden directory on external
 * storage, so they can outlive the app's private data. isAvailable checks that storage is mounted
 * and creates the directory and file when they are missing. putValue and getValue each re-read the
 * whole file through loadProperties, and putValue then rewrites the file in full. Nothing is
 * cached between calls, so every read sees the latest write, and a failed read yields an empty set
 * of properties.
 */
package app.push.notify;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

 final class ConfigStore2 implements ConfigStore {

    private static final String configDirPath = Environment.getExternalStorageDirectory()
            .getAbsolutePath()
            + File.separator + ".vivo/pushsdk/config";
    private static final String configFilePath = configDirPath + File.separator + "config.txt";

    private static String cacheName = "SdcardCache";
    private File configFile;

    /**
     * Returns whatever could be read. If the file is missing or unreadable, the exception is
     * printed and an empty Properties is returned, so callers get their default value instead of
     * an error.
     */
    private static Properties loadProperties() {
        Properties properties = new Properties();
        InputStream inStream = null;
        try {
            try {
                inStream = new BufferedInputStream(new FileInputStream(configFilePath));
                properties.load(inStream);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return properties;
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Override
    public final boolean isAvailable(Context context) {
        // Stays false when storage is not mounted, so the method reports true only once both the
        // directory and the file exist.
        boolean isCreated = false;
        //检查SD卡是否已加载
        if ("mounted".equals(Environment.getExternalStorageState())) {
            File configDir = new File(configDirPath);
            if (!configDir.exists()) {
                isCreated = configDir.mkdirs();
            } else {
                isCreated = true;
            }
            if (isCreated) {
                configFile = new File(configFilePath);
                if (!configFile.exists()) {
                    try {
                        configFile.createNewFile();
                        isCreated = true;
                    } catch (IOException e) {
                        isCreated = false;
                        e.printStackTrace();
                    }
                }
            }
        }
        return isCreated;
    }

    @Override
    public final void putValue(String key, String value) {
        Properties properties = loadProperties();
        FileOutputStream out = null;
        try {
            // setProperty rejects a null key or value with an exception before the output stream
            // is opened, so such a call leaves the file untouched.
            properties.setProperty(key, value);
            // 以适合使用 load 方法加载到 Properties 表中的格式，
            // 将此 Properties 表中的属性列表（键和元素对）写入输出流
            out = new FileOutputStream(configFilePath);
            properties.store(out, null);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public final String getValue(String key, String defValue) {
        Properties properties = loadProperties();
        return properties.getProperty(key, defValue);
    }
}
