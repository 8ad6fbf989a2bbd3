package app.store.secure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EncryptedPrefsTest {

    @Test
    public void valueIsStoredEncryptedAndReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        EncryptedPrefs.storeValue(null, context, "tid", "tid-value-1");
        String stored = PreferenceManager.getDefaultSharedPreferences(context).getString("tid", null);
        assertNotEquals("tid-value-1", stored);
        assertEquals("tid-value-1", EncryptedPrefs.loadValue(null, context, "tid", null));
    }
}
