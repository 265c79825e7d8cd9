/*
 * Holds the schema metadata for UPAdvertListBean, entity id 6, as static singletons that the
 * EntityInfo methods return unchanged and that MyObjectBox registers through __INSTANCE. Its data
 * property is declared with String as the stored type together with ImageAdvertCovert and
 * ImageAdvert, so the entity's field type differs from the column type. UPAdvertListBeanCursor
 * reads its property ids from here.
 */
package com.dradetix.android.entity.objectbox;

import com.dradetix.android.entity.advert.ImageAdvert;
import com.dradetix.android.entity.objectbox.convert.ImageAdvertCovert;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class UPAdvertListBean_ implements EntityInfo<UPAdvertListBean> {

    public static final String __DB_NAME = "UPAdvertListBean";

    public static final int __ENTITY_ID = 6;

    public static final String __ENTITY_NAME = "UPAdvertListBean";

    public static final Class<UPAdvertListBean> __ENTITY_CLASS = UPAdvertListBean.class;

    public static final CursorFactory<UPAdvertListBean> __CURSOR_FACTORY = new UPAdvertListBeanCursor.Factory();

    static final UPAdvertListBeanIdGetter __ID_GETTER = new UPAdvertListBeanIdGetter();

    /**
     * This field must stay above the Property fields, which pass __INSTANCE to their constructors
     * during static initialization. Placed below them, they would get null.
     */
    public static final UPAdvertListBean_ __INSTANCE = new UPAdvertListBean_();

    public final static Property<UPAdvertListBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<UPAdvertListBean> space_id = new Property<>(__INSTANCE, 1, 2, long.class, "space_id");
    public final static Property<UPAdvertListBean> space_name = new Property<>(__INSTANCE, 2, 3, String.class, "space_name");
    public final static Property<UPAdvertListBean> title = new Property<>(__INSTANCE, 3, 4, String.class, "title");
    public final static Property<UPAdvertListBean> type = new Property<>(__INSTANCE, 4, 5, String.class, "type");
    /**
     * The extra arguments mark data as not the ID, give its database name, and name the converter
     * class and the ImageAdvert type it maps from. String.class is the type that is actually
     * stored.
     */
    public final static Property<UPAdvertListBean> data = new Property<>(__INSTANCE, 5, 6, String.class, "data", false, "data", ImageAdvertCovert.class, ImageAdvert.class);

    /**
     * The array is indexed by each Property's ordinal, 0 to 5, with the ID property first.
     */
    public final static Property<UPAdvertListBean>[] __ALL_PROPERTIES = new Property[]{
            id,
            space_id,
            space_name,
            title,
            type,
            data
    };

    @SuppressWarnings("unchecked")
    public final static Property<UPAdvertListBean> __ID_PROPERTY = (Property<UPAdvertListBean>) id;

    @Override
    public Class<UPAdvertListBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<UPAdvertListBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<UPAdvertListBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<UPAdvertListBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UPAdvertListBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class UPAdvertListBeanIdGetter implements IdGetter<UPAdvertListBean> {
        @Override
        public long getId(UPAdvertListBean object) {
            // The cursor's getId() calls this, so both report the entity's own getId() value.
            return object.getId();
        }
    }

}
