// In-memory stand-in for ObjectBox's native-backed class, used on machines with no ObjectBox native library (Arm).
package io.objectbox;

public class Transaction {
    private final BoxStore store;

    public Transaction(BoxStore store, long transaction, int initialCommitCount) {
        this.store = store;
    }

    public BoxStore getStore() {
        return store;
    }
}
