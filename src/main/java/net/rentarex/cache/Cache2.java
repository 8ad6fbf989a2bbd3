package net.rentarex.cache;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A cache that can be plugged in and registered through CacheManager. Callers choose the keys.
 */
public interface Cache2 {
    /**
     * Invalidates an entry in the cache.
     *
     * @param key        Cache key
     */
    public void remove(String key);

    /**
     * Retrieves an entry from the cache.
     *
     * @param key Cache key
     * @return An {@link CacheEntry} or null in the event of a cache miss
     */
    public CacheEntry get(String key);

    /**
     * Adds or replaces an entry to the cache.
     *
     * @param key   Cache key
     * @param entry Data to store and metadata for cache coherency, TTL, etc.
     */
    public void put(String key, CacheEntry entry);

    /**
     * Clears the cache.
     */
    public void clear();


    /**
     * Serializable so implementations can store entries. Date fields are 0 when the header was
     * missing or could not be parsed.
     */
    public class CacheEntry implements Serializable {
        /**
         * The data returned from cache.
         */
        public byte[] data;

        /**
         * ETag for cache coherence.
         */
        public String etag;

        /**
         * Date of this response as reported by the server.
         */
        public long serverDate;

        /**
         * Last modified for this entry, as reported by the server.
         */
        public long lastModified;

        /**
         * Expiration time of this entry, in milliseconds.
         */
        public long expireTime;

        /**
         * Response headers as received from server.
         */
        public Map<String, List<String>> responseHeaders = Collections.emptyMap();

        /**
         * True if the entry is not expired.
         */
        public boolean isFresh() {
            // expireTime is an absolute time in epoch milliseconds, and the boundary millisecond
            // still counts as fresh. An expireTime of 0 is never fresh.
            return System.currentTimeMillis() <= expireTime;
        }

    }
}
