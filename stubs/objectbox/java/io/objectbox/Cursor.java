// In-memory stand-in for ObjectBox's native-backed class, used on machines with no ObjectBox native library (Arm).
package io.objectbox;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The generated subclasses' put passes the entity's id and values to collect...; here collect only
 * assigns the id (the box keeps the entity itself): a new one when the id is 0, else the given one.
 */
public abstract class Cursor<T> {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 2;

    /** The highest id handed out or put so far, per box handle. */
    private static final Map<Long, AtomicLong> LAST_IDS = new ConcurrentHashMap<>();
    private static final AtomicLong HANDLES = new AtomicLong();

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;
    protected boolean closed;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
    }

    static long newHandle() {
        long handle = HANDLES.incrementAndGet();
        LAST_IDS.put(handle, new AtomicLong());
        return handle;
    }

    private static long assignId(long cursor, long id, int flags) {
        if ((flags & PUT_FLAG_COMPLETE) == 0) {
            return id; // first call of a multi-call put; the completing call assigns the id
        }
        AtomicLong last = LAST_IDS.get(cursor);
        if (id == 0) {
            return last.incrementAndGet();
        }
        last.accumulateAndGet(id, Math::max);
        return id;
    }

    protected static long collect313311(long cursor, long keyIfComplete, int flags,
            int idStr1, String valueStr1, int idStr2, String valueStr2, int idStr3, String valueStr3,
            int idBA1, byte[] valueBA1, int idLong1, long valueLong1, int idLong2, long valueLong2,
            int idLong3, long valueLong3, int idInt1, int valueInt1, int idInt2, int valueInt2,
            int idInt3, int valueInt3, int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        return assignId(cursor, keyIfComplete, flags);
    }

    protected static long collect400000(long cursor, long keyIfComplete, int flags,
            int idStr1, String valueStr1, int idStr2, String valueStr2, int idStr3, String valueStr3,
            int idStr4, String valueStr4) {
        return assignId(cursor, keyIfComplete, flags);
    }

    protected static long collect004000(long cursor, long keyIfComplete, int flags,
            int idLong1, long valueLong1, int idLong2, long valueLong2, int idLong3, long valueLong3,
            int idLong4, long valueLong4) {
        return assignId(cursor, keyIfComplete, flags);
    }

    protected abstract long getId(T entity);

    public abstract long put(T entity);

    public Transaction getTx() {
        return tx;
    }

    protected <TARGET> Cursor<TARGET> getRelationTargetCursor(Class<TARGET> targetClass) {
        return boxStoreForEntities.boxFor(targetClass).cursor();
    }

    public synchronized void close() {
        closed = true;
    }
}
