package app.util.keys;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class KeyJoinerTest {

    @Test
    public void nothingRegisteredJoinsToEmpty() {
        assertEquals("", KeyJoiner.joinKeys());
        assertEquals("", KeyJoiner.joinEnabledEntries());
    }
}
