package net.rentarex.cache;

import java.util.Map;

/**
 * Decides from the url and the ext map whether its paired Cache2 applies.
 */
public interface CacheMatcher {
    /**
     * @return true if the cache should handle the given url.
     */
    public boolean handleCache(String url, Map<String,String> ext);
}
