/*
 * Reads and deletes rows of the local CrawlAccount table, keyed by its Code column. The three
 * getters share one query assembled from two string resources and add a Code filter to it. Each
 * reads a single column of the first matching row, falling back to a default when no row matches
 * or the query fails.
 */
package ltd.deepblue.eip.cache2;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import ltd.deepblue.eip.crash.DatabaseHelper;
import ltd.deepblue.eip.util.ResourceUtils;
import ltd.deepblue.eip.R;

public class CrawlAccountDao {

    /**
     * Resolved once at class initialization through ResourceUtils, so the resources must be
     * loadable before this class is first used.
     */
    private static final String SELECT_CRAWL_ACCOUNT = ResourceUtils.getString(R.string.selectCrawlAccount);

    private static final String QUERY_CRAWL_ACCOUNT = ResourceUtils.getString(R.string.queryCrawlAccount);

    private static final String FULL_CRAWL_ACCOUNT_QUERY = SELECT_CRAWL_ACCOUNT + QUERY_CRAWL_ACCOUNT;

    /**
     * Only SQLException is caught and printed; deleting a Code that has no row changes nothing.
     */
    public static void deleteCrawlAccount(String account) {
        try {
            String sql = "delete from CrawlAccount where Code = ?";

            DatabaseHelper.getDatabase().execSQL(sql, new String[]{account});
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static int getCrawlAccountStatus(String code) {
        SQLiteDatabase db = DatabaseHelper.getDatabase();
        int status = 0;
        // try-with-resources closes the cursor on every path; column 8 is taken as the status, and
        // 0 is returned when no row matches or any exception occurs.
        try (Cursor cursor = db.rawQuery(FULL_CRAWL_ACCOUNT_QUERY + " where Code = ?", new String[]{code})) {
            if (cursor.moveToNext()) {
                status = cursor.getInt(8);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return status;
    }

    public static String getCrawlAccountName(String code) {
        String name = "";
        SQLiteDatabase db = DatabaseHelper.getDatabase();
        // Only the first matching row is read, taking column 2; the empty-string default stands
        // when there is no match or an error.
        try (Cursor cursor = db.rawQuery(FULL_CRAWL_ACCOUNT_QUERY + " where Code = ?", new String[]{code})) {
            if (cursor.moveToNext()) {
                name = cursor.getString(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return name;
    }

    public static int getCrawlAccountFlag(String code) {
        SQLiteDatabase db = DatabaseHelper.getDatabase();
        int falg = 0;
        // Column 7 of the first match is read with 0 as the default; like the other getters, these
        // indexes depend on the select list in the selectCrawlAccount resource.
        try (Cursor cursor = db.rawQuery(FULL_CRAWL_ACCOUNT_QUERY + " where Code = ?", new String[]{code})) {
            if (cursor.moveToNext()) {
                falg = cursor.getInt(7);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return falg;
    }

}
