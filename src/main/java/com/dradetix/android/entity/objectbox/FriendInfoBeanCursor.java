/*
 * Writes FriendInfoBean objects into the ObjectBox store within a transaction. put first stores
 * the related ChatUserBean when the ToOne says its target still needs saving, so the target id is
 * known. It then writes that id into the userId column, writes the assigned store id back to
 * user_id and attaches the box store to the entity.
 */
package com.dradetix.android.entity.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor for once transaction; passed to code in a transaction().
 */
public final class FriendInfoBeanCursor extends Cursor<FriendInfoBean> {
    static final class Factory implements CursorFactory<FriendInfoBean> {
        @Override
        public Cursor<FriendInfoBean> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new FriendInfoBeanCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final FriendInfoBean_.FriendInfoBeanIdGetter ID_GETTER = FriendInfoBean_.__ID_GETTER;


    private final static int __ID_userId = FriendInfoBean_.userId.id;

    public FriendInfoBeanCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, FriendInfoBean_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public final long getId(FriendInfoBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The entity ID (new or existing).
     */
    @Override
    public final long put(FriendInfoBean entity) {
        {
            ToOne<ChatUserBean> relationToOne = entity.user;
            if (relationToOne != null) {
                // Only a target that still needs saving gets its own put. A ChatUserBean cursor is
                // opened on the same transaction and closed in finally, even if the put throws.
                if (relationToOne.internalRequiresPutTarget()) {
                    Cursor<ChatUserBean> targetCursor = getRelationTargetCursor(ChatUserBean.class);
                    try {
                        relationToOne.internalPutTarget(targetCursor);
                    } finally {
                        targetCursor.close();
                    }
                }
            }
        }
        // entity.user_id is passed as the key, so 0 inserts a row and any other value overwrites
        // one. getTargetId is read after the target put, so a newly saved user's id is included.
        long __assignedId = collect313311(cursor, entity.user_id, 3, 0, null, 0, null, 0, null, 0, null, __ID_userId, entity.user.getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0);

        entity.user_id = __assignedId;


        // Setting __boxStore lets the ToOne resolve its target later from this entity.
        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(FriendInfoBean entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
