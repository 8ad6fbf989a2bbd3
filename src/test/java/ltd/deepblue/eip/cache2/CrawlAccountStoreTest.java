package ltd.deepblue.eip.cache2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.crash.DatabaseHelper;
import ltd.deepblue.eip.session.SessionCache;

/**
 * A mailbox or platform password is kept encrypted in the user's database and reads back plain.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class CrawlAccountStoreTest {

    @Test
    public void passwordsAreStoredEncryptedAndReadBack() {
        SessionCache.getInstance().clearSession();
        SessionCache.getInstance().setUserId("u5");
        CrawlAccountStore.saveAccount("me@mail.example", "s3cret", "QQMail", "{\"imap\":true}");

        Cursor c = DatabaseHelper.getDatabase().rawQuery("select Password, OtherParam from CrawlAccountConfig", null);
        c.moveToFirst();
        assertFalse(c.getString(0).contains("s3cret"));
        assertFalse(c.getString(1).contains("imap"));
        c.close();

        assertEquals("s3cret", CrawlAccountStore.getPassword("QQMail"));
        assertEquals("s3cret", CrawlAccountStore.getPasswordByAccountId("me@mail.example"));
    }

    @Test
    public void aPasswordHoldingTheMarkerTextReadsBackWhole() {
        SessionCache.getInstance().clearSession();
        SessionCache.getInstance().setUserId("u6");
        CrawlAccountStore.saveAccount("me@mail.example", "my_eip_2024", "QQMail", "");
        assertEquals("my_eip_2024", CrawlAccountStore.getPassword("QQMail"));
    }
}
