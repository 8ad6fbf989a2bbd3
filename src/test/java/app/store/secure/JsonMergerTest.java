package app.store.secure;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonMergerTest {

    @Test
    public void secondObjectWinsAndNullsAreSkipped() throws Exception {
        JSONObject merged = JsonMerger.merge(new JSONObject("{\"a\":1,\"b\":1}"), new JSONObject("{\"b\":2}"));
        assertEquals(1, merged.getInt("a"));
        assertEquals(2, merged.getInt("b"));
        assertEquals(0, JsonMerger.merge(null, null).length());
    }
}
