/*
 * Reads and deletes rows of the local Email table and computes inbox statistics. The SQL fragments
 * for the selected columns, the base FROM clause, deletion and ordering come from string resources
 * loaded once in the static initializer. List queries append a WHERE clause to LIST_QUERY and hand
 * the cursor to readEmails, which maps columns by position and closes the cursor. Statistic
 * queries return a single row, which is read by column name into an EmailStats object.
 */
package ltd.deepblue.eip.cache2;

import base.util.log.Logger;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import ltd.deepblue.eip.crash.DatabaseHelper;
import ltd.deepblue.eip.util.ResourceUtils;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.email.EmailBodyInfo;
import ltd.deepblue.eip.http.response.invoiceemail.GetEmailsResponse;
import ltd.deepblue.eip.ui.adapter.entity.home.EmailStatsAdapter;

public class EmailStore {
    /**
     * Each count(case ...) counts only rows where the case yields 0, because the case is null
     * otherwise and count skips nulls. The three counts are unread emails, unread emails with no
     * invoice, and emails with at least one invoice. The trailing space after Email lets
     * queryUnreadStats append its Where clause.
     */
    private static final String UNREAD_STATS_QUERY = "select count(case when IsRead = 0 then 0 end) as unReadCount," +
            "count(case when (IsRead = 0 and InvoiceCount = 0)  then 0 end) as unReadNotFoundInvoiceMailCount," +
            "count(case when InvoiceCount > 0 then 0 end) as foundInvoiceMailCount " +
            "FROM Email ";
    /**
     * Gives the year, month and day of the newest SendTime among emails that have invoices, as
     * zero-padded text from strftime. No row comes back when no email has an invoice.
     */
    private static final String LATEST_INVOICE_DATE_QUERY = "select strftime('%Y',SendTime) as year," +
            "strftime('%m',SendTime) as month," +
            "strftime('%d',SendTime) as day " +
            "FROM Email WHERE Email.InvoiceCount > 0 " +
            "order by Email.SendTime desc LIMIT 1";
    private static final String SELECT_FIELDS;
    private static final String BASE_QUERY;
    private static final String LIST_QUERY;
    private static final String DELETE_QUERY;
    private static final String ORDER_BY_SEND_TIME;

    static {
        // This runs when the class loads, so ResourceUtils must be able to resolve strings before
        // any member of this class is first used.
        SELECT_FIELDS = ResourceUtils.getString(R.string.selectEmailFiled);
        BASE_QUERY = ResourceUtils.getString(R.string.queryEmailBase);
        LIST_QUERY = SELECT_FIELDS + BASE_QUERY;
        DELETE_QUERY = ResourceUtils.getString(R.string.deleteEmail);
        ORDER_BY_SEND_TIME = ResourceUtils.getString(R.string.orderBySendTime);
    }

    public static EmailStatsAdapter.EmailStats queryUnreadStats(boolean begin, String time) {
        SQLiteDatabase database = DatabaseHelper.getDatabase();
        // When begin is true, only rows with CreateTime at or after time are counted, and time is
        // bound as a parameter. When begin is false, time is ignored and the whole table is
        // counted.
        String sql = UNREAD_STATS_QUERY + (begin ? "Where CreateTime >= ?" : "");
        return readUnreadStats(database.rawQuery(sql, begin ? new String[]{String.valueOf(time)} : new String[]{}));
    }

    public static void deleteAll() {
        SQLiteDatabase database = DatabaseHelper.getDatabase();
        database.execSQL(DELETE_QUERY);
    }

    public static void deleteById(String emailId) {
        SQLiteDatabase database = DatabaseHelper.getDatabase();
        // Narrows the same delete statement with a bound Id clause, so the deleteEmail resource
        // must end where a WHERE clause can follow.
        database.execSQL(DELETE_QUERY + " where Id = ?", new String[]{emailId});
    }

    @NonNull
    public static List<EmailBodyInfo> listAll() {
        SQLiteDatabase database = DatabaseHelper.getDatabase();
        String sql = LIST_QUERY;
        Logger.d(sql);

        Cursor cursor = database.rawQuery(sql, new String[]{});
        return readEmails(cursor);
    }

    public static Observable<GetEmailsResponse> loadEmailsObservable(){
        // The query runs again on each subscription, on whichever thread subscribes. It emits one
        // response ordered by ORDER_BY_SEND_TIME and then completes; exceptions thrown inside go
        // to onError through Observable.create.
        return   Observable.create(emitter -> {
                    GetEmailsResponse response = new GetEmailsResponse();
                    SQLiteDatabase database = DatabaseHelper.getDatabase();
                    String sql = LIST_QUERY + ORDER_BY_SEND_TIME;
                    Logger.d(sql);

                    Cursor cursor = database.rawQuery(sql, new String[]{});
                    response.Data = readEmails(cursor);
                    emitter.onNext(response);
                    emitter.onComplete();
                } );
    }


