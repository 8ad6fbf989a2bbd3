package net.rentarex.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class CacheHeadersTest {

    private static Map<String, List<String>> headers(String... kv) {
        Map<String, List<String>> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put(kv[i], Collections.singletonList(kv[i + 1]));
        }
        return map;
    }

    @Test
    public void cacheControlDecidesFreshness() {
        assertNull(CacheHeaders.parseCacheHeaders(headers("Cache-Control", "no-store", "ETag", "x")));

        long before = System.currentTimeMillis();
        Cache2.CacheEntry entry = CacheHeaders.parseCacheHeaders(headers("Cache-Control", "public, max-age=60", "ETag", "x"));
        assertTrue(entry.expireTime >= before + 60000);
        assertTrue(entry.isFresh());
        assertEquals("x", entry.etag);
    }
}
