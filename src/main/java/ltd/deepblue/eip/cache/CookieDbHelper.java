package ltd.deepblue.eip.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import ltd.deepblue.eip.App;

/**
 * Read-only access to the WebView's cookie database (table cookies), where the crawl login
 * pages leave their session cookies. reset() drops the open handle so the next read sees what
 * the WebView wrote since.
 */
public class CookieDbHelper {
    private static SQLiteDatabase database;

    public static synchronized SQLiteDatabase readDatabase() {
        if (database == null || !database.isOpen()) {
            File dir = App.getAppContext().getDir("webview", Context.MODE_PRIVATE);
            File file = new File(dir, "Default/Cookies");
            if (!file.exists()) {
                file = new File(dir, "Cookies");
            }
            database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        }
        return database;
    }

    public static synchronized void reset() {
        if (database != null) {
            database.close();
            database = null;
        }
    }
}
