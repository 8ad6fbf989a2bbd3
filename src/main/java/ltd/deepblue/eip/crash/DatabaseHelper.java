/*
 * Keeps one SQLite database per signed-in user, stored in a file named by the user ID, and brings
 * it up to date from SQL lists parsed by DbConfigParser. open switches users: it closes the
 * previous helper, creates a new one and runs checkAndUpgrade. getDatabase opens the database
 * lazily for the session user. The applied config version is kept as the DBVersion row of the
 * DBInfo table, which is separate from the framework version given to SQLiteOpenHelper.
 */
package ltd.deepblue.eip.crash;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.List;

import base.util.log.Logger;
import ltd.deepblue.eip.App;
import ltd.deepblue.eip.http.model.enums.DbVersionInfo;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.util.DbConfigParser;

public class DatabaseHelper extends SQLiteOpenHelper {

    //当前库版本号
    private static int currentDbVersion;
    private static final int latestVersion = 16;
    private static DatabaseHelper instance = null;
    public static String dbInfoTable = "DBInfo";


    private DatabaseHelper(String userId) {

        super(App.getAppContext(), userId, null, DatabaseHelper.latestVersion);
    }

    /**
     * Runs only after open has set instance. A new file, or one reporting version 0, gets the
     * version-0 config. Otherwise the stored DBVersion chooses which config to parse. Parse and
     * SQL failures are printed and swallowed, so open still returns with the database open.
     */
    private static void checkAndUpgrade(String userId) {
        final String dbPath = App.getAppContext().getDatabasePath(userId).getPath();
        // The File check has to run first, because the helper's constructor does not create the
        // file; the getReadableDatabase call to its right does.
        if (!new File(dbPath).exists() || instance.getReadableDatabase().getVersion() == 0) {

            try {
                DbVersionInfo dbParseInfo = DbConfigParser.parseDbVersionInfo(App.getAppContext(), 0);

                applySqls(instance.getReadableDatabase(), dbParseInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            //查询版本
            Cursor cursor = instance.getReadableDatabase().query(dbInfoTable, null, null, null, null, null, null);
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                if (name.equals("DBVersion")) {
                    currentDbVersion = cursor.getInt(1);
                    try {
                        // Example: with a stored DBVersion of 12, a parsed DbVersion of 16 applies
                        // the SQL and rewrites DBVersion to 16, while a parsed 0 or anything up to
                        // 12 changes nothing.
                        DbVersionInfo dbVersionInfo = DbConfigParser.parseDbVersionInfo(App.getAppContext(), currentDbVersion);
                        //调整库中数据
                        if (dbVersionInfo.DbVersion != 0 && currentDbVersion < dbVersionInfo.DbVersion) {
                            applySqls(instance.getReadableDatabase(), dbVersionInfo);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            cursor.close();

        }


    }


    /**
     * Runs everything in one transaction: each list entry is split on ';' and each piece is
     * executed. "A;B;" runs A and then B, because split drops the trailing empty piece. A
     * semicolon inside a statement would split that statement too.
     */
    private static synchronized void applySqls(SQLiteDatabase database, DbVersionInfo dbParseInfo) {

        List<String> Sqls = dbParseInfo.Sqls;
        String dbVersion = String.valueOf(dbParseInfo.DbVersion);
        database.beginTransaction();
        for (int i = 0; i < Sqls.size(); i++) {
            Logger.d("SQLiteImp", Sqls.get(i));
            final String curSql = Sqls.get(i);
            String[] sql = curSql.split(";");
            for (String s : sql) {
                try {
                    Logger.d("SQLiteImp", s);
                    database.execSQL(s);
                } catch (SQLException e) {
                    Logger.d("SQLiteImp", e.getMessage());
                    e.printStackTrace();
                    // Ending without setTransactionSuccessful rolls back every statement of this
                    // call, and the rethrow also skips the DBVersion write.
                    database.endTransaction();
                    throw e;
                }
            }

        }

        //收尾工作,更新版本号
        ContentValues contentValues = new ContentValues();
        contentValues.put("Name", "DBVersion");
        contentValues.put("Value", dbVersion);
        database.insertWithOnConflict(dbInfoTable, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * Opens on demand for the session user; with no user ID or no login it throws
     * DatabaseNotInitializedException instead.
     */
    public synchronized static SQLiteDatabase getDatabase() {
        if (instance == null) {
            // a new process with a stored login: the signed-in user's database opens on first use
            String userId = SessionCache.getInstance().getUserId();
            if (userId == null || !SessionCache.getInstance().isLoggedIn())
                throw new DatabaseNotInitializedException();
            open(userId);
        }
        return instance.getReadableDatabase();
    }

    public synchronized static void open(String userId) {
        if (userId == null)
            throw new RuntimeException("UserID不能为空");
        // The previous user's connection is closed before the helper is replaced, so a handle
        // taken earlier from getDatabase becomes unusable.
        if (instance != null) {
            instance.getWritableDatabase().close();
            instance = null;
        }
        instance = new DatabaseHelper(userId);
        checkAndUpgrade(userId);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        onUpgrade(db, 0, DatabaseHelper.latestVersion);
    }


    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        if (!db.isReadOnly()) {
            // Enable foreign key constraints
            db.execSQL("PRAGMA foreign_keys = ON;");
        }
    }

    /**
     * Both cases do no work, so the framework version hooks leave the schema alone; changes come
     * from applySqls.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (int i = oldVersion; i < newVersion; ++i) {
            switch (i) {

                case 0:

                    break;
                case 1:

                    break;

            }

        }
    }

}
