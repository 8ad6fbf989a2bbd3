package ltd.deepblue.eip.cache2;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.crash.DatabaseHelper;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.ui.adapter.entity.home.EmailStatsAdapter;

/**
 * The invoice mailbox read from the user's Email table (rows as the sync stores them).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class EmailStoreTest {

    @Test
    public void mailboxCountsAndLists() {
        SessionCache.getInstance().clearSession();
        SessionCache.getInstance().setUserId("u6");
        SQLiteDatabase db = DatabaseHelper.getDatabase();
        String insert = "INSERT INTO Email (Id, InvoiceCount, IsRead, Subject, SendTime, CreateTime) VALUES (?, ?, ?, ?, ?, ?)";
        db.execSQL(insert, new Object[]{"e1", 2, 0, "two invoices", "2024-03-05 08:00:00", "2024-03-05 08:01:00"});
        db.execSQL(insert, new Object[]{"e2", 0, 0, "no invoice", "2024-04-01 08:00:00", "2024-04-01 08:01:00"});
        db.execSQL(insert, new Object[]{"e3", 1, 1, "read, one invoice", "2024-02-01 08:00:00", "2024-02-01 08:01:00"});

        EmailStatsAdapter.EmailStats all = EmailStore.queryUnreadStats(false, null);
        assertEquals(2, all.getNewCount());
        assertEquals(1, all.getFailedCount());
        assertEquals(2, all.getInvoiceCount());
        assertEquals(1, EmailStore.queryUnreadStats(true, "2024-04-01 00:00:00").getNewCount());

        EmailStatsAdapter.EmailStats latest = EmailStore.queryLatestInvoiceDate();
        assertEquals("2024", latest.getYear());
        assertEquals("03", latest.getMonth());
        assertEquals("05", latest.getDay());

        assertEquals("two invoices", EmailStore.listUnreadInvoiced().get(0).Subject);
        assertEquals("no invoice", EmailStore.findById("e2").Subject);
        EmailStore.deleteById("e2");
        assertEquals(2, EmailStore.listAll().size());
    }
}
