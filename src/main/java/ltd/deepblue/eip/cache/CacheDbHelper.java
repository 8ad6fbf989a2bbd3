package ltd.deepblue.eip.cache;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import ltd.deepblue.eip.App;

/**
 * The app-wide page cache (table Cache used by CacheStore). It is not per user, so it is
 * readable before login; CacheStore keys a user's entries by suffixing the user id.
 */
public class CacheDbHelper extends SQLiteOpenHelper {
    private static CacheDbHelper instance;

    private CacheDbHelper() {
        super(App.getAppContext(), "Cache", null, 1);
    }

    public static synchronized SQLiteDatabase readDatabase() {
        if (instance == null) {
            instance = new CacheDbHelper();
        }
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS Cache (PageName TEXT PRIMARY KEY, Value TEXT, UserId TEXT, CreateDate TEXT, UpdatedDate TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
