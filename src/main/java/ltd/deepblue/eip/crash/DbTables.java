/*
 * Holds table names and CREATE statements read from string resources, plus helpers that run each
 * statement on a database passed in by the caller.
 */
package ltd.deepblue.eip.crash;

import android.database.sqlite.SQLiteDatabase;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.util.ResourceUtils;

public class DbTables {
    static public String userConfigTable = "UserConfig";
    static public String invoiceSearchHistoryTable = "InvoiceSearchHistory";


    /**
     * Resolved once, when the class initializes; a later change to the resources is not picked up
     * by these fields.
     */
    static public String createDbInfoSql = ResourceUtils.getString(R.string.createDBInfo);
    static public String createInvoiceSearchHistorySql = ResourceUtils.getString(R.string.createInvoiceSearchHistory);
    static public String createUserConfigSql = ResourceUtils.getString(R.string.UserConfig);

    public static void createDbInfo(SQLiteDatabase db) {
        db.execSQL(createDbInfoSql);
    }

    public static void createInvoiceSearchHistory(SQLiteDatabase db) {
        db.execSQL(createInvoiceSearchHistorySql);
    }

    public static void createUserConfig(SQLiteDatabase db) {
        db.execSQL(createUserConfigSql);
    }


}
