/*
 * Writes OceanAdvertListBean objects into the store for ObjectBox and reports their IDs; instances
 * come from the nested Factory that OceanAdvertListBean_ exposes. put() sends the four string
 * properties in a first call and the space_id number in a completing call. The completing call
 * returns the stored ID, which put() writes back into the entity.
 */
package com.dradetix.android.entity.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class OceanAdvertListBeanCursor extends Cursor<OceanAdvertListBean> {

    private static final OceanAdvertListBean_.OceanAdvertListBeanIdGetter ID_GETTER = OceanAdvertListBean_.__ID_GETTER;

    /**
     * These ids are read once from OceanAdvertListBean_. Their values, 2 to 6, match the ids
     * MyObjectBox declares for this entity.
     */
    private static final int __ID_space_id = OceanAdvertListBean_.space_id.id;
    private static final int __ID_space_name = OceanAdvertListBean_.space_name.id;
    private static final int __ID_title = OceanAdvertListBean_.title.id;
    private static final int __ID_type = OceanAdvertListBean_.type.id;
    private static final int __ID_data = OceanAdvertListBean_.data.id;


    public OceanAdvertListBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OceanAdvertListBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(OceanAdvertListBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(OceanAdvertListBean entity) {
        String space_name = entity.getSpace_name();
        // A null string is paired with 0 instead of its property id, so that slot carries no
        // value. For example, a null title gives __id4 = 0.
        int __id3 = space_name != null ? __ID_space_name : 0;
        String title = entity.getTitle();
        int __id4 = title != null ? __ID_title : 0;
        String type = entity.getType();
        int __id5 = type != null ? __ID_type : 0;
        String data = entity.getData();
        int __id6 = data != null ? __ID_data : 0;

        // The first call opens the object and carries no ID. The completing call below has to
        // follow it, since only that call returns the ID.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id3, space_name, __id4, title, __id5, type, __id6, data);

        // Flush immediately to assign a ID
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE, __ID_space_id, entity.getSpace_id(),
                0, 0, 0, 0, 0, 0);

        // Writing the returned ID back means a later put() of the same object updates its record
        // instead of adding a new one.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<OceanAdvertListBean> {
        @Override
        public Cursor<OceanAdvertListBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new OceanAdvertListBeanCursor(tx, cursor, boxStore);
        }
    }

}
