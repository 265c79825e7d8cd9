/*
 * Writes ChatGroupBean objects into the ObjectBox store inside a transaction. The factory makes
 * one cursor per transaction handle, and the static property ids come from ChatGroupBean_. put
 * splits one entity across two native collect calls: the first carries the four strings, and the
 * second carries the numeric and boolean columns along with the store id. The id that comes back
 * is written into key, so later puts of the same object update the same row.
 */
package com.dradetix.android.entity.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for once transaction; passed to code in a transaction().
 */
public final class ChatGroupBeanCursor extends Cursor<ChatGroupBean> {
    static final class Factory implements CursorFactory<ChatGroupBean> {
        @Override
        public Cursor<ChatGroupBean> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ChatGroupBeanCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final ChatGroupBean_.ChatGroupBeanIdGetter ID_GETTER = ChatGroupBean_.__ID_GETTER;


    /**
     * Property ids are resolved once from the meta class; put passes them so each value lands in
     * its column.
     */
    private final static int __ID_id = ChatGroupBean_.id.id;
    private final static int __ID_name = ChatGroupBean_.name.id;
    private final static int __ID_group_face = ChatGroupBean_.group_face.id;
    private final static int __ID_affiliations_count = ChatGroupBean_.affiliations_count.id;
    private final static int __ID_owner = ChatGroupBean_.owner.id;
    private final static int __ID_em_ignore_notification = ChatGroupBean_.em_ignore_notification.id;
    private final static int __ID_is_mute = ChatGroupBean_.is_mute.id;
    private final static int __ID_privacy = ChatGroupBean_.privacy.id;
    private final static int __ID_member_data = ChatGroupBean_.member_data.id;

    public ChatGroupBeanCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, ChatGroupBean_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public final long getId(ChatGroupBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The entity ID (new or existing).
     */
    @Override
    public final long put(ChatGroupBean entity) {
        String id = entity.getId();
        // A property id of 0 tells the collect call to skip that slot, so null strings are left
        // out rather than written.
        int __id1 = id != null ? __ID_id : 0;
        String name = entity.getName();
        int __id2 = name != null ? __ID_name : 0;
        String group_face = entity.getGroup_face();
        int __id3 = group_face != null ? __ID_group_face : 0;
        String member_data = entity.getMember_data();
        int __id11 = member_data != null ? __ID_member_data : 0;
        // Flag 1 opens a multi-call put, and the id argument is 0 because only the closing call
        // carries the key. The four strings fill this call's four string slots, so the numeric
        // columns go in the second call.
        collect400000(cursor, 0, 1, __id1, id, __id2, name, __id3, group_face, __id11, member_data);
        // Flag 2 completes the put begun above. A key of 0 makes the store assign a new id; any
        // other key overwrites that row. The boolean is stored as 1 or 0 in an integer slot.
        long __assignedId = collect313311(cursor, entity.key, 2, 0, null, 0, null, 0, null, 0, null, __ID_owner, entity.getOwner(), __ID_affiliations_count, entity.getAffiliations_count(), __ID_is_mute, entity.getIs_mute(), __ID_privacy, entity.getPrivacy(), __ID_em_ignore_notification, entity.isEm_ignore_notification() ? 1 : 0, 0, 0, 0, 0.0f, 0, 0);


        // Writing the id back means a second put of the same object updates the row instead of
        // inserting a new one.
        entity.key = __assignedId;

        return __assignedId;
    }

}
