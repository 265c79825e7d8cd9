// In-memory stand-in for ObjectBox's native-backed class, used on machines with no ObjectBox native library (Arm).
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T object);
}
