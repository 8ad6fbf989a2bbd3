package app.tid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TidInfoTest {

    @Test
    public void onlyTheTidMakesInfoValid() {
        assertTrue(TidInfo.isInvalid(null));
        assertTrue(TidInfo.isInvalid(new TidInfo("", "key", 1L)));
        assertFalse(TidInfo.isInvalid(new TidInfo("tid", null, 1L)));
    }

    @Test
    public void savedTidIsStoredEncryptedAndReadBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TidManager2 manager = TidManager2.getInstance(context);
        assertTrue(manager.isInvalid());
        manager.saveTidAndKey("tid-1", "key-1");
        assertFalse(manager.isInvalid());

        String raw = context.getSharedPreferences(TidManager2.STORAGE_NAME, Context.MODE_PRIVATE)
                .getString(TidManager2.TID_INFO_KEY, null);
        assertFalse(raw.contains("tid-1"));
        JSONObject stored = new JSONObject(TidManager2.PrefStore.getLocal(TidManager2.STORAGE_NAME, TidManager2.TID_INFO_KEY, true));
        assertEquals("tid-1", stored.getString(TidManager2.TID_KEY));
        assertEquals("key-1", stored.getString(TidManager2.CLIENT_KEY));
    }
}
