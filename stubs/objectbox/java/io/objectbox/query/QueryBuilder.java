// In-memory stand-in for ObjectBox's native-backed class, used on machines with no ObjectBox native library (Arm).
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class QueryBuilder<T> {
    private final Box<T> box;
    private final List<Predicate<T>> conditions = new ArrayList<>();

    public QueryBuilder(Box<T> box, long storeHandle, String entityName) {
        this.box = box;
    }

    /** Matches the property's String value ignoring case, as ObjectBox 2.x does by default. */
    public QueryBuilder<T> equal(Property<T> property, String value) {
        conditions.add(entity -> {
            Object fieldValue = Query.fieldValue(entity, property.name);
            return value != null && fieldValue instanceof String && ((String) fieldValue).equalsIgnoreCase(value);
        });
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, new ArrayList<>(conditions));
    }
}
