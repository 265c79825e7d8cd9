/*
 * Size-bounded map cache. A LinkedHashMap in access order drops its least recently read or written
 * entry once the entry count exceeds maxSize. get and put are synchronized on the instance.
 */
package com.dradetix.baseproject.http.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 最近最少使用（LRU）缓存：超过最大条目数时淘汰最久未访问的条目
 */
public class LruCache<K, V> implements Cache<K, V> {

    private final LinkedHashMap<K, V> mCache;
    private final int mMaxSize;

    public LruCache(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        mMaxSize = maxSize;
        // accessOrder = true：按访问顺序排列，最久未访问的在最前
        mCache = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                // Checked after each insert. For example, with maxSize 2: put a, put b, get a,
                // then put c evicts b.
                return size() > mMaxSize;
            }
        };
    }

    @Override
    public synchronized V get(K key) {
        return mCache.get(key);
    }

    @Override
    public synchronized V put(K key, V value) {
        return mCache.put(key, value);
    }
}
