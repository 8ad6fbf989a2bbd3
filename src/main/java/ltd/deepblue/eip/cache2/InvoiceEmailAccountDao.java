/*
 * Reads invoice mailbox accounts from the local database and enriches each row with invoice
 * totals, its mailbox provider and crawl parameters from neighbouring stores. Every lookup shares
 * one select query, optionally narrowed by Account or Id, and one mapper, readAccounts, which
 * returns rows sorted by creation time. When several rows match, the single-result methods
 * therefore return the earliest created. deleteAll clears the table through a statement defined in
 * resources.
 */
package ltd.deepblue.eip.cache2;

import base.util.log.Logger;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import ltd.deepblue.eip.crash.DatabaseHelper;
import ltd.deepblue.eip.util.ResourceUtils;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailAccount;
import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailProvider;

public class InvoiceEmailAccountDao {

    /**
     * The column list and base clause are joined so the lookups below can append a where clause
     * directly.
     */
    private static final String selectFields = ResourceUtils.getString(R.string.selectInvoiceMailAccount);
    private static final String queryBase = ResourceUtils.getString(R.string.queryInvoiceEmailAccountBase);
    private static final String querySql = selectFields + queryBase;
    private static final String deleteSql = ResourceUtils.getString(R.string.deleteInvoiceEmailAccount);

    public static void deleteAll() {
        DatabaseHelper.getDatabase().execSQL(deleteSql);
    }

    @NonNull
    public static List<InvoiceEmailAccount> queryAll() {
        SQLiteDatabase database = DatabaseHelper.getDatabase();
        Logger.log(querySql);
        // An empty argument array is passed because the base query binds nothing.
        Cursor cursor = database.rawQuery(querySql, new String[]{});
        return readAccounts(cursor);
    }

    @Nullable
    public static InvoiceEmailAccount findByAccount(String account) {
        SQLiteDatabase database = DatabaseHelper.getDatabase();
        String sql = querySql + " where Account = ?";
        Logger.log(sql);
        Cursor cursor = null;
        try {
            // If the query cannot be run, null is returned, just as for an unknown account.
            cursor = database.rawQuery(sql, new String[]{account});
        } catch (Exception e) {
            return null;
        }
        List<InvoiceEmailAccount> accounts = readAccounts(cursor);
        InvoiceEmailAccount res = null;
        if (accounts.size() > 0) {
            if (accounts.get(0) != null) {
                res = accounts.get(0);
            }
        }
        return res;
    }

    public static InvoiceEmailAccount findById(String invoiceAccountId) {
        // An empty or null id returns null without querying.
        if (TextUtils.isEmpty(invoiceAccountId)) {
            return null;
        }
        SQLiteDatabase database = DatabaseHelper.getDatabase();
        String sql = querySql + " where Id = ?";
        Logger.log(sql);
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, new String[]{invoiceAccountId});
        } catch (Exception e) {
            return null;
        }
        List<InvoiceEmailAccount> accounts = readAccounts(cursor);
        InvoiceEmailAccount res = null;
        if (accounts.size() > 0) {
            if (accounts.get(0) != null) {
                res = accounts.get(0);
            }
        }
        return res;
    }

    /**
     * Columns 0 to 7 map in order, and IsAutoImport is true only for the integer 1. Each row also
     * runs two invoice queries and two store lookups, so the cost grows with the number of
     * accounts. The cursor is closed here, after the loop.
     */
    private static List<InvoiceEmailAccount> readAccounts(Cursor cursor) {
        List<InvoiceEmailAccount> accounts = new ArrayList<>();
        while (cursor.moveToNext()) {
            InvoiceEmailAccount a = new InvoiceEmailAccount();
            a.Id = cursor.getString(0);
            a.UserId = cursor.getString(1);
            a.Account = cursor.getString(2);
            a.FAccount = cursor.getString(3);
            a.AccountType = cursor.getInt(4);
            a.CreateTime = cursor.getString(5);
            a.LastUpdateTime = cursor.getString(6);
            a.IsAutoImport = cursor.getInt(7) == 1;
            a.TotalAmount = InvoiceQueries.sumInvoiceAmount(a.Account);
            a.TotalCount = InvoiceQueries.countInvoicesByEmail(a.Account);
            // The provider found for the account type gets this account's address and id written
            // into it. When no provider matches, the account's provider stays null.
            InvoiceEmailProvider invoiceEmailProvider = MailboxProviderStore.findByAccountType(a.AccountType);
            a.InvoiceEmailProvider = invoiceEmailProvider;
            if (invoiceEmailProvider != null) {
                invoiceEmailProvider.Account = a.Account;
                invoiceEmailProvider.AccountId = a.Id;
            }
            a.AccountParam = CrawlAccountStore.getInvoiceEmailParam(a.Id);
            accounts.add(a);
        }
        cursor.close();
        // 按照创建时间排序
        sortByCreateTime(accounts);
        return accounts;
    }

    // 根据发票邮箱，获取投送邮箱id
    public static String getIdByAccount(String exportInvoiceEmail) {
        // Returns an empty string, not null, both for empty input and when no account matches.
        // Unlike findByAccount, a query error here reaches the caller.
        if (TextUtils.isEmpty(exportInvoiceEmail)) {
            return "";
        }
        SQLiteDatabase database = DatabaseHelper.getDatabase();
        String sql = querySql + " where Account = ?";
        Logger.log(sql);
        Cursor cursor = database.rawQuery(sql, new String[]{exportInvoiceEmail});
        List<InvoiceEmailAccount> accounts = readAccounts(cursor);
        String id = "";
        if (accounts.size() > 0) {
            if (accounts.get(0) != null) {
                id = accounts.get(0).getId();
            }
        }
        return id;
    }

    /**
     * Orders by CreateTime parsed with the pattern yyyy-MM-dd HH:mm:ss, building a new formatter
     * for each comparison. If either value fails to parse, including a null time, the pair
     * compares as equal. Collections.sort is stable, so such pairs keep their query order.
     */
    private static void sortByCreateTime(List<InvoiceEmailAccount> accounts) {
        Collections.sort(accounts, new Comparator<InvoiceEmailAccount>() {
            @Override
            public int compare(InvoiceEmailAccount o1, InvoiceEmailAccount o2) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date dt1 = format.parse(o1.getCreateTime());
                    Date dt2 = format.parse(o2.getCreateTime());
                    long time1 = dt1.getTime();
                    long time2 = dt2.getTime();
                    return Long.compare(time1, time2);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return 0;
            }
        });
    }
}
