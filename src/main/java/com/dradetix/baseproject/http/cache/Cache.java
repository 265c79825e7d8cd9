package com.dradetix.baseproject.http.cache;

/**
 * 缓存接口
 */
public interface Cache<K, V> {

    /**
     * @return key 对应的值，没有时为 null
     */
    V get(K key);

    /**
     * 放入缓存
     *
     * @return 该 key 之前的值，没有时为 null
     */
    V put(K key, V value);
}