    @NonNull
    private static List<EmailBodyInfo> readEmails(Cursor cursor) {
        // Positions 0 to 13 must match the column order of the selectEmailFiled resource, and
        // IsRead is true only for the value 1. The cursor is closed here, so callers must not use
        // it afterward.
        List<EmailBodyInfo> emails = new ArrayList<>();
        EmailBodyInfo info;
        while (cursor.moveToNext()) {
            info = new EmailBodyInfo();
            info.Id = cursor.getString(0);
            info.InvoiceCount = cursor.getInt(1);
            info.IsRead = cursor.getInt(2) == 1;
            info.SenderIcon = cursor.getString(3);
            info.FromUser = cursor.getString(4);
            info.DisplayFrom = cursor.getString(5);
            info.InvoiceAmount = cursor.getString(6);
            info.InvoiceCompany = cursor.getString(7);
            info.SendTime = cursor.getString(8);
            info.CreateTime = cursor.getString(9);
            info.Subject = cursor.getString(10);
            info.ListBody = cursor.getString(11);
            info.AttachmentsJson = cursor.getString(12);
            info.InvoiceInfosJson = cursor.getString(13);
            emails.add(info);
        }
        cursor.close();
        return emails;
    }

    @NonNull
    public static EmailBodyInfo findById(String emailId) {
        SQLiteDatabase database = DatabaseHelper.getDatabase();
        String sql = LIST_QUERY + " WHERE Id = ?";
        Logger.d(sql);

        Cursor cursor = database.rawQuery(sql, new String[]{emailId});
        List<EmailBodyInfo> emails = readEmails(cursor);
        // Never returns null. A missing Id yields a fresh EmailBodyInfo with all fields left at
        // their defaults.
        if (emails.isEmpty()) {
            return new EmailBodyInfo();
        } else {
            return emails.get(0);
        }
    }

    @NonNull
    public static List<EmailBodyInfo> queryEmails(String whereSql, String[] params) {
        SQLiteDatabase database = DatabaseHelper.getDatabase();
        // whereSql is appended directly to LIST_QUERY, so it must bring its own leading space and
        // keyword. params bind to its ? placeholders in order.
        String sql = LIST_QUERY + whereSql;
        Logger.d(sql);
        Cursor cursor = database.rawQuery(sql, params);
        return readEmails(cursor);
    }

    public static EmailStatsAdapter.EmailStats queryLatestInvoiceDate() {
        SQLiteDatabase database = DatabaseHelper.getDatabase();
        String sql = LATEST_INVOICE_DATE_QUERY;
        return readLatestDate(database.rawQuery(sql, new String[]{}));
    }

    public static List<EmailBodyInfo> listReadInvoiced() {
        SQLiteDatabase database = DatabaseHelper.getDatabase();
        String sql = LIST_QUERY + " WHERE InvoiceCount != 0 AND IsRead != 0";
        Logger.d(sql);
        Cursor cursor = database.rawQuery(sql, new String[]{});
        return readEmails(cursor);
    }

    public static List<EmailBodyInfo> listUnreadInvoiced() {
        SQLiteDatabase database = DatabaseHelper.getDatabase();
        // SQLite accepts == as equality, so this matches the same rows as IsRead = 0.
        String sql = LIST_QUERY + " WHERE InvoiceCount != 0 AND IsRead == 0";
        Logger.d(sql);
        Cursor cursor = database.rawQuery(sql, new String[]{});
        return readEmails(cursor);
    }

    @NonNull
    public static List<EmailBodyInfo> listNotInvoiced() {
        SQLiteDatabase database = DatabaseHelper.getDatabase();
        String sql = LIST_QUERY + " WHERE InvoiceCount = 0";
        Logger.d(sql);
        Cursor cursor = database.rawQuery(sql, new String[]{});
        return readEmails(cursor);
    }

    @NonNull
    public static List<EmailBodyInfo> listUnreadNotInvoiced() {
        SQLiteDatabase database = DatabaseHelper.getDatabase();
        String sql = LIST_QUERY + " WHERE InvoiceCount = 0 AND IsRead == 0";
        Logger.d(sql);
        Cursor cursor = database.rawQuery(sql, new String[]{});
        return readEmails(cursor);
    }

    private static EmailStatsAdapter.EmailStats readLatestDate(Cursor cursor) {
        EmailStatsAdapter.EmailStats stats = new EmailStatsAdapter.EmailStats();
        // The loop would keep the last row, but the LIMIT 1 query returns at most one. With no
        // row, the stats keep their defaults.
        while (cursor.moveToNext()) {
            stats.setYear(cursor.getString(cursor.getColumnIndex("year")));
            stats.setMonth(cursor.getString(cursor.getColumnIndex("month")));
            stats.setDay(cursor.getString(cursor.getColumnIndex("day")));
        }
        cursor.close();
        return stats;
    }

    private static EmailStatsAdapter.EmailStats readUnreadStats(Cursor cursor) {
        EmailStatsAdapter.EmailStats stats = new EmailStatsAdapter.EmailStats();
        // An aggregate query without GROUP BY returns exactly one row, so each count is set once.
        while (cursor.moveToNext()) {
            stats.setNewCount(cursor.getInt(cursor.getColumnIndex("unReadCount")));
            stats.setFailedCount(cursor.getInt(cursor.getColumnIndex("unReadNotFoundInvoiceMailCount")));
            stats.setInvoiceCount(cursor.getInt(cursor.getColumnIndex("foundInvoiceMailCount")));
        }
        cursor.close();
        return stats;
    }
}
