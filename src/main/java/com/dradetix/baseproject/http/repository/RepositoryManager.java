/*
 * Keeps one shared instance per class key in a static concurrent map and builds it the first time
 * it is asked for. getInstance first reads the map without a lock. On a miss it locks on the key
 * class and reads the map again, so that two getInstance calls racing on the same key build only
 * one object. A new instance comes from the factory when one is given, otherwise from the no-arg
 * constructor of the implementation class. setInstance, removeInstance and removeAll let callers
 * put in or drop entries, and a later getInstance for a dropped key builds a fresh one.
 */
package com.dradetix.baseproject.http.repository;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 仓库管理类
 */
public class RepositoryManager {

    private static Map<Object, Object> all = new ConcurrentHashMap<>(32);

    public static <T> T getInstance(Class<T> clazz) {
        return getInstance(clazz, clazz, null);
    }

    public static <T> T getInstance(Class<T> clazz, Class<? extends T> implClass) {
        return getInstance(clazz, implClass, null);
    }

    public static <T> T getInstance(Class<T> clazz, InsanceFactory<T> factory) {
        return getInstance(clazz, clazz, factory);
    }

    /**
     * The result is cached under clazz, not implClass. For example, getInstance(Foo.class,
     * FooImpl.class) followed by getInstance(Foo.class) returns the same FooImpl, so implClass and
     * factory only matter on the first call for a key.
     */
    public static <T> T getInstance(Class<T> clazz, Class<? extends T> implClass, InsanceFactory<T> factory) {

        Object instance = all.get(clazz);

        if (instance == null) {
            synchronized (clazz) {
                // The second read is needed because a thread that waited on the lock must see the
                // instance the first thread just stored, instead of building another one.
                instance = all.get(clazz);
                if (instance == null) {
                    try {
                        if (factory != null) {
                            instance = factory.createInstance();
                        } else {
                            // This needs an accessible no-arg constructor, and its checked
                            // exceptions are wrapped below.
                            instance = implClass.newInstance();
                        }
                        all.put(clazz, instance);
                    } catch (Exception ex) {
                        // On failure nothing is cached and the error is thrown to the caller, so
                        // the next call tries again.
                        throw new IllegalStateException("Cannot create instance of " + implClass.getName(), ex);
                    }
                }
            }
        }
        return (T) instance;
    }

    public static synchronized <T> void setInstance(T instance) {
        if (instance != null) {
            // The key is the runtime class, so a later getInstance(SomeInterface.class) will not
            // find this entry; use the two-argument setInstance to key it by a supertype.
            all.put(instance.getClass(), instance);
        }
    }

    public static synchronized <T> void removeInstance(Class<T> clazz) {
        all.remove(clazz);
    }

    public static synchronized <T> void removeAll() {
        all.clear();
    }

    /**
     * For example, setInstance(Repo.class, new RepoImpl()) makes getInstance(Repo.class) return
     * that object; a null key or a null instance is ignored.
     */
    public static synchronized <T> void setInstance(Class<? super T> clazz, T instance) {
        if (clazz != null && instance != null) {
            all.put(clazz, instance);
        }
    }

    private interface InsanceFactory<T> {
        T createInstance();
    }
}
