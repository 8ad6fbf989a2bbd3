/*
 * Stores and reads string values in the Cache table by page name, scoped to the logged-in user by
 * appending "_" and the session user id to the key. All three methods synchronize on the class, so
 * a read never interleaves with a write. Reads try the user-scoped row first and fall back to the
 * unscoped row.
 */
package ltd.deepblue.eip.cache2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import ltd.deepblue.eip.cache.CacheDbHelper;
import ltd.deepblue.eip.session.SessionCache;

public class CacheStore {

    public synchronized static String getCache(String pageName) {
        return queryCache(pageName, true);
    }

    /**
     * With cacheUserId false, or no user id in the session, only the row keyed by the bare
     * pageName is read.
     */
    public synchronized static String queryCache(String pageName, boolean cacheUserId) {
        String value = null;

        SQLiteDatabase db = CacheDbHelper.readDatabase();

        String userId = SessionCache.getInstance().getUserId();

        Cursor cursor = null;
        // Look up the user-specific entry first, then fall back to the shared one
        if (cacheUserId && !TextUtils.isEmpty(userId)) {
            cursor = db.rawQuery("SELECT PageName,Value, UserId, CreateDate,UpdatedDate FROM Cache WHERE PageName=? ", new String[]{pageName + "_" + userId});
            if (cursor.moveToNext()) {
                value = cursor.getString(1);
            }
            cursor.close();
        }

        // Runs when the user row is absent or its Value is empty, so a stored empty value also
        // falls through to the shared row.
        if (TextUtils.isEmpty(value)) {
            cursor = db.rawQuery("SELECT PageName,Value, UserId, CreateDate,UpdatedDate FROM Cache WHERE PageName=? ", new String[]{pageName});
            if (cursor.moveToNext()) {
                value = cursor.getString(1);
            }
            cursor.close();
        }

        return value;
    }

    public synchronized static void putCache(String pageName, String value) {

        SQLiteDatabase db = CacheDbHelper.readDatabase();
        String userId = SessionCache.getInstance().getUserId();
        // With no user id, the value goes into the shared row that queryCache falls back to.
        if (!TextUtils.isEmpty(userId)) {
            pageName = pageName + "_" + userId;
        }
        db.execSQL("INSERT OR REPLACE INTO Cache (PageName,Value, UserId, CreateDate,UpdatedDate) values (?,?,?,?,?)", new Object[]{pageName, value, userId, null, null});
    }
}
