/*
 * Writes ChatUserBean objects into the ObjectBox store within a transaction. All three string
 * columns fit in one native collect call, so put passes flag 3, which opens and completes the put
 * at once, with the entity's id as the key. The assigned id is written back through setId.
 */
package com.dradetix.android.entity.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for once transaction; passed to code in a transaction().
 */
public final class ChatUserBeanCursor extends Cursor<ChatUserBean> {
    static final class Factory implements CursorFactory<ChatUserBean> {
        @Override
        public Cursor<ChatUserBean> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ChatUserBeanCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final ChatUserBean_.ChatUserBeanIdGetter ID_GETTER = ChatUserBean_.__ID_GETTER;

    private final static int __ID_name = ChatUserBean_.name.id;
    private final static int __ID_avatar = ChatUserBean_.avatar.id;
    private final static int __ID_bio = ChatUserBean_.bio.id;

    public ChatUserBeanCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, ChatUserBean_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public final long getId(ChatUserBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The entity ID (new or existing).
     */
    @Override
    public final long put(ChatUserBean entity) {
        // Reads name and avatar from the public fields but goes through getBio, which turns a null
        // or empty bio into the default intro text, so that text is what gets stored.
        String name = entity.name;
        int __id1 = name != null ? __ID_name : 0;
        String avatar = entity.avatar;
        int __id2 = avatar != null ? __ID_avatar : 0;
        String bio = entity.getBio();
        int __id3 = bio != null ? __ID_bio : 0;
        // An id of 0 makes the store assign a new one; any other id overwrites that row.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id1, name, __id2, avatar, __id3, bio, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0);

        entity.setId(__assignedId);

        return __assignedId;
    }

}
