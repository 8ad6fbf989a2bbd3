package app.tid;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TidInfoTest {

    @Test
    public void onlyTheTidMakesInfoValid() {
        assertTrue(TidInfo.isInvalid(null));
        assertTrue(TidInfo.isInvalid(new TidInfo("", "key", 1L)));
        assertFalse(TidInfo.isInvalid(new TidInfo("tid", null, 1L)));
    }
}
