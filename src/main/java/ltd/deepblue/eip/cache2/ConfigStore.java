/*
 * Keeps per-user settings as name/value rows in the Config table, with an in-memory map in front
 * that the whole process shares. Every getter and setter prefixes the name with the current user
 * id and passes it to readValue or saveValue. Reads try the map first and fall back to the
 * database, while writes update both.
 */
package ltd.deepblue.eip.cache2;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.ConcurrentHashMap;

import app.entity.CrawlDate;
import ltd.deepblue.eip.crash.DatabaseHelper;
import ltd.deepblue.eip.session.SessionCache;

public class ConfigStore {

    /**
     * Holds prefixed names only. A ConcurrentHashMap cannot hold null values, which is why null
     * writes remove the entry instead.
     */
    private static final ConcurrentHashMap<String, String> cache = new ConcurrentHashMap<>();

    static int getInt(String name, int dft) {
        // A stored value that is not a decimal integer makes Integer.valueOf throw
        // NumberFormatException.
        String s = getScopedString(name, String.valueOf(dft));
        return Integer.valueOf(s);
    }

    static void setInt(String name, int value) {
        saveScopedValue(name, String.valueOf(value));
    }

    private static void saveValue(String name, String value) {
        // Writing null drops the cached entry and stores a null Value. The next read misses the
        // map, finds the null column and returns the caller's default, so null acts as a reset.
        if (value != null) {
            cache.put(name, value);
        } else {
            cache.remove(name);
        }
        // Database failures are only printed. The map is already updated, so the value still reads
        // back until the process ends.
        try {
            SQLiteDatabase db = DatabaseHelper.getDatabase();
            db.execSQL("insert or replace into Config (Name, Value) values (?, ?)",
                    new Object[]{name, value});
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private static String readValue(String name, String dft) {
        String res = cache.get(name);
        if (res != null) {
            return res;
        } else {
            res = dft;
        }
        Cursor cursor = null;
        try {
            SQLiteDatabase db = DatabaseHelper.getDatabase();
            String sql = "select Value from Config where Name=?";
            cursor = db.rawQuery(sql, new String[]{name});
            if (cursor.moveToNext()) {
                String temp = cursor.getString(0);
                if (temp != null) {
                    cache.put(name, temp);
                    res = temp;
                }
            }
        } catch (Exception e) {
            // On any query error the default is returned, or a value read before the failure.
            e.printStackTrace();
            return res;
        }
        try {
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    // Keys are scoped to the current user
    private static String getScopedString(String name, String dft) {
        String curUserId = SessionCache.getInstance().getUserId();
        // For user id 42 and name CrawlDate the stored key becomes 42_CrawlDate; a null id yields
        // null_CrawlDate.
        name = String.format("%s_%s", curUserId, name);
        return readValue(name, dft);
    }

    private static void saveScopedValue(String name, String value) {
        String curUserId = SessionCache.getInstance().getUserId();
        name = String.format("%s_%s", curUserId, name);
        saveValue(name, value);
    }

    @Deprecated
    public static String getCrawlDate() {
        return getScopedString("CrawlDate", CrawlDate.INSTANCE.getDefaultDay());
    }

    @Deprecated
    public static void setCrawlDate(String date) {
        saveScopedValue("CrawlDate", date);
    }

    public static void setExportInvoiceEmail(String mail) {
        saveScopedValue("ExportInvocieEmail", mail);
    }
    public static String getExportInvoiceEmail() {
        return getScopedString("ExportInvocieEmail", "");
    }

    public static void setPrintSheetEmail(String mail) {
        saveScopedValue("PrintSheetEmail", mail);
    }
    public static String getPrintSheetEmail() {
        return getScopedString("PrintSheetEmail", "");
    }
}
