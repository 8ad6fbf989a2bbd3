/*
 * Global registry of Cache2 instances, each paired with a CacheMatcher and a priority, kept sorted
 * ascending by priority. getCache walks the list in that order and returns the first cache whose
 * matcher accepts the URL and extension map, so lower priority numbers are tried first. addCache
 * and removeCache take the write lock, while getCache and clearAll share the read lock because
 * they never change the list.
 */
package net.rentarex.cache;

import anet.channel.util.ALog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CacheManager {
    private static List<PrioritizedCache> prioritizedCaches = new ArrayList<>();
    private static final ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();
    private static final ReentrantReadWriteLock.ReadLock readLock = rwLock.readLock();
    private static final ReentrantReadWriteLock.WriteLock writeLock = rwLock.writeLock();

    /**
     * Re-sorts after each insert; Collections.sort is stable, so equal priorities keep their
     * insertion order.
     */
    public static void addCache(Cache2 cache, CacheMatcher cacheMatcher, int priority){
        if (cache == null) {
            throw new IllegalArgumentException("cache is null");
        }
        if (cacheMatcher == null) {
            throw new IllegalArgumentException("prediction is null");
        }
        try {
            writeLock.lock();
            prioritizedCaches.add(new PrioritizedCache(cache, cacheMatcher, priority));
            Collections.sort(prioritizedCaches);
        } finally {
            writeLock.unlock();
        }

    }

    /**
     * Matches by identity and removes only the first registration, so a cache added twice stays
     * registered once.
     */
    public static void removeCache(Cache2 cache) {
        try {
            writeLock.lock();
            ListIterator<PrioritizedCache> it = prioritizedCaches.listIterator();
            while (it.hasNext()) {
                PrioritizedCache pc = it.next();
                if (pc.cache == cache) {
                    it.remove();
                    break;
                }
            }
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Returns null when the list is empty or no matcher accepts the URL.
     */
    public static Cache2 getCache(String url, Map<String,String> ext){
        try {
            readLock.lock();
            for (PrioritizedCache prioritizedCache : prioritizedCaches) {
                if (prioritizedCache.handler.handleCache(url, ext)) {
                    return prioritizedCache.cache;
                }
            }
        } finally {
            readLock.unlock();
        }
        return null;
    }

    public static void clearAll(){
        ALog.w("anet.CacheManager", "clearAllCache", null);
        try {
            readLock.lock();
        for (PrioritizedCache prioritizedCache: prioritizedCaches
             ) {
            // Swallowing each failure lets one broken cache not stop the rest from clearing.
            try {
                prioritizedCache.cache.clear();
            } catch (Exception e) {
                // ignore
            }

        }
        } finally {
            readLock.unlock();
        }
    }
    private static class PrioritizedCache implements Comparable {
        final Cache2 cache;
        final CacheMatcher handler;
        final int priority;

        PrioritizedCache(Cache2 cache, CacheMatcher handler, int priority) {
            this.cache = cache;
            this.handler = handler;
            this.priority = priority;
        }

        /**
         * Negative when this priority is smaller, which sorts it earlier: priorities 1 and 5 give
         * -4.
         */
        public int comparePriority(PrioritizedCache other) {
            return this.priority - other.priority;
        }

        @Override
        public int compareTo(Object another) {
            PrioritizedCache other = (PrioritizedCache) another;
            return this.comparePriority(other);
        }
    }

}
