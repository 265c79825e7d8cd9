// In-memory stand-in for ObjectBox's native-backed class, used on machines with no ObjectBox native library (Arm).
package io.objectbox.relation;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;

import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * A to-one relation kept as the target's id (a virtual property); the target is read from the
 * target box of the store the owning entity was put into (its __boxStore field).
 */
public class ToOne<TARGET> implements Serializable {
    private final Object entity;
    private final RelationInfo<?, TARGET> relationInfo;
    private TARGET target;
    private long targetId;
    private long resolvedTargetId;

    public ToOne(Object sourceEntity, RelationInfo<?, TARGET> relationInfo) {
        if (sourceEntity == null) {
            throw new IllegalArgumentException("No source entity given (null)");
        }
        if (relationInfo == null) {
            throw new IllegalArgumentException("No relation info given (null)");
        }
        this.entity = sourceEntity;
        this.relationInfo = relationInfo;
    }

    public synchronized TARGET getTarget() {
        long id = targetId;
        if (resolvedTargetId == id) {
            return target;
        }
        TARGET loaded = storeOfEntity().boxFor(relationInfo.targetInfo.getEntityClass()).get(id);
        target = loaded;
        resolvedTargetId = id;
        return loaded;
    }

    private BoxStore storeOfEntity() {
        BoxStore store = null;
        for (Class<?> c = entity.getClass(); c != null && store == null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("__boxStore");
                field.setAccessible(true);
                store = (BoxStore) field.get(entity);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        if (store == null) {
            throw new IllegalStateException("Cannot resolve relation for detached entities, call box.put(...) first");
        }
        return store;
    }

    public synchronized void setTarget(TARGET target) {
        long id = target == null ? 0 : relationInfo.targetInfo.getIdGetter().getId(target);
        this.targetId = id;
        this.target = target;
        this.resolvedTargetId = id;
    }

    public synchronized void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public synchronized long getTargetId() {
        return targetId;
    }

    /** A target that has no id yet must be put before the source entity stores its id. */
    public synchronized boolean internalRequiresPutTarget() {
        return target != null && targetId == 0;
    }

    public synchronized void internalPutTarget(Cursor<TARGET> targetCursor) {
        long id = targetCursor.getTx().getStore().boxFor(relationInfo.targetInfo.getEntityClass()).put(target);
        targetId = id;
        resolvedTargetId = id;
    }
}
