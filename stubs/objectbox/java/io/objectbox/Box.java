// In-memory stand-in for ObjectBox's native-backed class, used on machines with no ObjectBox native library (Arm).
package io.objectbox;

import io.objectbox.query.QueryBuilder;
import io.objectbox.relation.ToOne;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

/**
 * Keeps the entities of one class by id, in id order. Like the database it keeps the values of the
 * entity's properties, not the object: put stores a copy and reads return fresh copies, whose
 * to-one relations hold only the target id and read the target from its box.
 */
public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> entityInfo;
    private final long handle = Cursor.newHandle();
    private final TreeMap<Long, T> entities = new TreeMap<>();
    private final Set<String> propertyNames = new HashSet<>();

    Box(BoxStore store, EntityInfo<T> entityInfo) {
        this.store = store;
        this.entityInfo = entityInfo;
        for (Property<T> property : entityInfo.getAllProperties()) {
            propertyNames.add(property.name);
        }
    }

    private T copy(T from) {
        if (from == null) {
            return null;
        }
        try {
            Constructor<T> constructor = entityInfo.getEntityClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            T to = constructor.newInstance();
            for (Field field : entityInfo.getEntityClass().getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                if (field.getType() == ToOne.class) {
                    ((ToOne<?>) field.get(to)).setTargetId(((ToOne<?>) field.get(from)).getTargetId());
                } else if (field.getName().equals("__boxStore")) {
                    field.set(to, store);
                } else if (propertyNames.contains(field.getName())) {
                    field.set(to, field.get(from));
                }
            }
            return to;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot copy " + from.getClass(), e);
        }
    }

    /** The entity's generated cursor, whose put assigns the id. */
    Cursor<T> cursor() {
        return entityInfo.getCursorFactory().createCursor(new Transaction(store, handle, 0), handle, store);
    }

    public synchronized T get(long id) {
        return copy(entities.get(id));
    }

    public synchronized List<T> getAll() {
        List<T> all = new ArrayList<>();
        for (T entity : entities.values()) {
            all.add(copy(entity));
        }
        return all;
    }

    public synchronized long put(T entity) {
        Cursor<T> cursor = cursor();
        try {
            long id = cursor.put(entity);
            entities.put(id, copy(entity));
            return id;
        } finally {
            cursor.close();
        }
    }

    public synchronized void put(Collection<T> entities) {
        if (entities == null) {
            return;
        }
        for (T entity : entities) {
            put(entity);
        }
    }

    public synchronized boolean remove(T entity) {
        return entities.remove(entityInfo.getIdGetter().getId(entity)) != null;
    }

    public synchronized void removeAll() {
        entities.clear();
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this, handle, entityInfo.getDbName());
    }
}
