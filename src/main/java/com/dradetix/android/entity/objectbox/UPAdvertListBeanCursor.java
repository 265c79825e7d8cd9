/*
 * Writes UPAdvertListBean objects into the store for ObjectBox; instances come from the nested
 * Factory that UPAdvertListBean_ exposes. It works like the ocean advert cursor, except that data
 * holds an ImageAdvert, which a converter turns into the stored value before writing. put() sends
 * the string properties first, then sends space_id with the completing call that returns the ID,
 * and stores that ID back on the entity.
 */
package com.dradetix.android.entity.objectbox;

import com.dradetix.android.entity.advert.ImageAdvert;
import com.dradetix.android.entity.objectbox.convert.ImageAdvertCovert;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class UPAdvertListBeanCursor extends Cursor<UPAdvertListBean> {

    private static final UPAdvertListBean_.UPAdvertListBeanIdGetter ID_GETTER = UPAdvertListBean_.__ID_GETTER;

    private static final int __ID_space_id = UPAdvertListBean_.space_id.id;
    private static final int __ID_space_name = UPAdvertListBean_.space_name.id;
    private static final int __ID_title = UPAdvertListBean_.title.id;
    private static final int __ID_type = UPAdvertListBean_.type.id;
    private static final int __ID_data = UPAdvertListBean_.data.id;

    /**
     * Each cursor instance has one converter. It is used only in put() and only when data is not
     * null.
     */
    private final ImageAdvertCovert dataConverter = new ImageAdvertCovert();

    public UPAdvertListBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UPAdvertListBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(UPAdvertListBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(UPAdvertListBean entity) {
        String space_name = entity.getSpace_name();
        int __id3 = space_name != null ? __ID_space_name : 0;
        String title = entity.getTitle();
        int __id4 = title != null ? __ID_title : 0;
        String type = entity.getType();
        int __id5 = type != null ? __ID_type : 0;
        ImageAdvert data = entity.getData();
        // A null ImageAdvert gives __id6 = 0; in that case the converter is not called and null is
        // passed in its place.
        int __id6 = data != null ? __ID_data : 0;

        collect400000(cursor, 0, PUT_FLAG_FIRST, __id3, space_name, __id4, title, __id5, type, __id6,
                __id6 != 0 ? dataConverter.convertToDatabaseValue(data) : null);

        // Flush immediately to assign a ID
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE, __ID_space_id, entity.getSpace_id(),
                0, 0, 0, 0, 0, 0);

        // Storing the returned ID on the entity makes a later put() of the same object update the
        // same record.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<UPAdvertListBean> {
        @Override
        public Cursor<UPAdvertListBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UPAdvertListBeanCursor(tx, cursor, boxStore);
        }
    }

}
